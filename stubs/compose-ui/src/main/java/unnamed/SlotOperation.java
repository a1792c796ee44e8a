// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public abstract class SlotOperation {
    public SlotOperation(int ints, int objects, int kind) {
    }

    public abstract void apply(OperationArgs operands, NodeTarget target, SlotEditor editor, RememberTracker tracker, ErrorContext context);
}
