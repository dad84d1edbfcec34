/*
 * Supplies the content provider authority strings for cache rules, files and residual data.
 */
package app.residual.provider;

public interface Authorities {
    String getCacheRuleAuthorities();

    String getFileAuthorities();

    String getResidualAuthorities();
}
