/*
 * Draws a run-log panel and its entry rows with the Compose runtime's Composer. RunLogPanel reads
 * the entries, may narrow them with LogFilter behind a remembered boolean flag, and lays out a
 * filter row above either an empty-state box or a lazy list. The list's rows come from
 * LogRowsFactory, which receives the filtered items, a shared time formatter and a remembered
 * expanded-entry state. LogEntryItem draws one entry: it parses the entry's JSON detail into a
 * title and body, turns ANSI SGR escapes into styled spans for agent kinds, and renders Focus
 * entries as markdown. Both functions cache derived values in the Composer's remembered slots,
 * keyed by changed() checks, so the order of rememberedValue calls must stay the same on every
 * composition.
 */
package unnamed;

import com.overflow65537.maafw.punish.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import android.content.Context;

import com.cyrelio.maafw.runner.RunLogKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.text.StringsKt;

public abstract class RunLogComposables {

    /**
     * Lookup order for a Verbose entry's title. The first key whose value is a non-null JSON
     * primitive wins, so {"entry":"A","name":"B"} yields "B", because "name" is checked first.
     */
    public static final List LOG_KEYS = CollectionsUtil.listOf(new String[]{"name", "entry", "action", "path"});
    /**
     * Used only to parse an entry's detail string into a JsonElement.
     */
    public static final Json jsonFormat = JsonFactory.create(new JsonConfigLambda(14));
    /**
     * Used only to re-encode a parsed detail object into the body string shown when the entry is
     * expanded.
     */
    public static final Json jsonSerializer = JsonFactory.create(new JsonConfigLambda(15));

