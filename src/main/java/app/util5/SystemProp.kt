/*
 * Reads Android system properties by reflection on SystemProperties.get, which is resolved once
 * when the object initializes.
 */
package app.util5

import java.lang.reflect.Method

object SystemProp {

    private var getMethod: Method? = null

    init {
        try {
            val cls = Class.forName("android.os.SystemProperties")
            getMethod = cls?.getDeclaredMethod("get", String::class.java, String::class.java)
            getMethod?.isAccessible = true
        } catch (ignored: Throwable) {
        }
    }

    @JvmStatic
    fun get(key: String?, def: String): String {
        return try {
            // def is returned when the method could not be resolved, the call throws, or the
            // result is not a String.
            getMethod?.invoke(null, key, null) as? String ?: def
        } catch (ignored: Throwable) {
            def
        }
    }

}
