/*
 * Builder for a ValueListMessage: addAll calls copyOnWrite before appending, so the elements go
 * into the builder's current instance.
 */
package unnamed;

public final class ListBuilder extends MessageBuilder {
    public final void addAll(Iterable elements) {
        copyOnWrite();
        ValueListMessage.addAllValues((ValueListMessage) this.instance, elements); // 写入继承的消息实例
    }

    public ListBuilder(ProtoMessage message) {
        super(message);
    }

}
