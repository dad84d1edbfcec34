package converter;

/** The type converters that ScanCacheDB2 names as required (its entities' converters; none is called in the tree). */
public final class ScanDataConverters {
    public static final class Converter {
    }
}
