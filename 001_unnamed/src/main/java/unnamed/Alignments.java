/*
 * Holds shared constants (bias alignments, preference keys, tagged singleton instances) and static
 * helpers that turn a project's option definitions and stored values into a tree of option nodes,
 * check whether a task suits the current device and resource, and build a run configuration from a
 * preset. buildRootOptions starts the option tree at depth 0 with an empty path set. buildOptions
 * makes one node per usable option and calls toOptionItems, which calls buildOptions again only
 * for selected cases, so the recursion follows the current choices. The same instances also serve
 * several interfaces: writeTo and readFrom convert a Preferences map to and from a PreferenceMap,
 * and the remaining interface methods return fixed values.
 */
package unnamed;

import kotlin.Unit;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.OptionValue$Inputs;
import com.cyrelio.maafw.domain.OptionValue$MultipleCases;
import com.cyrelio.maafw.domain.OptionValue$SingleCase;
import com.cyrelio.maafw.domain.RunConfiguration;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Every instance carries an int tag, but only toString reads it. All interface methods ignore the
 * tag and behave the same for each instance, so which constant a caller holds matters only for
 * identity and for its printed name.
 */
public final class Alignments implements ContextKey, AnimationDriver, ValueWriter, MutationPolicy, StoreSerializer, StateResetter, DensityProvider {
    public static SerializerRef cachedSerializer;
    /**
     * Tells the shared instances below apart; only toString's switch reads it.
     */
    public final int tag;
    /** The key under which LinkedNode's traversal finds its kind of node. */
    public static final Object TRAVERSE_KEY = new Object();
    /**
     * The first argument is the horizontal bias and the second the vertical one, as the names pair
     * them: alignTopEnd is (1, -1) and alignBottomStart is (-1, 1). On each axis -1 is the start
     * or top edge, 0 the centre and 1 the end or bottom edge.
     */
    public static final BiasAlignment alignTopStart = new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment alignTopCenter = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment alignTopEnd = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment alignCenterStart = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment alignCenter = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment alignCenterEnd = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment alignBottomStart = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment alignBottomCenter = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment alignBottomEnd = new BiasAlignment(1.0f, 1.0f);
    /**
     * Single-axis vertical biases on the same -1 to 1 scale; top, centerVertically and rowCenter
     * at the end of the class reuse these objects.
     */
    public static final Alignment verticalBiasTop = new Alignment(-1.0f);
    public static final Alignment verticalBiasCenter = new Alignment(0.0f);
    public static final Alignment verticalBiasBottom = new Alignment(1.0f);
    /**
     * Horizontal counterparts; start at the end of the class reuses horizontalBiasStart.
     */
    public static final HorizontalBias horizontalBiasStart = new HorizontalBias(-1.0f);
    public static final HorizontalBias horizontalBiasCenter = new HorizontalBias(0.0f);
    public static final HorizontalBias horizontalBiasEnd = new HorizontalBias(1.0f);
    /**
     * writeTo stores each value under its key's name string and readFrom rebuilds keys from the
     * stored string. Changing a string here therefore makes the key point at a different stored
     * entry than the one already saved.
     */
    public static final PreferenceKey startupBackendKey = new PreferenceKey("startup_backend");
    public static final PreferenceKey skipShizukuCheckKey = new PreferenceKey("skip_shizuku_check");
    public static final PreferenceKey shizukuLaunchPackageKey = new PreferenceKey("shizuku_launch_package");
    public static final PreferenceKey shizukuShortcutEnabledKey = new PreferenceKey("shizuku_shortcut_enabled");
    public static final PreferenceKey runModeKey = new PreferenceKey("run_mode");
    public static final PreferenceKey overlayControlModeKey = new PreferenceKey("overlay_control_mode");
    public static final PreferenceKey screenSaverEnabledKey = new PreferenceKey("screen_saver_enabled");
    public static final PreferenceKey closeAppAfterTaskKey = new PreferenceKey("close_app_after_task");
    public static final PreferenceKey touchPreviewEnabledKey = new PreferenceKey("touch_preview_enabled");
    public static final PreferenceKey resolutionPreferenceKey = new PreferenceKey("resolution_preference");
    public static final PreferenceKey debugModeKey = new PreferenceKey("debug_mode");
    public static final PreferenceKey themeStyleKey = new PreferenceKey("theme_style");
    public static final PreferenceKey eventNotificationLevelKey = new PreferenceKey("event_notification_level");
    public static final PreferenceKey wakeUnlockEnabledKey = new PreferenceKey("wake_unlock_enabled");
    public static final PreferenceKey wakeCredentialKey = new PreferenceKey("wake_credential");
    public static final PreferenceKey telemetryEnabledKey = new PreferenceKey("telemetry_enabled");
    public static final PreferenceKey updateDownloadSourceKey = new PreferenceKey("update_download_source");
    public static final PreferenceKey updateChannelKey = new PreferenceKey("update_channel");
    public static final PreferenceKey githubTokenKey = new PreferenceKey("github_token");
    public static final PreferenceKey mirrorChyanCdkKey = new PreferenceKey("mirror_chyan_cdk");
    /**
     * These instances differ only in their tag. typeOne and typeTwoAlt are TaggedFunction objects,
     * not Alignments, even though they sit among them.
     */
    public static final Alignments typeTwo = new Alignments(2);
    public static final Alignments typeFour = new Alignments(4);
    public static final TaggedFunction typeOne = new TaggedFunction(1);
    public static final TaggedFunction typeTwoAlt = new TaggedFunction(2);
    public static final Alignments typeSix = new Alignments(6);
    public static final Alignments typeSeven = new Alignments(7);
    public static final Alignments typeEight = new Alignments(8);
    public static final Alignments typeNine = new Alignments(9);
    public static final Alignments typeTen = new Alignments(10);
    public static final Alignments typeEleven = new Alignments(11);
    public static final Alignments typeTwelve = new Alignments(12);
    /**
     * getLayoutDirection returns this for every instance.
     */
    public static final LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
    /**
     * getDefaultValue returns this one shared Size as the DensityScope default.
     */
    public static final Size defaultSize = new Size(1.0f, 1.0f);
    public static final Alignments typeThirteen = new Alignments(13);
    public static final Alignments typeFourteen = new Alignments(14);
    /**
     * All four edges are NaN, and NaN compares unequal even to itself with ==, so a check for this
     * rect's coordinates needs Float.isNaN.
     */
    public static final GeometryRect unspecifiedRect = new GeometryRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final Alignments typeSixteen = new Alignments(16);
    public static final Alignments typeSeventeen = new Alignments(17);
    public static final Alignments typeEighteen = new Alignments(18);
    public static final Alignments typeNineteen = new Alignments(19);
    public static final Alignments typeTwenty = new Alignments(20);
    public static final Alignments typeTwentyOne = new Alignments(21);
    public static final Alignments typeTwentyTwo = new Alignments(22);
    public static final Alignments typeTwentyThree = new Alignments(23);
    public static final Alignments typeTwentyFour = new Alignments(24);
    /** The key of a coroutine context's job (NonCancellableJob's). */
    public static final Alignments DEFAULT_KEY = new Alignments(1);
    /** The policy a state holder compares its values by. */
    public static final Alignments sharedInstance = typeTwentyFour;
    public static final Alignments typeTwentyFive = new Alignments(25);
    public static final Alignments typeTwentySix = new Alignments(26);
    public static final Alignments typeTwentySeven = new Alignments(27);
    public static final Alignments typeTwentyEight = new Alignments(28);
    public static final Alignments typeTwentyNine = new Alignments(29);

