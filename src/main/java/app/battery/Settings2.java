/*
 * Supplies the names of the SQLite database and the SharedPreferences file.
 */
package app.battery;

public interface Settings2 {

    String dbName();

    String prefsName();
}
