package app.update;

/**
 * Part of the "nox" update SDK stand-in: the SDK's launch screen, which records what the app was
 * started from ("apk" after an APK install). The app is never launched through it here.
 */
public class LaunchActivity {
    public static String source;

    public static String getSource() {
        return source;
    }
}
