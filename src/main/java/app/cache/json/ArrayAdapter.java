package app.cache.json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ArrayAdapter implements Deserializer, Converter {

  @Override
  public boolean supports(Class<?> clz) {
    return clz.isArray();
  }

  @Override
  public Object convert(Object convertedValue) {
    List<Object> list = new ArrayList<>();
    for (Object o : (Object[]) convertedValue) {
      // Each element goes back through the registry, so nested values convert recursively.
      list.add(ConverterRegistry.toJavaObject(o));
    }
    return list;
  }

  @Override
  public Object deserialize(Object convertedValue, Type clz) {
    // The class must match exactly. Any other input yields null.
    if (!convertedValue.getClass().equals(JSONArray.class)) {
      return null;
    }

    JSONArray jsonArray = (JSONArray) convertedValue;
    // Generic array types have no plain component class to build from.
    if (clz instanceof GenericArrayType) {
      throw new IllegalArgumentException("Does not support generic array!");
    }

    //
    // build the array reflectively from the component type,
    // decoding each element to that type
    //
    Class<?> elementClass = ((Class<?>) clz).getComponentType();
    int length = jsonArray.length();
    // This also works for primitive component types. For example, int[] and length 3 give an
    // int[3].
    Object array = Array.newInstance(elementClass, length);
    for (int i = 0; i < length; i++) {
      Object val = JsonValueDecoder.decode(jsonArray.opt(i), elementClass);
      Array.set(array, i, val);
    }
    return array;
  }
}
