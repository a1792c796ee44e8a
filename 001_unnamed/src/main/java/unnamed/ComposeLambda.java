package unnamed;

import kotlin.Unit;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A single class serves many lambdas, chosen by kind. Each kind casts arg1, arg2 and both invoke
 * arguments to fixed types, so a kind paired with the wrong arguments fails with
 * ClassCastException only when invoke runs.
 */
public final class ComposeLambda implements Action2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ComposeLambda(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * The argument order differs from the other constructors: arg2 comes first and kind comes
     * last.
     */
    public ComposeLambda(Provider arg2, Object arg1, int unused, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    public ComposeLambda(int unused, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Always kind 17: arg1 is the string and arg2 is the callback that receives the EntryEdit.
     */
    public ComposeLambda(m81 arg2, String arg1) {
        kind = 17;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        EmptySlot empty = RememberSlots.empty;
        Unit unit = Unit.INSTANCE;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0:
                {
                    String s = (String) arg1;
                    Provider action = (Provider) arg2;
                    ja1 composer = (ja1) first;
                    int intValue = (Integer) second;
                    // The low two bits of the incoming flags go to R. When R returns false, U()
                    // runs in place of the content.
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        TopBarColors colors = GeneralUtils.topBarColors(((ThemeTextColors) composer.j(ThemeTextColorsLocal.current)).containerColor, 0L, 0L, composer, 62);
                        rg.b(AppPaths.composableLambda(813266905, new Listing(s, 3), composer), null, AppPaths.composableLambda(805267931, new BackButtonLambda(0, action), composer), null, 0.0F,
                                null, colors, composer, 390, 186);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    SuspendFunction3 callback = (SuspendFunction3) arg1;
                    PresetDef preset = (PresetDef) arg2;
                    String s = (String) first;
                    List list = (List) second;
                    s.getClass();
                    list.getClass();
                    callback.invoke(preset.name, s, list);
                    return unit;
                }
            case 2:
                {
                    ContentRenderer renderer = (ContentRenderer) arg1;
                    RenderState state = (RenderState) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    renderer.render(state, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 3:
                {
                    ContextMenuDataProvider provider = (ContextMenuDataProvider) arg1;
                    ContextMenuHost host = (ContextMenuHost) arg2;
                    ja1 composer = (ja1) first;
                    int intValue = (Integer) second;
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        // The remembered value is rebuilt only when provider changed or the slot
                        // is still empty. Otherwise the stored value from M() is reused.
                        boolean changed = composer.f(provider);
                        Object remembered = composer.M();
                        if (changed || remembered == empty) {
                            remembered = ValueFactory.derived(new MemberReference(0, provider, ContextMenuDataProvider.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    0, 0));
                            // Storing with k0 after building keeps the next pass from rebuilding
                            // the value.
                            composer.k0(remembered);
                        }
                        ContextMenuArea.show(host, (ContextMenuData) ((ValueState) remembered).getValue(), composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    ContextMenuHost host = (ContextMenuHost) arg1;
                    ContextMenuData data = (ContextMenuData) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ContextMenuArea.show(host, data, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 5:
                {
                    RememberTracker tracker = (RememberTracker) arg1;
                    SlotEditor editor = (SlotEditor) arg2;
                    int slot = (Integer) first;
                    // NodeCallback is registered and ReusableObserver is left alone.
                    // RememberedObject and ScopeHandle are first removed from the slot, then
                    // forgotten or released. Any other type is ignored.
                    if (second instanceof NodeCallback) {
                        NodeCallback callback = (NodeCallback) second;
                        tracker.callbacks.register(callback);
                    } else if (!(second instanceof ReusableObserver)) {
                        if (second instanceof RememberedObject) {
                            SlotOps.removeSlot(editor, slot, second);
                            tracker.forget((RememberedObject) second);
                        } else if (second instanceof ScopeHandle) {
                            SlotOps.removeSlot(editor, slot, second);
                            ((ScopeHandle) second).release();
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    String s = (String) arg1;
                    yb2 modifier = (yb2) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    InfoRow.textRow(s, modifier, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 7:
                {
                    m81 callback = (m81) arg1;
                    SizeControl control = (SizeControl) arg2;
                    ja1 composer = (ja1) first;
                    int intValue = (Integer) second;
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        // Uses | rather than || so both f and h are always called.
                        boolean changed = composer.f(callback) | composer.h(control);
                        Object remembered = composer.M();
                        if (changed || remembered == empty) {
                            remembered = new BoundAction(17, callback, control);
                            composer.k0(remembered);
                        }
                        CollectionsUtil.iconButton((Provider) remembered, null, false, null, null, null, ScreenParts.closeIcon, composer, 805306368, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8:
                {
                    Provider action = (Provider) arg2;
                    ListEntry entry = (ListEntry) arg1;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ScreenParts.header(action, entry, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 9:
                {
                    String s = (String) arg1;
                    List list = (List) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ComposeComponents.entryList(s, list, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 10:
                {
                    ja3 offset = (ja3) arg1;
                    DragScroller scroller = (DragScroller) arg2;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    // first is an absolute position. Only the amount the target consumes moves
                    // offset, so any unconsumed part is asked for again on the next call. Example:
                    // offset 10 and first 15 give delta 5; if 3 is consumed, offset becomes 13.
                    float delta = floatValue - offset.f;
                    float consumed = scroller.target.consume(delta);
                    offset.f += consumed;
                    return unit;
                }
            case 11:
                {
                    String s = (String) arg1;
                    Dispatcher content = (Dispatcher) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ScreenParts.section(s, content, composer, ResourceIds.changedFlags(49));
                    return unit;
                }
            case 12:
                {
                    LocalTime time = (LocalTime) arg1;
                    DateTimeFormatter formatter = (DateTimeFormatter) arg2;
                    ja1 composer = (ja1) first;
                    int intValue = (Integer) second;
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        String s = time.format(formatter);
                        s.getClass();
                        // The last three ints are passed as they are, together with composer.
                        ThemedComponents.text(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 13:
                {
                    Provider action = (Provider) arg2;
                    yb2 modifier = (yb2) arg1;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ComposeComponents.topBar(action, modifier, composer, ResourceIds.changedFlags(49));
                    return unit;
                }
            case 14:
                {
                    Provider action = (Provider) arg2;
                    ButtonStyle style = (ButtonStyle) arg1;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    ActionViews.actionButton(action, style, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 15:
                {
                    ja3 offset = (ja3) arg1;
                    ItemHolder holder = (ItemHolder) arg2;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    float current = offset.f;
                    // The offset moves to current plus the mapped distance. Example: current 4,
                    // first 10 and map(6) returning 2 give 6.
                    offset.f = holder.map(floatValue - current) + current;
                    return unit;
                }
            case 16:
                {
                    SessionUiState state = (SessionUiState) arg1;
                    m81 callback = (m81) arg2;
                    ja1 composer = (ja1) first;
                    int intValue = (Integer) second;
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        boolean enabled = state.enabled;
                        boolean changed = composer.f(callback);
                        Object remembered = composer.M();
                        if (changed || remembered == empty) {
                            remembered = new ToggleAction(callback, 19);
                            composer.k0(remembered);
                        }
                        InfoRow.switchRow(enabled, (m81) remembered, null, false, composer, 0, 12);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 17:
                {
                    m81 callback = (m81) arg2;
                    String s = (String) arg1;
                    String s1 = (String) first;
                    EntryValue value = (EntryValue) second;
                    s1.getClass();
                    value.getClass();
                    callback.k(new EntryEdit(s, s1, value));
                    return unit;
                }
            case 18:
                {
                    TransferViewModel model = (TransferViewModel) arg1;
                    TransferItem item = (TransferItem) arg2;
                    long longValue = (Long) first;
                    long longValue1 = (Long) second;
                    ProgressTracker tracker = model.tracker;
                    String key = item.key;
                    tracker.getClass();
                    ProgressChannel state = tracker.state;
                    Object current;
                    TransferState next;
                    // This retries until no other write lands between getValue and compareAndSet.
                    // Only an InProgress with a matching key is replaced; any other state is
                    // written back unchanged.
                    do {
                        Object value;
                        current = value = state.getValue();
                        next = (TransferState) value;
                        if (next instanceof InProgress) {
                            String itemKey = ((InProgress) next).key;
                            if (Equality.equal(itemKey, key)) {
                                // done is clamped to at least 0 and total to at least -1. Example:
                                // -5 becomes 0, and -7 becomes -1.
                                long done = longValue < 0L ? 0L : longValue;
                                long total = longValue1 < -1L ? -1L : longValue1;
                                itemKey.getClass();
                                next = new InProgress(itemKey, done, total);
                            }
                        }
                    } while (!state.compareAndSet(current, next));
                    ProgressChannel uiState = model.uiState;
                    Object value;
                    // uiState gets the raw longValue and longValue1, not the clamped copies used
                    // for state.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            TransferUiState.copy((TransferUiState) value, null, null, null, null, false, null, false, longValue, longValue1, null,
                            false, null, false, 7807))) {}
                    return unit;
                }
            case 19:
                {
                    RowData data = (RowData) arg1;
                    RowStyle style = (RowStyle) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    RowViews.row(data, style, composer, ResourceIds.changedFlags(1));
                    return unit;
                }
            case 20:
                {
                    yb2 modifier = (yb2) arg1;
                    Dispatcher content = (Dispatcher) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    Containers.box(modifier, content, composer, ResourceIds.changedFlags(49));
                    return unit;
                }
            case 21:
                {
                    IssueMessages messages = (IssueMessages) arg1;
                    Drawable drawable = (Drawable) arg2;
                    ja1 composer = (ja1) first;
                    ((Integer) second).getClass();
                    messages.icon(drawable, composer, ResourceIds.changedFlags(49));
                    return unit;
                }
            default:
                {
                    SelectionController controller = (SelectionController) arg1;
                    ContextScope scope = (ContextScope) arg2;
                    MenuScope menu = (MenuScope) first;
                    Context context = (Context) second;
                    boolean editable = controller.isEditable();
                    AnnotatedText selected = controller.selectedText();
                    TextClassification classification = null;
                    String text;
                    if (selected != null) {
                        text = selected.text;
                    } else {
                        text = null;
                    }
                    SpanRange selection = controller.selection;
                    SpanRange range;
                    if (selection != null) {
                        long packed = selection.packed;
                        IndexMapper mapper = (IndexMapper) controller.offsetMapper;
                        // The packed range holds one index in the high 32 bits and one in the low
                        // 32 bits. Each is decoded on its own before being repacked.
                        long mapped = Texts.range(mapper.decodeIndex((int) (packed >> 32)), mapper.decodeIndex((int) (packed & 0xffffffffL)));
                        range = new SpanRange(mapped);
                    } else {
                        range = null;
                    }
                    ClassificationCache cache = controller.classifier;
                    ContextAction defaultItems = new ContextAction(controller, scope, context, 18);
                    ClassifierSettings settings = ClassifierConfig.settings;
                    // Classification is tried only when text, range and cache all exist.
                    if (text != null && range != null && cache != null) {
                        long rangeValue = range.packed;
                        Object owner = cache.owner;
                        PendingSignal pending = cache.pending;
                        // A cached result is used only while the signal is pending and its range
                        // and text both match. The signal is cleared after every read, so a result
                        // is taken at most once.
                        if (pending.isPending()) {
                            ClassificationResult cached = (ClassificationResult) cache.result.getValue();
                            classification = cached != null && SpanRange.same(rangeValue, cached.range) && Equality.equal(text, cached.text) ? cached.classification : null;
                            pending.set(null);
                        }
                        if (classification == null) {
                            defaultItems.k(menu);
                        } else {
                            // With actions present, action 0 goes first, ahead of the default
                            // items. Without actions, an item with index -1 is added only if there
                            // is an icon or label plus an intent or click listener.
                            if (!classification.getActions().isEmpty()) {
                                ClassificationItem item = new ClassificationItem(owner, classification, 0);
                                menu.items.add(item);
                            } else if ((classification.getIcon() != null
                                    || !TextUtils.isEmpty(classification.getLabel())) && (classification.getIntent()
                                    != null || classification.getOnClickListener() != null)) {
                                ClassificationItem item = new ClassificationItem(owner, classification, -1);
                                menu.items.add(item);
                            }
                            defaultItems.k(menu);
                            List<RemoteAction> actions = classification.getActions();
                            int size = actions.size();
                            // The loop starts adding at index 1, because index 0 was already added
                            // above the default items.
                            for (int index = 0; index < size; index++) {
                                RemoteAction action = actions.get(index);
                                if (index > 0) {
                                    ClassificationItem item = new ClassificationItem(owner, classification, index);
                                    menu.items.add(item);
                                }
                            }
                        }
                        // Standard items always come last, after the classification and default
                        // items.
                        MenuItems.addStandardItems(menu, context, editable, text, range.packed);
                    } else {
                        // Without classification the default items still appear. Standard items
                        // also need both text and range.
                        defaultItems.k(menu);
                        if (text != null && range != null) {
                            MenuItems.addStandardItems(menu, context, editable, text, range.packed);
                        }
                    }
                    return unit;
                }
        }
    }
}
