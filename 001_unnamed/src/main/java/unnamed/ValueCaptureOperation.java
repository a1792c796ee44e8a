package unnamed;

public final class ValueCaptureOperation extends SlotOperation {

    public static final ValueCaptureOperation DEFAULT = new ValueCaptureOperation(0, 1, 1);

    public ValueCaptureOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(OperationArgs operands, NodeTarget batchID, SlotEditor command, RememberTracker granularity, ErrorContext params) {
        SlotAnchor value = (SlotAnchor) operands.argAt(0);
        // Finds the editor slot of the anchor passed as the first operand and moves the editor
        // there.
        int offset = command.indexOf(value);
        command.moveTo(offset);
    }
}
