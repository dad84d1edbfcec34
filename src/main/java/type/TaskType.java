package type;

/**
 * Task type
 */
public enum TaskType {

    MONITOR,

    SAVE_TASK
}
