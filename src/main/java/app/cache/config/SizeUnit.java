/*
 * Size units that setLargeFileSize converts into megabytes.
 */
package app.cache.config;

public enum SizeUnit {
    BYTE,
    KB,
    MB,
    GB
}
