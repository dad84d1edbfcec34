package app.cache.annotation.resolve;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that answers a region's value: name is the region, encryptedKey the encoded value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AttributionRequester {
    String name();

    String encryptedKey() default "";
}
