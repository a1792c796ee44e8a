package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A panel's task, by its label; and a coroutine body whose kind picks the block: 17 reads the run
 * log named into its detail's view model (RunTaskHolder, launched by StagedSuspendTask 19); 18 is the
 * live run log's effect on a new last line (its list, lines and scroll tracker), which does
 * nothing, as the list keeps its own scroll position.
 */
public final class SuspendTask extends SuspendLambdaBase implements SuspendFunction2, Function2 {
    public final String label;
    public final int kind;
    public final Object target;
    public final Object items;
    public final Object tracker;

    public SuspendTask(String label) {
        super(2, null);
        this.label = label;
        this.kind = -1;
        this.target = null;
        this.items = null;
        this.tracker = null;
    }

    public SuspendTask(Object listState, Object items, Object tracker, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = listState;
        this.label = null;
        this.items = items;
        this.tracker = tracker;
        this.kind = kind;
    }

    public SuspendTask(Object target, String label, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.label = label;
        this.kind = kind;
        this.items = null;
        this.tracker = null;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((SuspendTask) create((Continuation) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return kind == 18 ? new SuspendTask(target, items, tracker, continuation, kind) : new SuspendTask(target, label, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        if (kind == 18) {
            return Unit.INSTANCE;
        }
        RunTaskHolder holder = (RunTaskHolder) target;
        Object records;
        try {
            records = RunLogFiles.read(new File(RunFileParser.runDir(holder.parser), label));
        } catch (Exception e) {
            records = e;
        }
        holder.records.k(null, records);
        return Unit.INSTANCE;
    }
}
