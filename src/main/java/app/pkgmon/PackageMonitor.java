package app.pkgmon;

/** The app-list SDK task run after each package change (the SDK runs it by class). */
public final class PackageMonitor {
}
