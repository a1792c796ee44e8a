package unnamed;

/**
 * A message that a MessageBuilder fills; the builder changes a copy of it, never the message it
 * was made from.
 */
public abstract class ProtoMessage {
    public abstract ProtoMessage copy();
}
