package app.security.indicators;

/** Path fragments of virtual-app / app-cloner containers (files dir and process maps). */
public final class Indicators {
    public static final String[] PATTERNS = {"com.lbe.parallel", "com.excelliance.dualaid", "io.va.exposed", "com.bly.dkplat", "com.parallel.space", "virtualapp"};
}
