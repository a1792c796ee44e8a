/*
 * Ties an owner, an int key, a layer and a sink into chains of entries. Entries sharing a key are
 * linked through next, with the head of that chain stored in the owner's EntryTable. remove also
 * searches a second chain starting at owner.head. dispatchRect combines the given geometry with
 * owner.frame and the layer through RectMath.compute, and forwards the event to sink only when one
 * is produced. remove finds this entry in the keyed chain or, failing that, the owner.head chain,
 * unlinks it and clears its next pointer.
 */
package unnamed;

public final class MapEntry {
    public final MapOwner owner;
    public final int key;
    public final LayerType layer;
    public final Sink sink;
    public long lastUpdate;
    public long startTime;
    public long endTime;
    public MapEntry next;

    public MapEntry(MapOwner owner, int key, LayerType layer, Sink sink) {
        this.owner = owner;
        this.key = key;
        this.layer = layer;
        this.sink = sink;
        // Starts at the smallest long, below every value it can later be given.
        lastUpdate = Long.MIN_VALUE;
    }

    public final void dispatchRect(long position, long size, long windowOffset, long screenOffset, float[] matrix) {
        RectEvent event = RectMath.compute(position, size, windowOffset, screenOffset, owner.frame, layer, matrix);
        // A null event from RectMath.compute means nothing is delivered for this call.
        if (event == null) {
            return;
        }
        sink.k(event);
    }

    public final void remove() {
        MapOwner parent = this.owner;
        EntryTable table = parent.table;
        int slotKey = this.key;
        // The table holds only a chain's head, so this entry may be that head, somewhere further
        // down the chain, or absent from it.
        MapEntry entry = (MapEntry) table.get(slotKey);
        search:
        {
            if (entry != null) {
                if (entry != this) {
                    // The head returned by get is stored again under its key before the chain is
                    // walked.
                    int index = table.indexOf(slotKey);
                    Object[] values = table.values;
                    Object previous = values[index];
                    table.keys[index] = slotKey;
                    values[index] = entry;
                    while (true) {
                        MapEntry following = entry.next;
                        if (following == null) {
                            // Reaching the end of the keyed chain without meeting this entry
                            // leaves the labelled block and continues with the owner.head chain.
                            break search;
                        }
                        if (following == this) {
                            // The predecessor skips over this entry: A, this, C becomes A, C.
                            entry.next = this.next;
                            this.next = null;
                            return;
                        }
                        entry = following;
                    }
                }
                // As head, this entry hands its slot to the successor. With none, the slot is
                // cleared, and the node is notified only when node.l is set.
                MapEntry successor = this.next;
                this.next = null;
                if (successor != null) {
                    int index = table.indexOf(slotKey);
                    Object[] values = table.values;
                    Object previous = values[index];
                    table.keys[index] = slotKey;
                    // The successor takes the slot with the rest of the chain behind it: this, B,
                    // C leaves B as head followed by C.
                    values[index] = successor;
                    return;
                }
                table.remove(slotKey);
                zs1 node = AppPaths.requireNode(this.layer.nodeRef);
                if (node.l) {
                    ((RectHost) CoreLayoutUtils.requireOwner(node)).getRectManager().b.g(node.g, false);
                }
                return;
            }
        }
        // Not in the keyed table: unlink from the owner's fallback list.
        MapEntry current = parent.head;
        if (current == this) {
            // When this entry heads the owner's chain, owner.head moves to its successor.
            parent.head = current.next;
            this.next = null;
            return;
        }
        MapEntry after = current != null ? current.next : null;
        while (true) {
            MapEntry before = current;
            current = after;
            // Reaching the end without finding this entry returns with both chains unchanged.
            if (current == null) {
                break;
            }
            if (current == this) {
                if (before != null) {
                    before.next = current.next;
                }
                this.next = null;
                return;
            }
            after = current.next;
        }
    }
}
