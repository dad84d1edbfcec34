package app.cache.annotation.resolve;

import app.core.security.util.StringDecoder;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationResolver {
    public static final Resolution findHandler(final String region, Class<?> className) {
        Method methods[] = className.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, StringDecoder.decode(""));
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
            Intrinsics.checkNotNull(annotation);
            if (Intrinsics.areEqual(annotation.name(), region))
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
