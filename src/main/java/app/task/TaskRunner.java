package app.task;

/**
 * Interface for task runners that can execute tasks.
 */
public interface TaskRunner {

    interface Task {
        /**
         * Result is untyped, so callers cast it to the type the task produces.
         */
        Object execute();
    }

    Object run(Task task);
}
