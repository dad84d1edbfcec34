/*
 * An interface whose nested helper supplies empty static callbacks, which the visibility hooks in
 * LazyFragment call by default and which do nothing.
 */
package app.splash.base;

public interface LifecycleListener {
   // Default no-op visibility callbacks
   final class LifecycleHelper {
      public static void onFirstShow(LifecycleListener listener) {
      }

      public static void onShow(LifecycleListener listener) {
      }

      public static void onHide(LifecycleListener listener) {
      }

      public static void onStart(LifecycleListener listener) {
      }
   }
}
