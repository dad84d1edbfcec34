/*
 * Supplies display label text for byte, KB, MB and GB sizes.
 */
package app.cache.config;

public interface UnitLabels {
    String getByteUnit();
    String getKbUnit();
    String getMbUnit();
    String getGbUnit();
}
