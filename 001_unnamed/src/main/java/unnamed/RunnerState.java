/*
 * Holds a runner's phase, its active execution and its latest result in final fields, with
 * equality, hashing and text over all three. copyState uses mask bits 1 and 2 to take phase and
 * activeExecution from the old state instead of the arguments. It carries latestResult over
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RunnerState {
    public final RunnerPhase phase;
    public final Execution activeExecution;
    public final ExecutionResult latestResult;

    public RunnerState(ExecutionResult latestResult, int mask) {
        // Starts in InitialPhase with no active execution; mask bit 4 nulls latestResult, so mask
        // 4 gives a state with both nullable fields empty.
        this(InitialPhase.INSTANCE, null, (mask & 4) != 0 ? null : latestResult);
    }

    public RunnerState(RunnerPhase phase, Execution activeExecution, ExecutionResult latestResult) {
        this.phase = phase;
        this.activeExecution = activeExecution;
        this.latestResult = latestResult;
    }

    public static RunnerState copyState(RunnerState state, RunnerPhase phase, Execution activeExecution, int mask) {
        if ((mask & 1) != 0) {
            phase = state.phase;
        }

        if ((mask & 2) != 0) {
            activeExecution = state.activeExecution;
        }

        return new RunnerState(phase, activeExecution, state.latestResult);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RunnerState)) return false;
        RunnerState that = (RunnerState) o;
        return Intrinsics.areEqual(phase, that.phase) && Intrinsics.areEqual(activeExecution, that.activeExecution) && Intrinsics.areEqual(latestResult, that.latestResult);
    }

    @Override
    public final int hashCode() {
        // phase is dereferenced directly, so it must be non-null here; the other two fields may be
        // null and count as 0.
        return ((phase.hashCode() * 31 + (activeExecution == null ? 0 : activeExecution.hashCode())) * 31) + (latestResult == null ? 0 : latestResult.hashCode());
    }

    @Override
    public final String toString() {
        return "RunnerState(phase=" + phase + ", activeExecution=" + activeExecution + ", latestResult=" + latestResult + ")";
    }
}