    public Alignments(int tag) {
        this.tag = tag;
    }

    /**
     * Only tag 24 has a name; every other tag falls back to Object's class-name-and-hash text.
     */
    public String toString() {
        switch (this.tag) {
            case 24:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Maps each case, in list order, to one OptionCaseNode whose selected flag comes from
     * selectedCases. Only selected cases get their own options built, one level deeper and with
     * the visited path passed on; unselected cases get an empty child list. Example: cases [A, B]
     * with selectedCases {B} yield A with no children and B with the nodes for B's options at
     * depth + 1. The initial capacity is the case count when cases is a Collection, else 10.
     */
    public static final ArrayList toOptionItems(ProjectInfo projectInfo, List cases, Set selectedCases, Map values, String resource, int depth, LinkedHashSet visited) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cases, 10));
        for (OptionCase optionCase : (List<OptionCase>) cases) {
            boolean isSelected = selectedCases.contains(optionCase.name);
            arrayList.add(new OptionCaseNode(optionCase.name, optionCase.label, optionCase.description, optionCase.icon, isSelected ? buildOptions(projectInfo, optionCase.options, values, resource, depth + 1, visited) : EmptyList.INSTANCE, isSelected));
        }
        return arrayList;
    }

    /**
     * Builds one OptionNode per usable name in optionNames and keeps their order. A name is
     * skipped when it is already on the current path, has no entry in projectInfo.optionDefs, or
     * has a condition that does not match the device name and resource; a skipped name just leaves
     * no node. Choice and checkbox options carry case items, which may hold nested options, while
     * input options carry field nodes instead. Each node stores depth, which grows by one for each
     * selected case on the way down.
     */
    public static final List buildOptions(ProjectInfo projectInfo, List optionNames, Map values, String resource, int depth, Set visited) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Guards against runaway nesting of sub-options
        if (depth > 8) {
            // Root calls pass 0 and each selected case adds 1, so nodes can sit at depths 0
            // through 8. Anything nested a ninth time comes back as an empty list rather than an
            // error.
            return emptyList;
        }
        ArrayList arrayList = new ArrayList();
        for (String optionName : (List<String>) optionNames) {
            // visited holds the names on the path from the root to here. An option reached again
            // through its own cases is dropped, which breaks a cycle, but the same option may
            // still appear in separate sibling branches.
            boolean alreadyVisited = visited.contains(optionName);
            OptionNode optionNode = null;
            if (!alreadyVisited) {
                OptionDef optionDef = (OptionDef) projectInfo.optionDefs.get(optionName);
                if (optionDef != null && optionDef.getCondition().matches(projectInfo.device.name, resource)) {
                    // The path handed to this option's cases includes its own name, while this
                    // loop keeps using visited for the names that follow.
                    LinkedHashSet nextVisited = Sets.plus(visited, optionName);
                    // The raw stored value, which may be null or of a kind the option does not
                    // expect, goes onto the node unchanged, even when the shown selection below
                    // falls back to a default.
                    OptionValue selectedValue = (OptionValue) values.get(optionDef.getName());
                    if (optionDef instanceof ChoiceOptionDef) {
                        ChoiceOptionDef choiceOptionDef = (ChoiceOptionDef) optionDef;
                        // A stored value of another kind is treated as if nothing were stored, so
                        // a value saved for a different option type is ignored rather than cast.
                        OptionValue$SingleCase singleCase = selectedValue instanceof OptionValue$SingleCase ? (OptionValue$SingleCase) selectedValue : null;
                        Object selectedCase = singleCase != null ? singleCase.caseValue : null;
                        if (selectedCase != null) {
                            // Only keep the stored case while it is still one of the option's cases
                            boolean knownCase = false;
                            for (Object candidate : choiceOptionDef.getCases()) {
                                if (((OptionCase) candidate).name.equals(selectedCase)) {
                                    knownCase = true;
                                    break;
                                }
                            }
                            if (!knownCase) {
                                selectedCase = null;
                            }
                        }
                        // The fallback order is: a stored case that still exists, then the
                        // definition's default case, then the first listed case, else nothing.
                        // Example: cases [low, high], stored "mid" and no default give "low". A
                        // default case name is used as it stands, without being checked against
                        // the case list.
                        if (selectedCase == null) {
                            String defaultCase = choiceOptionDef.getDefaultCase();
                            if (defaultCase == null) {
                                OptionCase firstCase = (OptionCase) CollectionUtil.firstOrNull(choiceOptionDef.getCases());
                                if (firstCase != null) {
                                    selectedCase = firstCase.name;
                                }
                            } else {
                                selectedCase = defaultCase;
                            }
                        }
                        // Only SelectOptionDef shows as Select; any other ChoiceOptionDef subtype
                        // shows as Switch.
                        OptionKind kind = optionDef instanceof SelectOptionDef ? OptionKind.Select : OptionKind.Switch;
                        // Passes at most one selected name, so at most one case expands its
                        // sub-options. toOptionItems receives depth itself and adds the extra
                        // level for the children.
                        optionNode = new OptionNode(optionDef.getName(), optionDef.getLabel(), optionDef.getDescription(), kind, depth, selectedValue, toOptionItems(projectInfo, choiceOptionDef.getCases(), selectedCase != null ? Sets.setOf(selectedCase) : EmptySet.INSTANCE, values, resource, depth, nextVisited), emptyList, optionDef.getIcon());
                    } else if (optionDef instanceof CheckboxOptionDef) {
                        CheckboxOptionDef checkboxOptionDef = (CheckboxOptionDef) optionDef;
                        OptionValue$MultipleCases multipleCases = selectedValue instanceof OptionValue$MultipleCases ? (OptionValue$MultipleCases) selectedValue : null;
                        // A stored empty list is kept as an explicit choice of no cases; only a
                        // missing list falls back to defaultCases.
                        List checkedCases = multipleCases == null ? null : multipleCases.cases;
                        if (checkedCases == null) {
                            checkedCases = checkboxOptionDef.defaultCases;
                        }
                        // Unlike a choice, several cases can be checked here, and each checked
                        // case expands its own sub-options.
                        optionNode = new OptionNode(checkboxOptionDef.name, checkboxOptionDef.label, checkboxOptionDef.description, OptionKind.Checkbox, depth, selectedValue, toOptionItems(projectInfo, checkboxOptionDef.cases, CollectionUtil.toSet(checkedCases), values, resource, depth, nextVisited), emptyList, checkboxOptionDef.icon);
                    } else if (optionDef instanceof InputOptionDef) {
                        OptionValue$Inputs inputs = selectedValue instanceof OptionValue$Inputs ? (OptionValue$Inputs) selectedValue : null;
                        Map inputValues = inputs == null ? null : inputs.values;
                        if (inputValues == null) {
                            inputValues = LayoutKey.EMPTY;
                        }
                        InputOptionDef inputOptionDef = (InputOptionDef) optionDef;
                        String name = inputOptionDef.name;
                        String label = inputOptionDef.label;
                        String description = inputOptionDef.description;
                        OptionKind inputKind = OptionKind.Input;
                        ArrayList fields = inputOptionDef.fields;
                        ArrayList fieldNodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
                        int size = fields.size();
                        // Each field shows its stored string when the stored map has that field
                        // name, else the field's default; the default is also passed on its own,
                        // so the node holds both.
                        for (int index = 0; index < size; index++) {
                            InputFieldDef field = (InputFieldDef) fields.get(index);
                            String fieldName = field.name;
                            String value = (String) inputValues.get(fieldName);
                            if (value == null) {
                                value = field.defaultValue;
                            }
                            fieldNodes.add(new InputFieldNode(fieldName, field.label, field.description, value, field.defaultValue, field.pattern, field.patternMessage, field.inputType));
                        }
                        // Input options have no case items; their fields fill the other list slot.
                        optionNode = new OptionNode(name, label, description, inputKind, depth, selectedValue, emptyList, fieldNodes, inputOptionDef.icon);
                    } else {
                        Assertions.throwNoWhenBranch();
                        return null;
                    }
                }
            }
            // A null node means the name was skipped above.
            if (optionNode != null) {
                arrayList.add(optionNode);
            }
        }
        return arrayList;
    }

    /**
     * Entry point: it starts at depth 0 with an empty path, so every option is eligible at the top
     * level.
     */
    public static final List buildRootOptions(ProjectInfo projectInfo, List optionNames, Map values, String resource) {
        return buildOptions(projectInfo, optionNames, values, resource, 0, EmptySet.INSTANCE);
    }

    /**
     * Returns null when the task may run and an issue otherwise. Controllers are checked before
     * resources, so a task that fails both reports only its controllers. An empty controllers list
     * accepts any device; otherwise one entry must match the device's type or name through
     * Strings.textEquals. An empty resources list accepts any resource; otherwise resource must
     * equal one entry exactly. Example: resources [a, b] with resource "c", or with resource null,
     * yields the resources issue.
     */
    public static final TaskIssue resolveTaskFilter(ProjectInfo projectInfo, TaskDef taskDef, String resource) {
        ControllerDef device = projectInfo.device;
        List<String> resources = taskDef.resources;
        List<String> controllers = taskDef.controllers;
        if (!controllers.isEmpty()) {
            boolean supported = false;
            for (String controller : controllers) {
                if (Strings.textEquals(controller, device.type, true) || Strings.textEquals(controller, device.name, true)) {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                return IssueMessage.forControllers(controllers);
            }
        }
        if (resources.isEmpty()) {
            return null;
        }
        // A null resource can never match a listed resource, so it gets the same issue as a
        // mismatch.
        if (resource != null && !resources.isEmpty()) {
            Iterator<String> it = resources.iterator();
            while (it.hasNext()) {
                if (Equality.areEqual(it.next(), resource)) {
                    return null;
                }
            }
            return IssueMessage.forResources(resources);
        }
        return IssueMessage.forResources(resources);
    }

    /**
     * Finds the first preset whose name equals presetId and returns null if there is none. A null
     * taskNames keeps every preset task. Otherwise only the tasks named in it are kept, in the
     * preset's own order, and names the preset lacks are ignored. Each call gets a fresh random
     * UUID, so two configurations built from the same preset still have different ids.
     */
    public static final RunConfiguration createRunConfiguration(ProjectInfo projectInfo, String presetId, String name, List taskNames) {
        Object found;
        Iterator it = projectInfo.presets.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((PresetDef) found).name.equals(presetId)) {
                break;
            }
        }
        PresetDef presetDef = (PresetDef) found;
        if (presetDef == null) {
            return null;
        }
        // An empty taskNames list keeps no tasks, unlike null, which keeps them all; duplicate
        // names make no difference.
        Set selectedTasks = taskNames != null ? CollectionUtil.toSet(taskNames) : null;
        String id = UUID.randomUUID().toString();
        // A null or blank name falls back to the preset's name.
        if (name == null || StringChecks.isBlank(name)) {
            name = presetDef.name;
        }
        List tasks = presetDef.getTasks();
        ArrayList filteredTasks = new ArrayList();
        Iterator taskIterator = tasks.iterator();
        while (taskIterator.hasNext()) {
            Object next = taskIterator.next();
            if (selectedTasks == null || selectedTasks.contains(((PresetTask) next).name)) {
                filteredTasks.add(next);
            }
        }
        ArrayList configuredTasks = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredTasks, 10));
        Iterator filteredIterator = filteredTasks.iterator();
        while (filteredIterator.hasNext()) {
            PresetTask presetTask = (PresetTask) filteredIterator.next();
            // The task name, enabled flag and options are carried straight over from the preset
            // task.
            configuredTasks.add(new ConfiguredTask(presetTask.name, presetTask.enabled, presetTask.options, 24));
        }
        return new RunConfiguration(id, name, configuredTasks);
    }

    /**
     * Converts each entry into one PreferenceValue, chosen by the runtime type of its value and
     * keyed by the key's name, then writes the finished map to output in one call. If any entry is
     * rejected, nothing reaches output. The method never suspends and returns Unit.
     */
    @Override
    public Object writeTo(Object obj, OutputSink output, CoroutineContinuation continuation) {
        Map map = ((Preferences) obj).asMap();
        PreferenceMapBuilder mapBuilder = PreferenceMap.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PreferenceKey preferenceKey = (PreferenceKey) entry.getKey();
            Object value = entry.getValue();
            String keyName = preferenceKey.name;
            PreferenceValue preferenceValue;
            if (value instanceof Boolean) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setBoolean((Boolean) value);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setFloat(((Number) value).floatValue());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setDouble(((Number) value).doubleValue());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setInteger(((Number) value).intValue());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setLong(((Number) value).longValue());
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setString((String) value);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                // A Set is written as a string set, with its elements handed to addAllStrings.
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                StringSetBuilder stringSetBuilder = StringSet.newBuilder();
                stringSetBuilder.addAllStrings((Iterable) (Set) value);
                valueBuilder.setStringSet(stringSetBuilder);
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof byte[]) {
                PreferenceValueBuilder valueBuilder = PreferenceValue.newBuilder();
                valueBuilder.setBytes(ByteData.copyFrom((byte[]) value));
                preferenceValue = (PreferenceValue) valueBuilder.build();
            } else {
                // Any other value type, such as a List, is rejected, and its class name goes into
                // the message.
                Assertions.throwIllegalState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return null;
            }
            // The value comes first and the key name second.
            mapBuilder.putPreference(preferenceValue, keyName);
        }
        ((PreferenceMap) mapBuilder.build()).writeTo(output);
        return Unit.INSTANCE;
    }

    @Override
    public DensityScope getDefaultValue() {
        return defaultSize;
    }

    /**
     * Makes a new Preferences on every call, built with its flag true, the same flag readFrom's
     * result uses.
     */
    @Override
    public Object createDefault() {
        return new Preferences(true);
    }

    @Override
    public long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    /**
     * Reports no two values as equivalent, even the same object passed twice.
     */
    @Override
    public boolean isEquivalentFor(Object obj, Object obj2) {
        return false;
    }

    /**
     * Leaves the work entirely to the state's own clear.
     */
    @Override
    public void resetValue(ClearableState state) {
        state.clear();
    }

    /**
     * Parses the stream into a PreferenceMap, then rebuilds each entry into a Preferences that
     * starts with its flag false and is filled through setUnchecked. The getter for each entry is
     * chosen by the value's set case. The filled map is finally copied into a new Preferences
     * built with its flag true. Any throwable from parsing or conversion, including
     * DataCorruptionException, leaves through sneakyThrow unchanged rather than wrapped.
     */
    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        try {
            PreferenceMap preferenceMap = ProtoReader.parsePreferenceMap(fileInputStream);
            PreferencePair[] noPairs = new PreferencePair[0];
            Preferences preferences = new Preferences(false);
            PreferencePair[] pairs = Arrays.copyOf(noPairs, 0);
            preferences.checkNotFrozen();
            if (pairs.length > 0) {
                PreferencePair pair = pairs[0];
                throw null;
            }
            Map entries = preferenceMap.getPreferencesMap();
            entries.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                key.getClass();
                value.getClass();
                int valueCase = value.getValueCaseNumber();
                // A case number of 0 becomes -1 before any table lookup; other numbers are
                // translated through ValueCaseSwitch.mapping into the branch numbers below.
                switch (valueCase == 0 ? -1 : ValueCaseSwitch.mapping[CommonUtils.ordinalOf(valueCase)]) {
                    // An entry with no value set is treated as corrupt data, and the whole read
                    // fails rather than skipping that entry.
                    case -1:
                        throw new DataCorruptionException("Value case is null.", null);
                    case 1:
                        preferences.setUnchecked(new PreferenceKey(key), value.getBoolean());
                        break;
                    case 2:
                        preferences.setUnchecked(new PreferenceKey(key), value.getFloat());
                        break;
                    case 3:
                        preferences.setUnchecked(new PreferenceKey(key), value.getDouble());
                        break;
                    case 4:
                        preferences.setUnchecked(new PreferenceKey(key), value.getInteger());
                        break;
                    case 5:
                        preferences.setUnchecked(new PreferenceKey(key), value.getLong());
                        break;
                    case 6:
                        preferences.setUnchecked(new PreferenceKey(key), value.getString());
                        break;
                    // A string set is rebuilt as a Set from the stored string list.
                    case 7: {
                        PreferenceKey preferenceKey = new PreferenceKey(key);
                        ProtoStringList strings = value.getStringSet().getStringsList();
                        strings.getClass();
                        preferences.setUnchecked(preferenceKey, CollectionUtil.toSet(strings));
                        break;
                    }
                    case 8:
                        preferences.setUnchecked(new PreferenceKey(key), value.getBytes().k());
                        break;
                    case 9:
                        throw new DataCorruptionException("Value not set.", null);
                    default:
                        Assertions.throwNoWhenBranch();
                        return null;
                }
            }
            // The result is a new Preferences over a LinkedHashMap copy of the entries, which
            // keeps the order in which they were read.
            Map values = preferences.asMap();
            return new Preferences(new LinkedHashMap(values), true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return defaultLayoutDirection;
    }

    @Override
    public boolean isEquivalentTo(Object obj, Object obj2) {
        return false;
    }

    /**
     * Passes the work to FloatDefaults.animate. The suspension marker is returned as it is so the
     * caller suspends; any other result is replaced by Unit, which drops whatever value animate
     * returned.
     */
    @Override
    public Object runAnimation(FlowSource flowSource, Callback0 noArgCallback, Callback1 firstCallback, Callback1 secondCallback, Action2 action2, Callback2 twoArgCallback) {
        Object result = FloatDefaults.animate(flowSource, noArgCallback, firstCallback, secondCallback, action2, twoArgCallback);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /** The alignments that layouts name: Alignment.Center, Start, Top and CenterVertically. */
    public static final BiasAlignment center = alignCenter;
    public static final HorizontalBias start = horizontalBiasStart;
    public static final Alignment top = verticalBiasTop;
    public static final Alignment centerVertically = verticalBiasCenter;
    /**
     * rowCenter and centerVertically are the same object, verticalBiasCenter.
     */
    public static final Alignment rowCenter = verticalBiasCenter;
}
