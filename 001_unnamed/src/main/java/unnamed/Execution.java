package unnamed;

import java.util.List;

/**
 * The run under way: its id, the task that runs, how many tasks are done of how many, and the
 * results of those that ended.
 */
public final class Execution {
    public final String id;
    public final String taskName;
    public final int completed;
    public final int total;
    public final List taskResults;

    public Execution(String id, String taskName, int completed, int total, List taskResults) {
        this.id = id;
        this.taskName = taskName;
        this.completed = completed;
        this.total = total;
        this.taskResults = taskResults;
    }

    /** A copy with the given values; bits 2 to 5 of mask keep taskName, completed, total and taskResults instead. */
    public static Execution copy(Execution execution, String taskName, int completed, int total, List taskResults, int mask) {
        return new Execution(execution.id, (mask & 4) != 0 ? execution.taskName : taskName, (mask & 8) != 0 ? execution.completed : completed,
                (mask & 16) != 0 ? execution.total : total, (mask & 32) != 0 ? execution.taskResults : taskResults);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Execution)) return false;
        Execution that = (Execution) o;
        return Equality.areEqual(id, that.id) && Equality.areEqual(taskName, that.taskName) && completed == that.completed && total == that.total && Equality.areEqual(taskResults, that.taskResults);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, taskName, completed, total, taskResults);
    }

    @Override
    public String toString() {
        return "Execution(id=" + id + ", taskName=" + taskName + ", completed=" + completed + "/" + total + ", taskResults=" + taskResults + ")";
    }
}
