/*
 * Immutable snapshot of a named task's completed and total counts, exposed through getters.
 * Equality covers all three fields, and hashCode and toString are built from the same fields.
 */
package unnamed;

public final class Progress implements ProgressState {
    public final String taskName;
    public final int completed;
    public final int total;

    public Progress(String taskName, int completed, int total) {
        this.taskName = taskName;
        this.completed = completed;
        this.total = total;
    }

    public final int getCompleted() {
        return completed;
    }

    public final String getTaskName() {
        return taskName;
    }

    public final int getTotal() {
        return total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Progress) {
                Progress other = (Progress) o;
                // taskName must not be null: equals and hashCode both call methods on it, and the
                // constructor does not check it.
                if (taskName.equals(other.taskName) && completed == other.completed && total == other.total) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31 before completed is folded in, and total's hash is
        // added last.
        int hash = this.taskName.hashCode() * 31;
        int withCompleted = ComposeErrors.combineHash(completed, hash, 31);
        return Integer.hashCode(total) + withCompleted;
    }

    @Override
    public final String toString() {
        return "Progress(taskName=" + taskName + ", completed=" + completed + ", total=" + total + ")";
    }
}
