package unnamed;

import java.util.ArrayList;

/** A message of one repeated field: its values in the order they were added. */
public final class ValueListMessage extends ProtoMessage {
    public final ArrayList values = new ArrayList();

    @Override
    public ProtoMessage copy() {
        ValueListMessage copy = new ValueListMessage();
        copy.values.addAll(values);
        return copy;
    }

    public static void addAllValues(ValueListMessage message, Iterable elements) {
        for (Object element : elements) {
            message.values.add(element);
        }
    }
}
