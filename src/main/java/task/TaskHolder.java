package task;

/**
 * A task handed to a click listener; the click runs it.
 */
public interface TaskHolder {
    /**
     * Runs the task; called by the click listener that holds it.
     */
    void execute();
}
