package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * prev holds the child that last received an event, or null. next is a further node that takes
 * events when no child does.
 */
public final class LinkedNode extends BaseTask implements Lifecycle, SizeListener {
    public LinkedNode prev;
    public LinkedNode next;
    public long timestamp;

    @Override
    public final void clear() {
        this.next = null;
        this.prev = null;
    }

    public final boolean isEmpty() {
        LinkedNode linkedNode = this.prev;
        if (linkedNode == null) {
            LinkedNode linkedNode2 = this.next;
            return linkedNode2 != null ? linkedNode2.isEmpty() : false;
        } else {
            return linkedNode.isEmpty();
        }
    }

    public final void detachAll() {
        LinkedNode linkedNode = this.next;
        if (linkedNode == null) {
            LinkedNode linkedNode2 = this.prev;
            if (linkedNode2 != null) {
                linkedNode2.detachAll();
                return;
            }
            return;
        }
        linkedNode.detachAll();
    }

    /**
     * Clears prev across the whole subtree, children first. next links are kept.
     */
    public final void unlinkChildren() {
        LinkedNode linkedNode = this.next;
        if (linkedNode != null) {
            linkedNode.unlinkChildren();
        }
        LinkedNode linkedNode2 = this.prev;
        if (linkedNode2 != null) {
            linkedNode2.unlinkChildren();
        }
        this.prev = null;
    }

    /**
     * Routes the event to the child whose area contains its position. The child already in prev is
     * kept while it still contains the position. Otherwise the tree is searched, but only while
     * this node is attached. Afterwards prev holds the new target or null.
     */
    public final void setChild(NodeEvent event) {
        LinkedNode linkedNode = this.prev;
        LinkedNode linkedNode2;
        if (linkedNode != null && PointerMath.containsPosition(linkedNode, PointerMath.positionOf(event))) {
            linkedNode2 = linkedNode;
        } else {
            Lifecycle found;
            if (!node.attached) {
                found = null;
            } else {
                // Walk the tree and keep the node that accepts the event
                ObjectRef ref = new ObjectRef();
                ResourceIds.traverse(this, new ChildFinder(ref, this, event, 0));
                found = (Lifecycle) ref.element;
            }
            linkedNode2 = (LinkedNode) found;
        }
        // A target appeared where there was none: it gets the event and the next node's subtree is
        // unlinked.
        if (linkedNode2 != null && linkedNode == null) {
            PointerMath.deliverEvent(linkedNode2, event);
            LinkedNode linkedNode3 = this.next;
            if (linkedNode3 != null) {
                linkedNode3.unlinkChildren();
            }
        } else if (linkedNode2 == null && linkedNode != null) {
            LinkedNode linkedNode4 = this.next;
            if (linkedNode4 != null) {
                PointerMath.deliverEvent(linkedNode4, event);
            }
            linkedNode.unlinkChildren();
        } else if (StringPredicates.equal(linkedNode2, linkedNode)) {
            if (linkedNode2 != null) {
                linkedNode2.setChild(event);
            } else {
                LinkedNode linkedNode5 = this.next;
                if (linkedNode5 != null) {
                    linkedNode5.setChild(event);
                }
            }
        } else {
            // The target changed: the new one gets the event and the old one is unlinked.
            if (linkedNode2 != null) {
                PointerMath.deliverEvent(linkedNode2, event);
            }
            if (linkedNode != null) {
                linkedNode.unlinkChildren();
            }
        }
        this.prev = linkedNode2;
    }

    public final void attachAll() {
        LinkedNode linkedNode = this.next;
        if (linkedNode == null) {
            LinkedNode linkedNode2 = this.prev;
            if (linkedNode2 != null) {
                linkedNode2.attachAll();
                return;
            }
            return;
        }
        linkedNode.attachAll();
    }

    @Override
    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object getValue() {
        return Alignments.TRAVERSE_KEY;
    }
}
