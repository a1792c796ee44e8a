// Stand-in for the Compose runtime/UI: the composer. A positional group tree keeps remembered values and layout nodes by position; groups whose key changes at a position are dropped and built anew (inserting). Every state write recomposes the whole root on the main looper, so bodies always run and restart lambdas are kept but not needed.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Function;

public class Composer implements ja1 {
    /** A group: its key, its remembered slots, its child groups and, for a node group, its node. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;

        Group(int key) {
            this.key = key;
        }
    }

    /** Position inside an open group. */
    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        final boolean isNode;
        final LayoutNodeRef locals;
        int slot;
        int child;

        Frame(Group group, boolean inserting, long hash, boolean isNode, LayoutNodeRef locals) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.isNode = isNode;
            this.locals = locals;
        }
    }

    private static final Set<Composer> live = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean scheduled;

    public boolean inserting;
    public long compoundKeyHash;
    public long compoundKey;
    public long groupKey;

    private final ArrayList<Frame> stack = new ArrayList<>();
    private final ArrayList<UiNode> nodes = new ArrayList<>();
    private final Group root = new Group(0);
    final UiNode rootNode;
    final Context context;
    private SuspendFunction2 content;
    /** The dismiss of the dialog that the last composition showed, if any. */
    NoArgFunction dialogDismiss;
    LayoutNodeRef locals;
    private boolean composing;

    Composer(Context context, ViewGroup host) {
        this.context = context;
        this.rootNode = new UiNode(host);
        this.locals = LayoutNodeRef.root(context);
    }

    /** Runs the content as the root composition and keeps doing so after each state write. */
    void setContent(SuspendFunction2 content) {
        this.content = content;
        synchronized (live) {
            live.add(this);
        }
        recompose();
    }

    void dispose() {
        synchronized (live) {
            live.remove(this);
        }
        root.children.clear();
        root.slots.clear();
    }

    void recompose() {
        if (content == null || composing) {
            return;
        }
        composing = true;
        try {
            stack.clear();
            nodes.clear();
            Frame top = new Frame(root, root.slots.isEmpty() && root.children.isEmpty(), 0, true, locals);
            stack.add(top);
            nodes.add(rootNode);
            rootNode.beginChildren();
            inserting = top.inserting;
            dialogDismiss = null;
            content.invoke(this, 0);
            trim(top);
            stack.clear();
            rootNode.realize(context);
        } finally {
            composing = false;
        }
    }

    /** The system back while a composition in the context shows a dialog: dismisses it; false if none is open. */
    static boolean dismissDialog(Object context) {
        ArrayList<Composer> all;
        synchronized (live) {
            all = new ArrayList<>(live);
        }
        for (Composer composer : all) {
            if (composer.context == context && composer.dialogDismiss != null) {
                composer.dialogDismiss.invoke();
                return true;
            }
        }
        return false;
    }

    /** A state write: every live composition recomposes on the main looper. */
    static void invalidate() {
        synchronized (live) {
            if (scheduled || live.isEmpty()) {
                return;
            }
            scheduled = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<Composer> all;
            synchronized (live) {
                scheduled = false;
                all = new ArrayList<>(live);
            }
            for (Composer composer : all) {
                composer.recompose();
            }
        });
    }

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private void start(int key, boolean isNode) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        Group group = null;
        boolean fresh = parent.inserting;
        if (!fresh) {
            for (int i = parent.child; i < children.size(); i++) {
                if (children.get(i).key == key) {
                    group = children.get(i);
                    children.subList(parent.child, i).clear();
                    break;
                }
            }
        }
        if (group == null) {
            group = new Group(key);
            children.add(parent.child, group);
            fresh = true;
        }
        parent.child++;
        long hash = Long.rotateLeft(parent.hash, 3) ^ key;
        stack.add(new Frame(group, fresh, hash, isNode, locals));
        inserting = fresh;
        compoundKeyHash = compoundKey = groupKey = hash;
    }

    private static void trim(Frame frame) {
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot < slots.size()) {
            slots.subList(frame.slot, slots.size()).clear();
        }
        ArrayList<Group> children = frame.group.children;
        if (frame.child < children.size()) {
            children.subList(frame.child, children.size()).clear();
        }
    }

    public final void end(boolean isNode) {
        Frame frame = stack.remove(stack.size() - 1);
        trim(frame);
        if (frame.isNode && frame.group.node != null) {
            UiNode node = nodes.remove(nodes.size() - 1);
            node.realize(context);
        }
        locals = frame.locals;
        Frame parent = top();
        inserting = parent.inserting;
        compoundKeyHash = compoundKey = groupKey = parent.hash;
    }

    public final void startGroup(int key) {
        start(key, false);
    }

    public final void startRestartGroup(int key) {
        start(key, false);
    }

    public final void startReplaceGroup(int key) {
        start(key, false);
    }

    public final void startReplaceableGroup(int key) {
        start(key, false);
    }

    @Override
    public final void a0(int key) {
        start(key, false);
    }

    @Override
    public final void b0(int key) {
        start(key, false);
    }

    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final void endNode(boolean isNode) {
        end(isNode);
    }

    @Override
    public final void q(boolean isNode) {
        end(isNode);
    }

    public final RecomposeScope endRestartGroup() {
        end(false);
        return new RecomposeScope();
    }

    @Override
    public final RecomposeScope s() {
        end(false);
        return new RecomposeScope();
    }

    /** Bodies always run: a recomposition restarts from the root. */
    public final boolean shouldExecute(int parametersChanged, boolean mayRun) {
        return true;
    }

    @Override
    public final boolean R(int parametersChanged, boolean mayRun) {
        return true;
    }

    /** Keeps what the current group holds, as if its body had run unchanged. */
    public final void skipToGroupEnd() {
        Frame frame = top();
        ArrayList<Group> children = frame.group.children;
        for (int i = frame.child; i < children.size(); i++) {
            keepNodes(children.get(i));
        }
        frame.slot = frame.group.slots.size();
        frame.child = children.size();
    }

    private void keepNodes(Group group) {
        if (group.node != null) {
            nodes.get(nodes.size() - 1).children.add(group.node);
            return;
        }
        for (Group child : group.children) {
            keepNodes(child);
        }
    }

    @Override
    public final void U() {
        skipToGroupEnd();
    }

    public final void skipCurrentGroup() {
        Frame frame = top();
        if (frame.child < frame.group.children.size()) {
            keepNodes(frame.group.children.get(frame.child));
            frame.child++;
        }
    }

    public final Object rememberedValue() {
        Frame frame = top();
        int index = frame.slot++;
        if (frame.inserting || index >= frame.group.slots.size()) {
            return RememberSlots.empty;
        }
        return frame.group.slots.get(index);
    }

    @Override
    public final Object M() {
        return rememberedValue();
    }

    public final void updateRememberedValue(Object value) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        int index = frame.slot - 1;
        while (slots.size() <= index) {
            slots.add(RememberSlots.empty);
        }
        slots.set(index, value);
    }

    @Override
    public final void k0(Object value) {
        updateRememberedValue(value);
    }

    /** True when value differs from the one stored at this position, which it then replaces. */
    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != RememberSlots.empty && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != RememberSlots.empty && old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    @Override
    public final boolean f(Object value) {
        return changed(value);
    }

    @Override
    public final boolean h(Object value) {
        return changedInstance(value);
    }

    @Override
    public final boolean e(long value) {
        return changed(value);
    }

    @Override
    public final boolean d(int value) {
        return changed(value);
    }

    /** The group of a call's default arguments, so that skipping it keeps the values computed before. */
    public final void startDefaults() {
        start(-127, false);
    }

    public final void endDefaults() {
        end(false);
    }

    public final boolean getDefaultsInvalid() {
        return false;
    }

    @Override
    public final void W() {
        startDefaults();
    }

    @Override
    public final void r() {
        endDefaults();
    }

    @Override
    public final boolean z() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public final <T> T consume(Object key) {
        return (T) locals.lookup((ContentWrapper) key);
    }

    @Override
    public final <T> T j(Object key) {
        return consume(key);
    }

    public final LayoutNodeRef currentLocals() {
        return locals;
    }

    public final LayoutNodeRef currentLocalMap() {
        return locals;
    }

    public final LayoutNodeRef currentCompositionLocalScope() {
        return locals;
    }

    public final LayoutNodeRef getLayoutNode() {
        return locals;
    }

    /** Opens a node group; createNode or useNode follows, then the node's setters and children. */
    public final void startNode() {
        start(125, true);
    }

    public final void startReusableNode() {
        start(125, true);
    }

    public final void createNode(Object factory) {
        Group group = top().group;
        group.node = ((NodeFactory) factory).create();
        useNode();
    }

    public final void useNode() {
        UiNode node = top().group.node;
        nodes.get(nodes.size() - 1).children.add(node);
        nodes.add(node);
        node.beginChildren();
    }

    /** The node the setters apply to. */
    final UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Provides values for the locals while body runs. */
    final void provide(LayoutNodeRef values, Runnable body) {
        LayoutNodeRef saved = locals;
        locals = saved.plus(values);
        try {
            body.run();
        } finally {
            locals = saved;
        }
    }

    /** Emits a leaf view made by maker; update runs on it after each composition. */
    final void leaf(Function<Context, View> maker, Object modifier, Consumer<View> update) {
        leaf(maker, maker.getClass(), modifier, update);
    }

    /** As leaf, with the key that tells whether the view made before can be kept. */
    final void leaf(Function<Context, View> maker, Object makerKey, Object modifier, Consumer<View> update) {
        UiNode node = openNode();
        node.maker = maker;
        node.makerKey = makerKey;
        node.modifier = modifier;
        node.update = update;
        node.contentColor = consume(Texts.contentColor);
        end(true);
    }

    /** Starts a node of this group, made new while inserting and kept otherwise. */
    private UiNode openNode() {
        startNode();
        if (inserting) {
            createNode(NodeComponents.factory);
        } else {
            useNode();
        }
        return currentNode();
    }

    /** Runs body with the host as the parent of the nodes it emits, so they lie over the content. */
    final void overlay(Runnable body) {
        nodes.add(rootNode);
        try {
            body.run();
        } finally {
            nodes.remove(nodes.size() - 1);
        }
    }

    /** Emits a layout node with the given policy; children run inside it. */
    final void layout(Object policy, Object modifier, Runnable children) {
        UiNode node = openNode();
        node.policy = policy;
        node.modifier = modifier;
        if (children != null) {
            children.run();
        }
        end(true);
    }
}
