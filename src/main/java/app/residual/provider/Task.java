/*
 * Single-method unit of work, run by calling execute.
 */
package app.residual.provider;

public interface Task {
    void execute();
}
