package app.cache.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SetAdapter implements Deserializer {

  @Override
  public boolean supports(Class<?> clz) {
    return Set.class.isAssignableFrom(clz);
  }

  @Override
  public Object deserialize(Object convertedValue, Type clz) {
    // The class must match exactly. Any other input yields null.
    if (!convertedValue.getClass().equals(JSONArray.class)) {
      return null;
    }

    JSONArray jsonArray = (JSONArray) convertedValue;
    //
    // decode each element to the set's type argument, or Object if none
    //
    Collection<Object> setInstance = new HashSet<>();
    Type type = Object.class;
    // A raw Set decodes its elements as Object.
    if (clz instanceof ParameterizedType) {
      type = ((ParameterizedType) clz).getActualTypeArguments()[0];
    }
    for (int i = 0; i < jsonArray.length(); i++) {
      Object val = JsonValueDecoder.decode(jsonArray.opt(i), type);
      setInstance.add(val);
    }
    return setInstance;
  }
}
