package app.cache.annotation.resolve;

import app.util.text.codec.StringDecoder;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;

public final class AnnotationResolver {
    public static final Resolution findHandler(final String region, Class<?> className) {
        Method methods[] = className.getMethods();
        u932u94bu942u942u942u942u932_2.ल़बट(methods, StringDecoder.decode(""));
        ArrayList<Method> elements = new ArrayList<Method>();
        for (Method method : methods) {
            if (method.isAnnotationPresent(AttributionRequester.class))
                elements.add(method);
        }
        if (elements.isEmpty())
            return new MethodRef(0, region, className, 1, null);

        List<Method> matchingMethods = new ArrayList<Method>();
        for (Method method : elements) {
            AttributionRequester annotation = method.getAnnotation(AttributionRequester.class);
            u932u94bu942u942u942u942u932_2.रब़ाोम(annotation);
            if (u932u94bu942u942u942u942u932_2.ब़ज़(annotation.name(), region))
                matchingMethods.add(method);
        }

        if (matchingMethods.isEmpty())
            return new ParamSignature(0, region, className, 1, null);

        return matchingMethods.size() == 1 ?
                (((Method)matchingMethods.get(0)).getAnnotation(AttributionRequester.class).encryptedKey().length() == 0 ?
                        (Resolution)new AppContext(0, region, className, 1, null) :
                        (Resolution) new AttributionConfig(0, region, ((Method)matchingMethods.get(0)).getAnnotation(AttributionRequester.class).encryptedKey(), className, 1, null)) :
                (Resolution)new MethodSignature(0, region, matchingMethods, className, 1, null);
    }

    public static final Resolution find(final String region, Class className) {
        Resolution finding = findHandler(region, className);
        return finding;
    }

}