    /**
     * entries is read once per run of the body. The two click providers go to the icon buttons in
     * the filter row. Bit 8 of $default means the caller omitted modifier, in which case
     * ModifierHolder.INSTANCE is used.
     */
    public static final void RunLogPanel(final Provider entries, final Provider onLeadingIconClick, final Provider onTrailingIconClick, Schedule modifier, Composer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(-2106872212);
        int $dirty;
        // Each parameter has a slot in $changed. When a slot is zero the caller did not know
        // whether the value changed, so it is compared here: 4 means changed and 2 means
        // unchanged, and the same pattern repeats at 32/16, 256/128 and 2048/1024.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(entries) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onLeadingIconClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onTrailingIconClick) ? 256 : 128;
        }
        // An omitted modifier is marked 3072, meaning static, so it can never force this body to
        // run.
        int modifierMissing = $default & 8;
        Schedule modifier2 = modifier;
        if (modifierMissing != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, meaning every parameter was reported unchanged. The body is
        // skipped only in that case, and shouldExecute still has the final say through bit 0.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (modifierMissing != 0) {
                modifier2 = ModifierHolder.INSTANCE;
            }
            Object[] inputs = new Object[0];
            // The filter flag starts false, which means all entries are shown, and it survives
            // recomposition.
            Object initial = $composer.rememberedValue();
            if (initial == ComposerConstants.EMPTY) {
                initial = (Provider) () -> ValueFactory.mutableStateOf(false);
                $composer.updateRememberedValue(initial);
            }
            final MutableStateHolder filterEnabled = (MutableStateHolder) Texts.rememberState(inputs, (Provider) initial, $composer, 48);
            List entryList = (List) entries.get();
            boolean enabled = (Boolean) filterEnabled.getValue();
            // The filtered list is rebuilt only when the entry list or the flag changes. With the
            // flag off, the same list instance is reused rather than copied.
            boolean invalid = $composer.changed(entryList) | $composer.changed(enabled);
            Object filtered = $composer.rememberedValue();
            if (invalid || filtered == ComposerConstants.EMPTY) {
                if ((Boolean) filterEnabled.getValue()) {
                    ArrayList matching = new ArrayList<>();
                    Iterator iterator = entryList.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (LogFilter.matches((RunLogEntry) element)) {
                            matching.add(element);
                        }
                    }
                    filtered = matching;
                } else {
                    filtered = entryList;
                }
                $composer.updateRememberedValue(filtered);
            }
            final List items = (List) filtered;
            // The outer column fills the available space and places its children 4dp apart.
            Schedule root = modifier2.then(SizeModifiers.fillMaxSize);
            ColumnPolicy columnMeasure = ColumnPolicies.create(new SpacedArrangement(4.0f, true, new SpacedAlignment(0)), Alignments.horizontalBiasStart, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.compoundKey);
            LayoutNodeRef localScope = $composer.currentCompositionLocalScope();
            Schedule materialized = RememberFactory.resolveModifier($composer, root);
            NodeFactory factory = NodeComponents.constructor;
            // On first insertion a new layout node is created; afterwards the existing node is
            // reused. Either way its measure policy, locals, key hash and modifier are then
            // written onto it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ValueFactory.set(NodeComponents.setMeasurePolicy, $composer, columnMeasure);
            ValueFactory.set(NodeComponents.setLocalMap, $composer, localScope);
            ValueFactory.set(NodeComponents.setCompositeKeyHash, $composer, Integer.valueOf(compositeKeyHash));
            ValueFactory.init($composer, NodeComponents.initCallback);
            ValueFactory.set(NodeComponents.setModifier, $composer, materialized);
            // This replace group is closed by the third end() in the empty branch, or by the
            // end(false) at the end of the list branch.
            $composer.startReplaceGroup(-616662497);
            Schedule fillWidth = SizeModifiers.fillMaxWidth;
            RowMeasure rowMeasure = RowPolicyFactory.create(new SpacedArrangement(4.0f, true, new SpacedAlignment(0)), Alignments.verticalBiasCenter, $composer, 54);
            int compositeKeyHash2 = Long.hashCode($composer.compoundKey);
            LayoutNodeRef localScope2 = $composer.currentCompositionLocalScope();
            Schedule materialized2 = RememberFactory.resolveModifier($composer, fillWidth);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ValueFactory.set(NodeComponents.setMeasurePolicy, $composer, rowMeasure);
            ValueFactory.set(NodeComponents.setLocalMap, $composer, localScope2);
            ComposeErrors.updateNode(compositeKeyHash2, $composer, NodeComponents.setCompositeKeyHash, $composer, NodeComponents.initCallback);
            ValueFactory.set(NodeComponents.setModifier, $composer, materialized2);
            // The "essential" checkbox is checked when the flag is true and the "all" checkbox
            // when it is false, so exactly one of them is checked at any time.
            String essentialLabel = Texts.stringResource(R.string.run_log_filter_essential, $composer);
            boolean essentialSelected = (Boolean) filterEnabled.getValue();
            boolean invalid2 = $composer.changed(filterEnabled);
            Object toggleAction = $composer.rememberedValue();
            // The handler is rebuilt only when the state object itself changes, not when its value
            // flips.
            if (invalid2 || toggleAction == ComposerConstants.EMPTY) {
                toggleAction = new SetFilterAction(29, filterEnabled);
                $composer.updateRememberedValue(toggleAction);
            }
            StringPredicates.labeledCheckbox(essentialLabel, essentialSelected, (Provider) toggleAction, null, false, null, null, $composer, 0, 120);
            String allLabel = Texts.stringResource(R.string.run_log_filter_all, $composer);
            boolean allSelected = !(Boolean) filterEnabled.getValue();
            boolean invalid3 = $composer.changed(filterEnabled);
            Object clearAction = $composer.rememberedValue();
            if (invalid3 || clearAction == ComposerConstants.EMPTY) {
                clearAction = new ClearFilterAction(0, filterEnabled);
                $composer.updateRememberedValue(clearAction);
            }
            StringPredicates.labeledCheckbox(allLabel, allSelected, (Provider) clearAction, null, false, null, null, $composer, 0, 120);
            // The count shows the filtered size. With 5 entries of which 2 match, it reports 2
            // while the filter is on.
            String countText = Texts.stringResource(R.string.run_log_count, new Object[]{items.size()}, $composer);
            TextStyleSpec countStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).bodySmall;
            long countColor = ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).onSurfaceVariant;
            ThemedComponents.RenderStyledText(countText, new WeightSpec(1.0f, true), countColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle, $composer, 0, 0, 131064);
            // Shifting $dirty right by 3 and masking with 14 moves onLeadingIconClick's 32/16 bits
            // into the 4/2 slot of filterRow's own first parameter.
            CollectionsUtil.filterRow(onLeadingIconClick, null, false, null, null, null, Icons.leadingIcon, $composer, (($dirty >> 3) & 14) | 0x30000000, 510);
            // Enabled whenever the unfiltered list has entries, even if the filter hides all of
            // them. The shift by 6 moves onTrailingIconClick's 256/128 bits into filterRow's first
            // slot.
            CollectionsUtil.filterRow(onTrailingIconClick, null, !entryList.isEmpty(), null, null, null, Icons.trailingIcon, $composer, (($dirty >> 6) & 14) | 0x30000000, 506);
            $composer.end(true);
            // Each branch opens its own replace-group key so that their remembered slots never
            // mix. The three end() calls close the box node, this group and the filter-row group
            // opened earlier.
            if (items.isEmpty()) {
                $composer.startReplaceGroup(-615528549);
                Schedule boxModifier = ContentScope.current().then(fillWidth);
                BoxMeasure measurePolicy = Spacer.box(Alignments.center, false);
                int compositeKeyHash3 = Long.hashCode($composer.compoundKey);
                LayoutNodeRef localScope3 = $composer.currentCompositionLocalScope();
                Schedule materialized3 = RememberFactory.resolveModifier($composer, boxModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ValueFactory.set(NodeComponents.setMeasurePolicy, $composer, measurePolicy);
                ValueFactory.set(NodeComponents.setLocalMap, $composer, localScope3);
                ComposeErrors.updateNode(compositeKeyHash3, $composer, NodeComponents.setCompositeKeyHash, $composer, NodeComponents.initCallback);
                ValueFactory.set(NodeComponents.setModifier, $composer, materialized3);
                String emptyText = Texts.stringResource(R.string.run_log_empty, $composer);
                TextStyleSpec emptyStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).bodySmall;
                ThemedComponents.RenderStyledText(emptyText, null, ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, $composer, 0, 0, 131066);
                $composer.end(true);
                $composer.end(false);
                $composer.end(false);
            } else {
                // The group is opened and closed empty only so this branch has a key distinct from
                // the empty branch.
                $composer.startReplaceGroup(-615062464);
                $composer.end(false);
                // Starts as null, survives recomposition and is shared with every row built by
                // LogRowsFactory.
                Object expandedValue = $composer.rememberedValue();
                if (expandedValue == ComposerConstants.EMPTY) {
                    expandedValue = ValueFactory.mutableStateOf(null);
                    $composer.updateRememberedValue(expandedValue);
                }
                MutableStateHolder expandedId = (MutableStateHolder) expandedValue;
                LazyListState listState = ListStates.rememberState(0, 3, $composer);
                // Created only once from the first listState; it is not rebuilt if listState later
                // changes.
                Object trackerValue = $composer.rememberedValue();
                if (trackerValue == ComposerConstants.EMPTY) {
                    trackerValue = ValueFactory.remember(new ScrollCallback(listState, 1));
                    $composer.updateRememberedValue(trackerValue);
                }
                ScrollTracker wasAtBottom = (ScrollTracker) trackerValue;
                // items is non-empty here, so lastEntry is never null. The effect is keyed by the
                // last id, so appending an entry (for example, id 41 becoming 42) relaunches it.
                // The task itself is rebuilt when listState or the items instance changes.
                RunLogEntry lastEntry = (RunLogEntry) CollectionUtil.lastOrNull(items);
                Long keys = lastEntry != null ? Long.valueOf(lastEntry.id) : null;
                boolean invalid4 = $composer.changed(listState) | $composer.changedInstance(items);
                Object scrollEffect = $composer.rememberedValue();
                if (invalid4 || scrollEffect == ComposerConstants.EMPTY) {
                    SuspendTask task = new SuspendTask(listState, items, wasAtBottom, null, 18);
                    $composer.updateRememberedValue(task);
                    scrollEffect = task;
                }
                RememberFactory.launchedEffect((SuspendFunction2) scrollEffect, $composer, keys);
                Object formatValue = $composer.rememberedValue();
                if (formatValue == ComposerConstants.EMPTY) {
                    // Created once per panel with Locale.US, giving 24-hour times such as
                    // "14:05:09" whatever the device locale.
                    formatValue = new SimpleDateFormat("HH:mm:ss", Locale.US);
                    $composer.updateRememberedValue(formatValue);
                }
                SimpleDateFormat fmt = (SimpleDateFormat) formatValue;
                Schedule listModifier = ContentScope.current();
                SpacedArrangement spec = new SpacedArrangement(2.0f, true, new SpacedAlignment(0));
                boolean invalid5 = $composer.changedInstance(items) | $composer.changedInstance(fmt);
                Object rows = $composer.rememberedValue();
                // The row factory is rebuilt only when items or the formatter instance changes.
                // expandedId is not compared because the same state object is always passed.
                if (invalid5 || rows == ComposerConstants.EMPTY) {
                    rows = new LogRowsFactory(items, fmt, expandedId, 11);
                    $composer.updateRememberedValue(rows);
                }
                CollectionsUtil.lazyList(listModifier, listState, null, spec, null, null, false, null, (Applier) rows, $composer, 24576, 492);
                $composer.end(false);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // When the runtime returns a scope, it stores a block that calls this function again with
        // the same arguments. modifier2 already holds the default if one was applied.
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PanelRefresh(entries, onLeadingIconClick, onTrailingIconClick, modifier2, $changed, $default);
        }
    }

    /**
     * Unlike RunLogPanel, every parameter is compared against its stored value, and the result is
     * merged with the caller's $changed.
     */
    public static final void LogEntryItem(final RunLogEntry entry, final String timeLabel, final boolean showDetail, final Provider onClick, Composer $composer, final int $changed) {
        $composer.startRestartGroup(327418089);
        int $dirty = $changed | ($composer.changed(entry) ? 4 : 2) | ($composer.changed(timeLabel) ? 32 : 16) | ($composer.changed(showDetail) ? 256 : 128) | ($composer.changedInstance(onClick) ? 2048 : 1024);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            long id = entry.id;
            final String detail = entry.detail;
            final RunLogKind level = entry.kind;
            // The title and body are cached per entry id only; detail is not compared.
            boolean invalid = $composer.changed(id);
            Object labelsValue = $composer.rememberedValue();
            if (invalid || labelsValue == ComposerConstants.EMPTY) {
                // A null detail, unparseable text or any non-object JSON all give LogLabels(null,
                // null). For example, "[1,2]" parses as an array and gets no title or body.
                if (detail == null) {
                    labelsValue = new LogLabels(null, null);
                } else {
                    Object parsed;
                    try {
                        parsed = jsonFormat.parseToJsonElement(detail);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    if (parsed instanceof Failure) {
                        parsed = null;
                    }
                    JsonObject jsonObjectOrNull = parsed instanceof JsonObject ? (JsonObject) parsed : null;
                    // A blank title is dropped after the loop, and the loop does not go on to
                    // later keys. For {"name":"  ","entry":"X"} the title is null, not "X".
                    // JsonNull values are skipped, so {"name":null,"entry":"X"} gives "X", and
                    // {"action":3} gives "3".
                    if (jsonObjectOrNull != null) {
                        // First non-null primitive among the known keys becomes the title
                        String title = null;
                        Iterator it = LOG_KEYS.iterator();
                        while (title == null && it.hasNext()) {
                            Object value = jsonObjectOrNull.get((String) it.next());
                            JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                            if (primitive != null && !(primitive instanceof JsonNull)) {
                                title = primitive.getContent();
                            }
                        }
                        Object encoded;
                        try {
                            encoded = jsonSerializer.encodeToString((KSerializer) JsonElement.Companion.serializer(), jsonObjectOrNull);
                        } catch (Throwable th2) {
                            encoded = new Failure(th2);
                        }
                        // If encoding fails the body is null, and the expanded view falls back to
                        // the raw detail string.
                        String body = (String) (encoded instanceof Failure ? null : encoded);
                        String shownTitle = title == null || CharSequences.isBlank(title) ? null : title;
                        labelsValue = new LogLabels(shownTitle, body);
                    } else {
                        labelsValue = new LogLabels(null, null);
                    }
                }
                $composer.updateRememberedValue(labelsValue);
            }
            final LogLabels split = (LogLabels) labelsValue;
            String text = PluralStrings.resolve(entry.text, ((Context) $composer.consume(Locals.CONTEXT)).getResources());
            long errorColor = ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).error;
            long successColor = ((LogColors) $composer.consume(LogColorsLocals.LOCAL)).success.value;
            long warningColor = ((LogColors) $composer.consume(LogColorsLocals.LOCAL)).warning.value;
            long primaryColor = ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).primary;
            long infoColor = ((LogColors) $composer.consume(LogColorsLocals.LOCAL)).info.value;
            // The color set is rebuilt when any of the five theme or log colors changes. It is
            // later invoked with an SGR code and returns a ColorValue, or null for codes it does
            // not map.
            boolean invalid2 = $composer.changed(errorColor) | $composer.changed(successColor) | $composer.changed(warningColor) | $composer.changed(primaryColor) | $composer.changed(infoColor);
            Object colorSetValue = $composer.rememberedValue();
            if (invalid2 || colorSetValue == ComposerConstants.EMPTY) {
                colorSetValue = new LogColorSet(errorColor, successColor, warningColor, primaryColor, infoColor);
                $composer.updateRememberedValue(colorSetValue);
            }
            final Applier colorSet = (Applier) colorSetValue;
            boolean invalid3 = $composer.changed(text) | $composer.changed(level.ordinal()) | $composer.changed(colorSet);
            Object styledValue = $composer.rememberedValue();
            if (invalid3 || styledValue == ComposerConstants.EMPTY) {
                // Only Agent and AgentError text is scanned for escapes; every other kind, and
                // agent text with no ESC character, is rendered as plain annotated text.
                if (level != RunLogKind.Agent && level != RunLogKind.AgentError) {
                    styledValue = new AnnotatedText(text);
                } else {
                    if (CharSequences.containsChar(text, '\u001b')) {
                        // Turns ANSI SGR escape sequences into styled spans
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        ColorStyleHolder ansiState = new ColorStyleHolder();
                        FlagStyleHolder ansiFlags = new FlagStyleHolder();
                        int i = 0;
                        while (i < text.length()) {
                            int esc = CharSequences.indexOfChar('\u001b', i, 4, text);
                            if (esc < 0) {
                                ComposeUtils.appendStyledText(ansiState, ansiFlags, builder, text.substring(i));
                                break;
                            }
                            ComposeUtils.appendStyledText(ansiState, ansiFlags, builder, text.substring(i, esc));
                            i = esc + 1;
                            if (i < text.length() && text.charAt(i) == '[') {
                                // The parameters start after ESC and '['. The scan stops at the
                                // first ASCII letter, which is the sequence's final byte.
                                int codesStart = esc + 2;
                                int end = codesStart;
                                for (; end < text.length(); end++) {
                                    char ch = text.charAt(end);
                                    if ('A' <= ch && ch < '[' || ('a' <= ch && ch < '{')) {
                                        break;
                                    }
                                }
                                // A sequence with no final letter before the end of the text is
                                // appended literally from the ESC onward, and scanning stops.
                                if (end >= text.length()) {
                                    ComposeUtils.appendStyledText(ansiState, ansiFlags, builder, text.substring(esc));
                                    break;
                                }
                                // Only 'm' (SGR) sequences change the style. Any other final
                                // letter, such as 'K', drops the whole sequence without output.
                                if (text.charAt(end) == 'm') {
                                    for (String part : (List<String>) CharSequences.split(text.substring(codesStart, end), new char[]{';'})) {
                                        Integer codeOrNull = StringsKt.toIntOrNull(part);
                                        int code;
                                        if (codeOrNull != null) {
                                            code = codeOrNull;
                                        } else {
                                            if (part.length() != 0) {
                                                continue;
                                            }
                                            code = 0;
                                        }
                                        // 0 clears both color and bold, 1 and 22 set and clear
                                        // bold, and 39 clears only the color. Any other code goes
                                        // through colorSet; an unmapped code leaves the current
                                        // color in place.
                                        if (code == 0) {
                                            ansiState.color = null;
                                            ansiFlags.bold = false;
                                        } else if (code == 1) {
                                            ansiFlags.bold = true;
                                        } else if (code == 22) {
                                            ansiFlags.bold = false;
                                        } else if (code == 39) {
                                            ansiState.color = null;
                                        } else {
                                            ColorValue mapped = (ColorValue) colorSet.invoke(code);
                                            if (mapped != null) {
                                                ansiState.color = new ColorValue(mapped.value);
                                            }
                                        }
                                    }
                                }
                                // Resumes after the final letter, so the sequence itself never
                                // reaches the output.
                                i = end + 1;
                                continue;
                            }
                            // An ESC not followed by '[', including one at the very end of the
                            // text, is kept as a literal character, and scanning continues from
                            // the next character.
                            ComposeUtils.appendStyledText(ansiState, ansiFlags, builder, "\u001b");
                        }
                        styledValue = builder.build();
                    } else {
                        styledValue = new AnnotatedText(text);
                    }
                }
                $composer.updateRememberedValue(styledValue);
            }
            final AnnotatedText formatted = (AnnotatedText) styledValue;
            // The row is clickable only when the entry has detail to show.
            Schedule modifierThen = SizeModifiers.fillMaxWidth.then(detail != null ? ClickableModifiers.clickable(3, onClick, ModifierHolder.INSTANCE, false) : ModifierHolder.INSTANCE);
            RowMeasure rowMeasure = RowPolicyFactory.create(new SpacedArrangement(8.0f, true, new SpacedAlignment(0)), Alignments.verticalBiasTop, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.compoundKey);
            LayoutNodeRef localScope = $composer.currentCompositionLocalScope();
            Schedule materialized = RememberFactory.resolveModifier($composer, modifierThen);
            NodeFactory factory = NodeComponents.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ValueFactory.set(NodeComponents.setMeasurePolicy, $composer, rowMeasure);
            ValueFactory.set(NodeComponents.setLocalMap, $composer, localScope);
            ValueFactory.set(NodeComponents.setCompositeKeyHash, $composer, Integer.valueOf(compositeKeyHash));
            ValueFactory.init($composer, NodeComponents.initCallback);
            ValueFactory.set(NodeComponents.setModifier, $composer, materialized);
            TextStyleSpec timeStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).labelSmall;
            long timeColor = ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).onSurfaceVariant;
            // The time label is monospace. The shift by 3 passes timeLabel's change bits as the
            // first-parameter slot of the text call.
            ThemedComponents.RenderStyledText(timeLabel, null, timeColor, 0L, null, FontFamilyRef.monospace, 0L, null, 0L, 0, false, 0, 0, timeStyle, $composer, ($dirty >> 3) & 14, 0, 130938);
            WeightSpec weight = new WeightSpec(1.0f, true);
            ColumnPolicy columnMeasure = ColumnPolicies.create(new SpacedArrangement(0.0f, true, new SpacedAlignment(0)), Alignments.horizontalBiasStart, $composer, 0);
            int compositeKeyHash2 = Long.hashCode($composer.compoundKey);
            LayoutNodeRef localScope2 = $composer.currentCompositionLocalScope();
            Schedule materialized2 = RememberFactory.resolveModifier($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ValueFactory.set(NodeComponents.setMeasurePolicy, $composer, columnMeasure);
            ValueFactory.set(NodeComponents.setLocalMap, $composer, localScope2);
            ComposeErrors.updateNode(compositeKeyHash2, $composer, NodeComponents.setCompositeKeyHash, $composer, NodeComponents.initCallback);
            ValueFactory.set(NodeComponents.setModifier, $composer, materialized2);
            $composer.startReplaceGroup(-1623905570);
            // Focus entries render the resolved text as markdown and never show the title or
            // detail lines. Both branches close the group opened just above before the column and
            // row nodes are ended.
            if (level == RunLogKind.Focus) {
                $composer.startReplaceGroup(-1623910004);
                MarkdownRenderer.renderMarkdown(text, null, ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).labelSmall, LevelColors.forLevel(level, $composer), 0, false, $composer, 0, 50);
                $composer.end(false);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1623676481);
                $composer.end(false);
                TextStyleSpec messageStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).labelSmall;
                // Verbose messages use a monospace font; other kinds use the style's default
                // family.
                ThemedComponents.RenderMapContent(formatted, null, LevelColors.forLevel(level, $composer), 0L, level == RunLogKind.Verbose ? FontFamilyRef.monospace : null, 0L, 0L, 0, false, 0, 0, null, null, messageStyle, $composer, 0);
                // A Verbose entry shows its extracted title under the message, but only when a
                // non-blank one was found.
                if (level == RunLogKind.Verbose) {
                    $composer.startReplaceGroup(-329452898);
                    String str = split.title;
                    if (str == null) {
                        $composer.startReplaceGroup(-1623105245);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(-1623105244);
                        TextStyleSpec titleStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).labelSmall;
                        ThemedComponents.RenderStyledText(str, null, ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 131066);
                        $composer.end(false);
                    }
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1622850145);
                    $composer.end(false);
                }
                if (showDetail) {
                    $composer.startReplaceGroup(-1622794128);
                    // Falls back from the re-encoded JSON body to the raw detail, and then to an
                    // empty string when the entry has no detail.
                    String str2 = split.body;
                    if (str2 == null) {
                        str2 = detail != null ? detail : "";
                    }
                    TextStyleSpec detailStyle = ((ThemeColors) $composer.consume(ThemeColorsLocal.key)).labelSmall;
                    long detailColor = ((ThemeTextColors) $composer.consume(ThemeTextColorsLocal.LOCAL)).onSurfaceVariant;
                    ThemedComponents.RenderStyledText(str2, PaddingModifiers.paddingOf(ModifierHolder.INSTANCE, 0.0f, 2.0f, 0.0f, 0.0f, 13), detailColor, 0L, null, FontFamilyRef.monospace, 0L, null, 0L, 0, false, 0, 0, detailStyle, $composer, 48, 0, 130936);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1622427553);
                    $composer.end(false);
                }
                $composer.end(false);
            }
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // Registers a block that recomposes this entry with the same four arguments and $changed.
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EntryRefresh(entry, timeLabel, showDetail, onClick, $changed, 1);
        }
    }

}
