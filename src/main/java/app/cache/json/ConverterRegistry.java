package app.cache.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.types.TypeUtil;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registry of converters that turn Java values into JSON-ready values.
 */
public final class ConverterRegistry {

  /**
   * Order matters: the first converter that supports a class and returns non-null wins.
   */
  public static List<Converter> converters = new ArrayList<>();

  static {
    converters.add(new StringAdapter());
    converters.add(new CollectionAdapter());
    converters.add(new MapAdapter());
    converters.add(new NumberAdapter());
    converters.add(new ObjectAdapter());
    converters.add(new ArrayAdapter());
    converters.add(new EnumAdapter());
  }

  /**
   * java value to json string
   */
  public static String toJsonString(Object obj) {
    if (obj == null) {
      return null;
    }

    // After conversion, only plain types, collections and maps can be written.
    Object value = toJavaObject(obj);
    Class<?> clz = value.getClass();
    if (TypeUtil.isPlainType(clz)) {
      // A plain value is written from its toString form.
      return JSONObject.quote(value.toString());
    }
    if (Collection.class.isAssignableFrom(clz)) {
      List<?> list = (List<?>) value;
      return new JSONArray(list).toString();
    }
    if (Map.class.isAssignableFrom(clz)) {
      Map<?, ?> map = (Map<?, ?>) value;
      return new JSONObject(map).toString();
    }
    // Any other converted type is rejected.
    throw new IllegalArgumentException("Unsupported Class : " + clz);
  }

  /**
   * converts a value with the first supporting converter that gives a result
   */
  public static Object toJavaObject(Object originValue) {
    if (originValue == null) {
      return null;
    }

    // A null result does not stop the search; the next supporting converter is tried.
    for (Converter converter : converters) {
      if (converter.supports(originValue.getClass())) {
        Object result = converter.convert(originValue);
        if (result != null) {
          return result;
        }
      }
    }
    // Reached when no converter supports the class, or every supporting one returned null.
    throw new IllegalArgumentException("Unsupported Class : " + originValue.getClass());
  }
}
