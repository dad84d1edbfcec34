/*
 * Declares no members, so it holds no state and no behavior.
 */
package app.bootstrap;

public final class Placeholder {
}
