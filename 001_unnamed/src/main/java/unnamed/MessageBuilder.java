package unnamed;

/**
 * Builds a message: the first change copies the message it was made from into instance, and
 * every change goes to that copy.
 */
public abstract class MessageBuilder {
    public ProtoMessage instance;
    private boolean copied;

    public MessageBuilder(ProtoMessage message) {
        this.instance = message;
    }

    public final void copyOnWrite() {
        if (!copied) {
            instance = instance.copy();
            copied = true;
        }
    }
}
