package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A panel's task, by its label; and a coroutine body whose kind picks the block: 17 reads the run
 * log named into its detail's view model (RunTaskHolder, launched by SuspendTask2 19).
 */
public final class SuspendTask extends SuspendLambdaBase implements SuspendFunction2, Function2 {
    public final String label;
    public final int kind;
    public final Object target;

    public SuspendTask(String label) {
        super(2, null);
        this.label = label;
        this.kind = -1;
        this.target = null;
    }

    public SuspendTask(Object target, String label, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return ((SuspendTask) create((Continuation) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation continuation, Object value) {
        return new SuspendTask(target, label, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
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
