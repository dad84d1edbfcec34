package tasks;

/** Work that continues from a finished task. */
public interface TaskCallback<T, R> {
    R call(Task<T> task) throws Exception;
}
