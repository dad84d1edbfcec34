/*
 * Power source kinds: none, AC mains, USB or wireless charging.
 */
package app.log;

public enum PlugType {

    NONE,

    AC,

    USB,

    WIRELESS,
}
