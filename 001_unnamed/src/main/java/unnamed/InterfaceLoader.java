/*
 * Turns a project's interface.json, its optional language file and each imported JSON file into
 * one validated ProjectInfo, collecting errors and warnings as Issue objects instead of stopping
 * at the first problem. load reads and parses the main file, rejects any interface_version other
 * than 2, and picks translated strings for the current locale. It then feeds the main file and
 * each import through mergeSource into one MergeState, where the first definition of a name wins.
 * After merging it checks cross references, runs visitOption to find cycles among options, settles
 * task groups, attaches task labels to presets, and fills in controller, resource, app info and
 * telemetry defaults. Fatal problems return a ParseFailure; everything else becomes a ParseSuccess
 * carrying the full issue list.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.HttpUrl;

/**
 * Holds no state besides the ResourceSource it reads from, so each load call builds fresh
 * collections and reads every file again.
 */
public final class InterfaceLoader {
    public static final InterfaceLoaderCompanion Companion = new InterfaceLoaderCompanion();
    /**
     * Every file read in load and every folder listing used for resource discovery goes through
     * this source, with paths given like "interface.json" or "resource/base".
     */
    public final ResourceSource source;

    public InterfaceLoader(ResourceSource resourceSource) {
        this.source = resourceSource;
    }

    /**
     * Depth-first walk over the option graph; reports an error for every dependency cycle.
     * {@code visited} holds finished options, {@code visiting} the options on the current path.
     */
    public static final void visitOption(LinkedHashSet<String> visited, Map<String, OptionDef> options, LinkedHashSet<String> visiting, ArrayList<Issue> issues, String name) {
        // Names that are already finished, or that are not defined as options, are skipped.
        // References to undefined options are reported separately by load, so the walk only
        // follows edges between real options.
        if (!visited.contains(name) && options.containsKey(name)) {
            // add returns false when the name is already on the current path, which means the walk
            // came back to it: a cycle. For options A→B→A the path holds A and B, and the message
            // reads "A -> B -> A", filed under "option:A".
            if (!visiting.add(name)) {
                issues.add(IssueFactory.error(TextUtil.concat("option:", name),
                        IssueMessages.cyclicDependency(CollectionUtil.joinToString(visiting, " -> ", null, null, null, 62) + " -> " + name)));
                // Returning here leaves the name in visiting; it is removed when the outer frame
                // that first added it finishes.
                return;
            }
            OptionDef optionDef = options.get(name);
            if (optionDef != null) {
                // Each case of the option lists further options it depends on, and those are
                // visited recursively before this option is marked finished.
                Iterable cases = OptionCaseUtil.casesOf(optionDef);
                if (cases != null) {
                    for (OptionCase optionCase : (Iterable<OptionCase>) cases) {
                        Iterator iterator = optionCase.options.iterator();
                        while (iterator.hasNext()) {
                            visitOption(visited, options, visiting, issues, (String) iterator.next());
                        }
                    }
                }
            }
            // Taking the name off the path before marking it finished means a shared dependency
            // reached twice through different routes is not mistaken for a cycle, and each option
            // is walked only once.
            visiting.remove(name);
            visited.add(name);
        }
    }

    /**
     * Case and separator are ignored when comparing language tags: "zh_CN" and "zh-cn" both become
     * "zh-cn". Locale.ROOT keeps the lowercasing independent of the device locale, so a Turkish
     * locale cannot change "I".
     */
    public static final String normalizeId(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        String replace = lowerCase.replace('_', '-');
        return replace;
    }

    /**
     * Folds one parsed file into the shared MergeState and appends issues to list under the file
     * name str. Earlier files win every conflict, so interface.json, which load merges first,
     * overrides its imports, and earlier imports override later ones.
     */
    public static void mergeSource(MergeState mergeState, SourceBundle sourceBundle, String str, ArrayList<Issue> list) {
        ArrayList groups = (ArrayList) mergeState.groups;
        ArrayList globalOptions = (ArrayList) mergeState.globalOptions;
        ArrayList presets = (ArrayList) mergeState.presets;
        LinkedHashMap options = (LinkedHashMap) mergeState.options;
        // The bundle's own parse issues go first, so they appear before the merge conflicts found
        // for the same file.
        CollectionUtil.addAll(list, sourceBundle.issues);
        for (TaskDef taskDef : (List<TaskDef>) sourceBundle.tasks) {
            // taskNames keeps every accepted task name; a repeated task name is an error and the
            // later task is dropped.
            if (!((LinkedHashSet) mergeState.taskNames).add(taskDef.name)) {
                list.add(IssueFactory.error(str, IssueMessages.duplicate("task", taskDef.name)));
                continue;
            }
            ((ArrayList) mergeState.tasks).add(taskDef);
        }
        for (Map.Entry entry : (Set<Map.Entry>) sourceBundle.options.entrySet()) {
            String key = (String) entry.getKey();
            OptionDef value = (OptionDef) entry.getValue();
            // Options are keyed by name in an insertion-ordered map, so the first definition stays
            // and later duplicates are errors.
            if (options.containsKey(key)) {
                list.add(IssueFactory.error(str, IssueMessages.duplicate("option", key)));
                continue;
            }
            options.put(key, value);
        }
        Iterator iterator = sourceBundle.presets.iterator();
        nextPreset:
        while (iterator.hasNext()) {
            PresetDef presetDef = (PresetDef) iterator.next();
            int size = presets.size();
            // Presets have no name index, so each incoming preset is compared against all accepted
            // ones. A duplicate name only warns, and the later preset is dropped.
            for (int i = 0; i < size; i++) {
                if (((PresetDef) presets.get(i)).name.equals(presetDef.name)) {
                    list.add(IssueFactory.warning(str, IssueMessages.duplicate("preset", presetDef.name)));
                    continue nextPreset;
                }
            }
            presets.add(presetDef);
        }
        // Global options are merged as a list that keeps first-seen order, and repeats are ignored
        // without an issue. Whether they name real options is checked later in load.
        for (String str2 : (List<String>) sourceBundle.globalOptions) {
            if (!globalOptions.contains(str2)) {
                globalOptions.add(str2);
            }
        }
        nextGroup:
        for (GroupDef groupDef : (List<GroupDef>) sourceBundle.groups) {
            // Groups follow the same first-wins linear check as presets, also with only a warning.
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                if (((GroupDef) groups.get(i)).name.equals(groupDef.name)) {
                    list.add(IssueFactory.warning(str, IssueMessages.duplicate("group", groupDef.name)));
                    continue nextGroup;
                }
            }
            groups.add(groupDef);
        }
    }

    /**
     * Returns ParseFailure only when interface.json cannot be read or its interface version is
     * missing or not 2. Every other problem is recorded as an Issue, and loading goes on with
     * whatever could be used.
     */
    public final ParseOutcome load() {
        try {
            // The shared empty map and list serve as defaults for absent sections, so later code
            // never handles null collections.
            EmptyMap emptyMap = EmptyMap.INSTANCE;
            EmptyList emptyList = EmptyList.INSTANCE;
            ResourceSource source = this.source;
            // arrayList gathers every issue that reaches the caller; arrayList2 below holds only
            // the issues from parsing interface.json and is copied in after parsing.
            ArrayList<Issue> arrayList = new ArrayList<>();
            String interfaceText;
            try {
                // A read failure is fatal, because no project can be built without interface.json.
                interfaceText = source.readText("interface.json");
            } catch (Exception e) {
                String message = e.getMessage();
                arrayList.add(IssueFactory.error("interface.json", IssueMessages.readFailed(message != null ? message : "")));
                return new ParseFailure(arrayList);
            }
            ArrayList<Issue> arrayList2 = new ArrayList<>();
            TelemetryConfig telemetryConfig = null;
            ParsedInterface parsedInterface;
            parse:
            {
                JsonObject d2;
                try {
                    // asObject fails when the top level is not a JSON object, which lands in this
                    // catch just like a syntax error.
                    d2 = JsonParser.asObject(JsonFields.json.parseToJsonElement(interfaceText));
                } catch (Exception e) {
                    String message = e.getMessage();
                    arrayList2.add(IssueFactory.error("interface.json", IssueMessages.parseFailed(message == null ? "" : message)));
                    // On a parse error the result has a null version, so the version check below
                    // turns it into a ParseFailure that carries both the parse error and the
                    // missing-version error.
                    parsedInterface = new ParsedInterface(null, null, null, emptyList, emptyList, emptyList, emptyMap, emptyList, arrayList2, null);
                    break parse;
                }
                Object obj = d2.get("resource");
                // A missing or non-array "resource" value is treated as no resources, without an
                // issue.
                Iterable jsonArray = obj instanceof JsonArray ? (JsonArray) obj : null;
                Iterable resourceElements = jsonArray == null ? emptyList : jsonArray;
                ArrayList<ResourceEntry> arrayList3 = new ArrayList<>();
                for (JsonElement jsonElement : (Iterable<JsonElement>) resourceElements) {
                    // Each entry must be an object with a name and at least one path; entries
                    // failing either check are reported and skipped, which is not fatal.
                    JsonObject jsonObject = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
                    ResourceEntry resourceEntry;
                    if (jsonObject == null) {
                        arrayList2.add(IssueFactory.error("interface.json", IssueMessages.notAnObject("resource")));
                        resourceEntry = null;
                    } else {
                        String f2 = JsonFields.getString(jsonObject, "name");
                        if (f2 != null) {
                            Iterable g = JsonFields.getStringList(jsonObject, "path");
                            ArrayList<String> arrayList4 = new ArrayList<>(CollectionUtils.sizeOrDefault(g, 10));
                            for (String str3 : (Iterable<String>) g) {
                                // A leading "./" is stripped, so "./resource/base" and
                                // "resource/base" name the same folder.
                                arrayList4.add(StringUtil.removePrefix(str3, "./"));
                            }
                            // The check runs on the stripped list, so an empty path list makes the
                            // resource invalid.
                            if (arrayList4.isEmpty()) {
                                arrayList2.add(IssueFactory.error("interface.json", IssueMessages.emptyResourcePath(f2)));
                                resourceEntry = null;
                            } else {
                                String f3 = JsonFields.getString(jsonObject, "label");
                                String b2 = JsonFields.getDescription(jsonObject);
                                List g2 = JsonFields.getStringList(jsonObject, "option");
                                // The raw object is stored with the entry and later passed on to
                                // ResourceGroup. The option list is checked against the merged
                                // options only after all imports are merged.
                                resourceEntry = new ResourceEntry(f2, arrayList4, f3, b2, jsonObject, g2);
                            }
                        } else {
                            arrayList2.add(IssueFactory.error("interface.json", IssueMessages.missingField("resource", "name")));
                            resourceEntry = null;
                        }
                    }
                    if (resourceEntry != null) {
                        arrayList3.add(resourceEntry);
                    }
                }
                Object obj2 = d2.get("controller");
                Iterable jsonArray2 = obj2 instanceof JsonArray ? (JsonArray) obj2 : null;
                Iterable controllerElements = jsonArray2 == null ? emptyList : jsonArray2;
                ArrayList<ControllerDef> arrayList5 = new ArrayList<>();
                for (JsonElement jsonElement2 : (Iterable<JsonElement>) controllerElements) {
                    JsonObject jsonObject2 = jsonElement2 instanceof JsonObject ? (JsonObject) jsonElement2 : null;
                    ControllerDef controllerDef;
                    if (jsonObject2 == null) {
                        arrayList2.add(IssueFactory.error("interface.json", IssueMessages.notAnObject("controller")));
                        controllerDef = null;
                    } else {
                        // Controllers need both a name and a type; a missing type is reported
                        // together with the controller's name so the entry can be found.
                        String f4 = JsonFields.getString(jsonObject2, "name");
                        if (f4 == null) {
                            arrayList2.add(IssueFactory.error("interface.json", IssueMessages.missingField("controller", "name")));
                            controllerDef = null;
                        } else {
                            String f5 = JsonFields.getString(jsonObject2, "type");
                            if (f5 != null) {
                                Object obj3 = jsonObject2.get("display_short_side");
                                JsonPrimitive jsonPrimitive = obj3 instanceof JsonPrimitive ? (JsonPrimitive) obj3 : null;
                                String a2;
                                Integer shortSide;
                                // getContent takes the text of either a JSON number or a string,
                                // so 720 and "720" both give 720. Values such as "720px" or 720.5
                                // give null rather than an error.
                                if (jsonPrimitive != null && (a2 = jsonPrimitive.getContent()) != null) {
                                    shortSide = Strings.toIntOrNull(a2);
                                } else {
                                    shortSide = null;
                                }
                                Object obj4 = jsonObject2.get("display_long_side");
                                JsonPrimitive jsonPrimitive2 = obj4 instanceof JsonPrimitive ? (JsonPrimitive) obj4 : null;
                                String a3;
                                Integer longSide;
                                if (jsonPrimitive2 != null && (a3 = jsonPrimitive2.getContent()) != null) {
                                    longSide = Strings.toIntOrNull(a3);
                                } else {
                                    longSide = null;
                                }
                                Boolean displayRaw = JsonFields.getBoolean(jsonObject2, "display_raw");
                                // A display_raw that is absent, so getBoolean gives null, means
                                // false.
                                boolean raw = displayRaw != null ? displayRaw.booleanValue() : false;
                                controllerDef = new ControllerDef(f4, f5, shortSide, longSide, raw, jsonObject2);
                            } else {
                                arrayList2.add(IssueFactory.error("interface.json", IssueMessages.missingFieldFor("controller", "type", f4)));
                                controllerDef = null;
                            }
                        }
                    }
                    if (controllerDef != null) {
                        arrayList5.add(controllerDef);
                    }
                }
                JsonMapBuilder jsonMapBuilder = new JsonMapBuilder();
                Object obj5 = d2.get("languages");
                // Language entries map a language tag to a file path. Values that are objects,
                // arrays or null are warned about and skipped.
                JsonObject jsonObject3 = obj5 instanceof JsonObject ? (JsonObject) obj5 : null;
                if (jsonObject3 != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) jsonObject3).entrySet()) {
                        String key = (String) entry.getKey();
                        JsonElement value = (JsonElement) entry.getValue();
                        JsonPrimitive jsonPrimitive3 = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                        String a4 = (jsonPrimitive3 != null && !(jsonPrimitive3 instanceof JsonNull)) ? jsonPrimitive3.getContent() : null;
                        if (a4 != null) {
                            jsonMapBuilder.put(key, a4);
                        } else {
                            arrayList2.add(IssueFactory.warning("interface.json", IssueMessages.invalidLanguageEntry(key)));
                        }
                    }
                }
                JsonMapBuilder b3 = jsonMapBuilder.build();
                String f6 = JsonFields.getString(d2, "name");
                String f7 = JsonFields.getString(d2, "version");
                // interface_version accepts 2 or "2". A value that is not a whole number, such as
                // 2.5, leaves the version null, and it is later reported as missing.
                Object obj6 = d2.get("interface_version");
                JsonPrimitive jsonPrimitive4 = obj6 instanceof JsonPrimitive ? (JsonPrimitive) obj6 : null;
                Long interfaceVersion;
                if (jsonPrimitive4 != null) {
                    String versionText = jsonPrimitive4 instanceof JsonNull ? null : jsonPrimitive4.getContent();
                    interfaceVersion = versionText != null ? Strings.toLongOrNull(versionText) : null;
                } else {
                    interfaceVersion = null;
                }
                JsonElement jsonElement3 = (JsonElement) d2.get("agent");
                List list3;
                agents:
                {
                    Iterable agentElements;
                    if (jsonElement3 instanceof JsonArray) {
                        agentElements = (List) jsonElement3;
                    } else {
                        // An "agent" value that is neither an array nor an object, including an
                        // absent one, means no agents.
                        if (!(jsonElement3 instanceof JsonObject)) {
                            list3 = emptyList;
                            break agents;
                        }
                        // a single agent object is treated like a one-element array
                        agentElements = ListFactory.listOf(jsonElement3);
                    }
                    ArrayList<AgentDef> arrayList6 = new ArrayList<>();
                    for (JsonElement jsonElement4 : (Iterable<JsonElement>) agentElements) {
                        JsonObject jsonObject4 = jsonElement4 instanceof JsonObject ? (JsonObject) jsonElement4 : null;
                        AgentDef agentDef = null;
                        if (jsonObject4 == null) {
                            arrayList2.add(IssueFactory.error("interface.json", IssueMessages.notAnObject("agent")));
                        } else {
                            String f8 = JsonFields.getString(jsonObject4, "child_exec");
                            // A blank child_exec counts as missing, so that agent is reported and
                            // dropped.
                            if (f8 != null && StringUtil.isBlank(f8)) {
                                f8 = null;
                            }
                            if (f8 != null) {
                                agentDef = new AgentDef(f8, JsonFields.getStringList(jsonObject4, "child_args"));
                            } else {
                                arrayList2.add(IssueFactory.error("interface.json", IssueMessages.missingField("agent", "child_exec")));
                            }
                        }
                        if (agentDef != null) {
                            arrayList6.add(agentDef);
                        }
                    }
                    list3 = arrayList6;
                }
                // Imported file names get the same "./" stripping as resource paths.
                Iterable g3 = JsonFields.getStringList(d2, "import");
                ArrayList<String> arrayList7 = new ArrayList<>(CollectionUtils.sizeOrDefault(g3, 10));
                for (String str4 : (Iterable<String>) g3) {
                    arrayList7.add(StringUtil.removePrefix(str4, "./"));
                }
                parsedInterface = new ParsedInterface(f6, f7, interfaceVersion, arrayList3, arrayList5, list3, b3, arrayList7, arrayList2, d2);
            }
            // Parsing issues join the main list before the version check, so a failure still
            // reports them.
            CollectionUtil.addAll(arrayList, parsedInterface.issues);
            Long l = parsedInterface.interfaceVersion;
            // Only interface version 2 is accepted; a missing version and any other number both
            // stop loading here.
            if (l == null || l.longValue() != 2L) {
                arrayList.add(IssueFactory.error("interface.json", l == null ? IssueMessages.missingInterfaceVersion() : IssueMessages.unsupportedInterfaceVersion(l.longValue())));
                return new ParseFailure(arrayList);
            }
            Map languages = parsedInterface.languages;
            Map strings;
            resolveLanguage:
            {
                // Without a languages section no language file is read, and strings stays empty.
                if (!languages.isEmpty()) {
                    // Matching runs in three passes: exact tag, then same primary subtag, then the
                    // first declared key. With a current tag of "zh-CN" and keys "en_US" and
                    // "zh_TW", the exact pass finds nothing, and the second pass picks "zh_TW"
                    // because both start with "zh".
                    String n2 = normalizeId(LocaleInfo.currentLanguageTag());
                    String str5 = null;
                    // The first match wins, so keys that normalize to the same tag are decided by
                    // the map's iteration order.
                    for (Object key : (Iterable) languages.keySet()) {
                        if (normalizeId((String) key).equals(n2)) {
                            str5 = (String) key;
                            break;
                        }
                    }
                    if (str5 == null) {
                        // fall back to a language with the same primary subtag, then to the first one
                        for (Object key : (Iterable) languages.keySet()) {
                            if (StringUtil.substringBefore(normalizeId((String) key), '-').equals(StringUtil.substringBefore(n2, '-'))) {
                                str5 = (String) key;
                                break;
                            }
                        }
                        if (str5 == null) {
                            str5 = (String) CollectionUtil.first((Iterable) languages.keySet());
                        }
                    }
                    // The chosen key always comes from the map's own key set, so getValue cannot
                    // miss here.
                    String str6 = (String) MapUtil.getValue(str5, languages);
                    String W = StringUtil.removePrefix(str6, "./");
                    readLanguage:
                    {
                        String c3;
                        try {
                            // A language file that cannot be read only warns, and leaving this
                            // block falls through to the empty strings assignment after it. A file
                            // that reads but does not parse is an error instead. Either way,
                            // loading continues with no strings.
                            c3 = source.readText(W);
                        } catch (Exception e3) {
                            String message3 = e3.getMessage();
                            arrayList.add(IssueFactory.warning(W, IssueMessages.languageReadFailed(message3 == null ? "" : message3)));
                            break readLanguage;
                        }
                        JsonObject d3;
                        try {
                            d3 = JsonParser.asObject(JsonFields.json.parseToJsonElement(c3));
                        } catch (Exception e2) {
                            String message2 = e2.getMessage();
                            arrayList.add(IssueFactory.error(W, IssueMessages.languageParseFailed(message2 == null ? "" : message2)));
                            strings = emptyMap;
                            break resolveLanguage;
                        }
                        JsonMapBuilder jsonMapBuilder2 = new JsonMapBuilder();
                        // Only primitive, non-null values become strings; nested objects and
                        // arrays in the language file are dropped without an issue.
                        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) d3).entrySet()) {
                            String key2 = (String) entry2.getKey();
                            JsonElement value2 = (JsonElement) entry2.getValue();
                            JsonPrimitive jsonPrimitive5 = value2 instanceof JsonPrimitive ? (JsonPrimitive) value2 : null;
                            if (jsonPrimitive5 != null) {
                                String a5 = jsonPrimitive5 instanceof JsonNull ? null : jsonPrimitive5.getContent();
                                if (a5 != null) {
                                    jsonMapBuilder2.put(key2, a5);
                                }
                            }
                        }
                        strings = jsonMapBuilder2.build();
                        break resolveLanguage;
                    }
                }
                strings = emptyMap;
            }
            // One resolver is used for the main file, every import, resource labels and app info,
            // and it is given the same issue list that is returned to the caller.
            NameResolver nameResolver = new NameResolver(strings, this, arrayList, 12);
            // MergeState starts empty. The aliases below refer to its collections, which
            // mergeSource fills in place, so they see every merged entry.
            MergeState mergeState = new MergeState(1);
            ArrayList presets = (ArrayList) mergeState.presets;
            ArrayList globalOptions = (ArrayList) mergeState.globalOptions;
            ArrayList tasks = (ArrayList) mergeState.tasks;
            LinkedHashMap options = (LinkedHashMap) mergeState.options;
            JsonObject jsonObject5 = parsedInterface.raw;
            // interface.json is merged before any import, which gives its definitions priority in
            // every first-wins conflict.
            if (jsonObject5 != null) {
                mergeSource(mergeState, JsonFields.parseSource("interface.json", jsonObject5, nameResolver), "interface.json", arrayList);
            }
            // Imports are processed in declared order. One that cannot be read is skipped with a
            // warning, and one that does not parse contributes only its parse error through
            // mergeSource.
            for (String str7 : (List<String>) parsedInterface.imports) {
                String c4;
                try {
                    c4 = source.readText(str7);
                } catch (Exception e5) {
                    String message5 = e5.getMessage();
                    if (message5 == null) {
                        message5 = "";
                    }
                    arrayList.add(IssueFactory.warning(str7, IssueMessages.importReadFailed(message5)));
                    continue;
                }
                SourceBundle sourceBundle;
                parseImport:
                {
                    JsonObject d4;
                    try {
                        d4 = JsonParser.asObject(JsonFields.json.parseToJsonElement(c4));
                    } catch (Exception e4) {
                        String message4 = e4.getMessage();
                        if (message4 == null) {
                            message4 = "";
                        }
                        List importIssues = ListFactory.listOf(IssueFactory.error(str7, IssueMessages.parseFailed(message4)));
                        sourceBundle = new SourceBundle(emptyList, emptyMap, emptyList, emptyList, emptyList, importIssues);
                        break parseImport;
                    }
                    sourceBundle = JsonFields.parseSource(str7, d4, nameResolver);
                }
                mergeSource(mergeState, sourceBundle, str7, arrayList);
            }
            // Missing tasks only warn, so a project with no tasks still loads.
            if (tasks.isEmpty()) {
                arrayList.add(IssueFactory.warning("interface.json", IssueMessages.noTasks()));
            }
            // Unknown option references are errors here, while unknown task references in presets
            // and unknown group references in tasks below are only warnings. In all these cases
            // loading goes on.
            for (String str8 : (List<String>) globalOptions) {
                if (!options.containsKey(str8)) {
                    arrayList.add(IssueFactory.error("global_option", IssueMessages.unknownReference("option", str8)));
                }
            }
            List resourceEntries = parsedInterface.resources;
            for (ResourceEntry resourceEntry2 : (List<ResourceEntry>) resourceEntries) {
                for (String str9 : (List<String>) resourceEntry2.options) {
                    if (!options.containsKey(str9)) {
                        arrayList.add(IssueFactory.error("resource:".concat(resourceEntry2.name), IssueMessages.unknownReference("option", str9)));
                    }
                }
            }
            for (TaskDef taskDef : (List<TaskDef>) tasks) {
                for (String str10 : (List<String>) taskDef.options) {
                    if (!options.containsKey(str10)) {
                        arrayList.add(IssueFactory.error("task:".concat(taskDef.name), IssueMessages.unknownReference("option", str10)));
                    }
                }
            }
            // Option cases can refer to other options; an unknown name here is reported with both
            // option and case, as in "option:mode/case:fast".
            for (OptionDef optionDef : (Collection<OptionDef>) options.values()) {
                for (OptionCase optionCase : (List<OptionCase>) OptionCaseUtil.casesOf(optionDef)) {
                    for (String str11 : (List<String>) optionCase.options) {
                        if (!options.containsKey(str11)) {
                            arrayList.add(IssueFactory.error("option:" + optionDef.getName() + "/case:" + optionCase.name, IssueMessages.unknownReference("option", str11)));
                        }
                    }
                }
            }
            // linkedHashSet is the current path and linkedHashSet2 the finished set. Both are
            // shared across all start names, so an option finished from one start name is skipped
            // from every later one.
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
            LinkedHashSet<String> linkedHashSet2 = new LinkedHashSet<>();
            for (String str12 : (Set<String>) options.keySet()) {
                visitOption(linkedHashSet2, options, linkedHashSet, arrayList, str12);
            }
            // These are the task names after merging, used to flag preset entries that point at no
            // task.
            LinkedHashSet<String> linkedHashSet3 = new LinkedHashSet<>();
            for (TaskDef taskDef : (List<TaskDef>) tasks) {
                linkedHashSet3.add(taskDef.name);
            }
            for (PresetDef presetDef2 : (List<PresetDef>) presets) {
                Iterable presetTasks = presetDef2.tasks;
                ArrayList arrayList8 = new ArrayList<>();
                // Unknown preset tasks are warned about but stay in the preset; further down they
                // get their own name as label.
                for (Object obj7 : presetTasks) {
                    if (!linkedHashSet3.contains(((PresetTask) obj7).name)) {
                        arrayList8.add(obj7);
                    }
                }
                for (Object obj7 : arrayList8) {
                    PresetTask presetTask = (PresetTask) obj7;
                    arrayList.add(IssueFactory.warning("preset:".concat(presetDef2.name), IssueMessages.unknownReference("task", presetTask.name)));
                }
            }
            ArrayList groups = (ArrayList) mergeState.groups;
            GroupedTasks groupedTasks;
            if (groups.isEmpty()) {
                // without declared groups every task is ungrouped
                ArrayList<TaskDef> arrayList9 = new ArrayList<>(CollectionUtils.sizeOrDefault(tasks, 10));
                for (TaskDef taskDef2 : (List<TaskDef>) tasks) {
                    // Any group names a task lists are cleared because there is nothing to match
                    // them against, and no issue is raised.
                    if (!taskDef2.groups.isEmpty()) {
                        taskDef2 = TaskDef.withGroups(taskDef2, emptyList);
                    }
                    arrayList9.add(taskDef2);
                }
                // The fallback group is added only when there is at least one task, so a project
                // without tasks gets no groups at all.
                List list = arrayList9.isEmpty() ? emptyList : ListFactory.listOf(new GroupDef("未分组", null, null, null, false, 30));
                groupedTasks = new GroupedTasks(arrayList9, list);
            } else {
                // These are the declared group names, used for membership checks.
                LinkedHashSet<String> groupNames = new LinkedHashSet<>();
                for (GroupDef groupDef : (List<GroupDef>) groups) {
                    groupNames.add(groupDef.name);
                }
                ArrayList<TaskDef> arrayList9 = new ArrayList<>(CollectionUtils.sizeOrDefault(tasks, 10));
                boolean needsUngrouped = false;
                // Each task keeps only its known groups. With a declared group "daily" and a task
                // listing "daily" and "weekly", "weekly" is warned about and the task is rebuilt
                // with just "daily". A task whose list ends up empty, including one that listed
                // none, sets needsUngrouped.
                for (TaskDef taskDef2 : (List<TaskDef>) tasks) {
                    List taskGroups = taskDef2.groups;
                    ArrayList knownGroups = new ArrayList<>();
                    for (Object group : taskGroups) {
                        if (groupNames.contains((String) group)) {
                            knownGroups.add(group);
                        }
                    }
                    ArrayList unknownGroups = new ArrayList<>();
                    for (Object group : taskGroups) {
                        if (!groupNames.contains((String) group)) {
                            unknownGroups.add(group);
                        }
                    }
                    for (Object group : unknownGroups) {
                        arrayList.add(IssueFactory.warning("task:".concat(taskDef2.name), IssueMessages.unknownReference("group", (String) group)));
                    }
                    if (knownGroups.isEmpty()) {
                        needsUngrouped = true;
                    }
                    // The task is copied only when something was removed, so unchanged tasks stay
                    // the same objects.
                    if (knownGroups.size() != taskGroups.size()) {
                        taskDef2 = TaskDef.withGroups(taskDef2, knownGroups);
                    }
                    arrayList9.add(taskDef2);
                }
                // The fallback group goes after all declared groups, and only when some task needs
                // it.
                ArrayList groupList = needsUngrouped ? CollectionUtil.plus(groups, new GroupDef("未分组", null, null, null, false, 30)) : groups;
                groupedTasks = new GroupedTasks(arrayList9, groupList);
            }
            List list7 = (List) groupedTasks.tasks;
            List list8 = (List) groupedTasks.groups;
            // The label map is sized for all tasks, with 16 as the lower bound.
            int capacity = MapUtil.mapCapacity(CollectionUtils.sizeOrDefault(list7, 10));
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // Task names are unique after merging, so each name maps to its own label.
            for (TaskDef taskDef3 : (List<TaskDef>) list7) {
                linkedHashMap.put(taskDef3.name, taskDef3.label);
            }
            ArrayList<PresetDef> presetList = new ArrayList<>(CollectionUtils.sizeOrDefault(presets, 10));
            for (PresetDef presetDef3 : (List<PresetDef>) presets) {
                Iterable presetTasks = presetDef3.tasks;
                ArrayList<PresetTask> labelledTasks = new ArrayList<>(CollectionUtils.sizeOrDefault(presetTasks, 10));
                // Each preset entry is rebuilt with the task's label. When the task is unknown or
                // has no label, the task name is used, so a preset entry for "collect" with no
                // matching task shows "collect".
                for (PresetTask presetTask : (Iterable<PresetTask>) presetTasks) {
                    String taskName = presetTask.name;
                    String label = linkedHashMap.get(taskName);
                    String taskLabel = label == null ? taskName : label;
                    boolean enabled = presetTask.enabled;
                    Map taskOptions = presetTask.options;
                    labelledTasks.add(new PresetTask(taskName, enabled, taskOptions, taskLabel));
                }
                presetList.add(new PresetDef(presetDef3.name, presetDef3.label, presetDef3.description, labelledTasks, presetDef3.icon));
            }
            String name = parsedInterface.name;
            // A missing project name falls back to the name the source supplies.
            String projectName = name == null ? source.defaultName() : name;
            ControllerDef adbController = null;
            for (Object controller : (List) parsedInterface.controllers) {
                // The first controller whose type equals "Adb" ignoring case is used. Later ADB
                // controllers remain in the controller list passed to ProjectInfo.
                if (((ControllerDef) controller).type.equalsIgnoreCase("Adb")) {
                    adbController = (ControllerDef) controller;
                    break;
                }
            }
            ControllerDef adbDevice;
            // Without one, a warning is added and a default controller named "Android" with type
            // "ADB" and an empty config is used, so the rest of the result stays complete.
            if (adbController == null) {
                arrayList.add(IssueFactory.warning("interface.json", IssueMessages.missingAdbController()));
                JsonObject emptyConfig = new JsonObject(emptyMap);
                adbDevice = new ControllerDef("Android", "ADB", null, null, false, emptyConfig);
            } else {
                // A field-by-field copy gives ProjectInfo its own ControllerDef instance.
                adbDevice = new ControllerDef(adbController.name, adbController.type, adbController.displayShortSide, adbController.displayLongSide, adbController.displayRaw, adbController.raw);
            }
            ArrayList<ResourceGroup> arrayList10 = new ArrayList<>(CollectionUtils.sizeOrDefault(resourceEntries, 10));
            for (ResourceEntry resourceEntry3 : (List<ResourceEntry>) resourceEntries) {
                // The translated label is used when the resolver returns one; otherwise the
                // resource name is used.
                String str14 = nameResolver.translate(resourceEntry3.label);
                if (str14 == null) {
                    str14 = resourceEntry3.name;
                }
                // Unknown option names were reported as errors above; here they are dropped, so
                // the group lists only merged options.
                ArrayList knownOptions = new ArrayList<>();
                for (Object option : (Iterable) resourceEntry3.options) {
                    if (options.containsKey((String) option)) {
                        knownOptions.add(option);
                    }
                }
                arrayList10.add(new ResourceGroup(resourceEntry3.name, resourceEntry3.paths, str14, resourceEntry3.raw, resourceEntry3.description, knownOptions));
            }
            // An empty list is turned into null, so the next branch discovers resources from
            // folders instead.
            if (arrayList10.isEmpty()) {
                arrayList10 = null;
            }
            List list9;
            if (arrayList10 == null) {
                // no resources declared: use the non-empty folders below "resource"
                List list2;
                try {
                    // Only folders under "resource" whose own listing is not empty count. A
                    // listing failure anywhere, in the top folder or in a subfolder, drops
                    // discovery to an empty list with a warning, and the no-resources warning then
                    // follows as well.
                    Iterable b4 = source.list("resource");
                    ArrayList arrayList12 = new ArrayList<>();
                    for (Object str15 : b4) {
                        if (!source.list("resource/" + (String) str15).isEmpty()) {
                            arrayList12.add(str15);
                        }
                    }
                    list2 = arrayList12;
                } catch (Exception e6) {
                    String message6 = e6.getMessage();
                    arrayList.add(IssueFactory.warning("resource", IssueMessages.resourceListFailed(message6 == null ? "" : message6)));
                    list2 = emptyList;
                }
                if (list2.isEmpty()) {
                    arrayList.add(IssueFactory.warning("resource", IssueMessages.noResources()));
                    list9 = emptyList;
                } else {
                    // "base" is treated as a shared layer: it becomes its own group first and,
                    // when present, is also the first path of every other group. For folders
                    // "base", "global" and "cn", the result is base [resource/base], then cn
                    // [resource/base, resource/cn] and global [resource/base, resource/global],
                    // with the others sorted by name. With only "base", just the base group is
                    // produced.
                    boolean contains = list2.contains("base");
                    ArrayList arrayList13 = new ArrayList<>();
                    for (Object next2 : list2) {
                        if (!StringPredicates.areEqual((String) next2, "base")) {
                            arrayList13.add(next2);
                        }
                    }
                    List sortedFolders = CollectionUtil.sorted(arrayList13);
                    ArrayList<ResourceGroup> arrayList14 = new ArrayList<>();
                    list9 = arrayList14;
                    if (contains) {
                        arrayList14.add(new ResourceGroup("base", ListFactory.listOf("resource/base")));
                    }
                    for (String str16 : (List<String>) sortedFolders) {
                        List paths = contains ? ListFactory.listOfAll(new String[]{"resource/base", TextUtil.concat("resource/", str16)})
                                : ListFactory.listOf("resource/" + str16);
                        arrayList14.add(new ResourceGroup(str16, paths));
                    }
                }
            } else {
                list9 = arrayList10;
            }
            ArrayList arrayList15 = new ArrayList<>();
            // Only global options that name a merged option are passed on; unknown ones were
            // reported above.
            for (Object obj8 : (List) globalOptions) {
                if (options.containsKey((String) obj8)) {
                    arrayList15.add(obj8);
                }
            }
            JsonObject jsonObject6 = parsedInterface.raw;
            AppInfo appInfo;
            if (jsonObject6 != null) {
                // The welcome text is resolved through the name resolver for display, but the hash
                // below is taken from the raw field.
                String f9 = JsonFields.getString(jsonObject6, "welcome");
                String o = nameResolver.resolveContent(f9);
                String welcomeHash;
                if (f9 != null) {
                    String f10 = JsonFields.getString(jsonObject6, "version");
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = TextUtil.concat(f9, "@", f10 == null ? "" : f10).getBytes(DefaultCharsets.DEFAULT);
                    byte[] digest = messageDigest.digest(bytes);
                    // the first 8 bytes of the digest identify the welcome text
                    List prefix;
                    // SHA-256 digests are 32 bytes, so this first branch is the one taken; the
                    // other branches copy shorter digests whole.
                    if (8 < digest.length) {
                        ArrayList<Byte> firstBytes = new ArrayList<>(8);
                        int i2 = 0;
                        for (byte b5 : digest) {
                            firstBytes.add(Byte.valueOf(b5));
                            if (++i2 == 8) {
                                break;
                            }
                        }
                        prefix = firstBytes;
                    } else {
                        int length = digest.length;
                        if (length != 0) {
                            if (length != 1) {
                                ArrayList<Byte> allBytes = new ArrayList<>(digest.length);
                                for (byte b6 : digest) {
                                    allBytes.add(Byte.valueOf(b6));
                                }
                                prefix = allBytes;
                            } else {
                                prefix = ListFactory.listOf(digest[0]);
                            }
                        } else {
                            prefix = EmptyList.INSTANCE;
                        }
                    }
                    // Each prefix byte is formatted by ByteFormatter, and the results are joined
                    // with no separator.
                    welcomeHash = CollectionUtil.joinToString(prefix, "", null, null, new ByteFormatter(9), 30);
                } else {
                    welcomeHash = null;
                }
                String o2 = nameResolver.resolveContent(JsonFields.getString(jsonObject6, "description"));
                String o3 = nameResolver.resolveContent(JsonFields.getString(jsonObject6, "contact"));
                String o4 = nameResolver.resolveContent(JsonFields.getString(jsonObject6, "license"));
                // The translated github value is kept only if UrlChecks accepts it, while the
                // repository below is taken from the untranslated value.
                String J2 = nameResolver.translate(JsonFields.getString(jsonObject6, "github"));
                String github = J2 != null && UrlChecks.isValid(J2) ? J2 : null;
                String f11 = JsonFields.getString(jsonObject6, "github");
                String repository;
                if (f11 != null) {
                    // "owner/repo" of a github.com URL
                    HttpUrl uri = HttpUrl.parse(f11);
                    if (uri == null || !StringPredicates.areEqual(uri.host(), "github.com")) {
                        repository = null;
                    } else {
                        String owner = (String) CollectionUtil.getOrNull(0, uri.pathSegments());
                        if (owner != null) {
                            if (StringUtil.isBlank(owner)) {
                                owner = null;
                            }
                            if (owner != null) {
                                String str18 = (String) CollectionUtil.getOrNull(1, uri.pathSegments());
                                if (str18 != null) {
                                    String repo = StringUtil.removeSuffix(str18, ".git");
                                    if (StringUtil.isBlank(repo)) {
                                        repo = null;
                                    }
                                    if (repo != null) {
                                        repository = TextUtil.concat(owner, "/", repo);
                                    } else {
                                        repository = null;
                                    }
                                } else {
                                    repository = null;
                                }
                            } else {
                                repository = null;
                            }
                        } else {
                            repository = null;
                        }
                    }
                    if (repository == null || StringUtil.isBlank(repository)) {
                        repository = null;
                    }
                } else {
                    repository = null;
                }
                String f12 = JsonFields.getString(jsonObject6, "mirrorchyan_rid");
                String rid;
                // The value is trimmed, and a blank result becomes null.
                if (f12 == null || (rid = StringUtil.trim(f12).toString()) == null || StringUtil.isBlank(rid)) {
                    rid = null;
                }
                appInfo = new AppInfo(o, welcomeHash, o2, o3, o4, github, repository, rid);
            } else {
                appInfo = new AppInfo();
            }
            // Telemetry is set only when telemetry.sentry is an object with a non-blank dsn;
            // otherwise telemetryConfig stays null.
            if (jsonObject6 != null) {
                Object obj9 = jsonObject6.get("telemetry");
                JsonObject jsonObject7 = obj9 instanceof JsonObject ? (JsonObject) obj9 : null;
                JsonElement jsonElement8 = jsonObject7 != null ? (JsonElement) jsonObject7.get("sentry") : null;
                JsonObject jsonObject9 = jsonElement8 instanceof JsonObject ? (JsonObject) jsonElement8 : null;
                if (jsonObject9 != null) {
                    String dsn = JsonFields.getString(jsonObject9, "dsn");
                    if (dsn != null) {
                        if (StringUtil.isBlank(dsn)) {
                            dsn = null;
                        }
                        if (dsn != null) {
                            Boolean a6 = JsonFields.getBoolean(jsonObject9, "tracing");
                            // tracing defaults to true when absent.
                            boolean booleanValue = a6 != null ? a6.booleanValue() : true;
                            String f13 = JsonFields.getString(jsonObject9, "traces_sample_rate");
                            double sampleRate;
                            if (f13 != null) {
                                Double d5;
                                try {
                                    // The rate is read as text and parsed only when it looks
                                    // numeric. Out-of-range values are clamped, so "1.5" gives 1.0
                                    // and "-0.2" gives 0.0, while an absent or unparsable value
                                    // means 1.0.
                                    if (NumberStrings.isNumber(f13)) {
                                        d5 = Double.parseDouble(f13);
                                    } else {
                                        d5 = null;
                                    }
                                } catch (NumberFormatException unused) {
                                    d5 = null;
                                }
                                if (d5 != null) {
                                    sampleRate = RangesKt.coerceIn(d5.doubleValue(), 0.0, 1.0);
                                } else {
                                    sampleRate = 1.0;
                                }
                            } else {
                                sampleRate = 1.0;
                            }
                            String f14 = JsonFields.getString(jsonObject9, "environment");
                            // A blank environment is stored as null.
                            String environment = f14 != null && !StringUtil.isBlank(f14) ? f14 : null;
                            telemetryConfig = new TelemetryConfig(dsn, booleanValue, sampleRate, environment);
                        }
                    }
                }
            }
            String version = parsedInterface.version;
            List agents = parsedInterface.agents;
            // options is the merged map itself, including options no task uses. strings is the
            // chosen language map, which is empty when none was loaded.
            ProjectInfo projectInfo = new ProjectInfo(projectName, version, adbDevice, list9, list7, list8, options, arrayList15, presetList, agents, appInfo, telemetryConfig, strings, parsedInterface.controllers);
            // The success result still carries every warning and non-fatal error collected along
            // the way.
            return new ParseSuccess(projectInfo, arrayList);
        } catch (Throwable thrown) {
            // checked exceptions (such as from MessageDigest) are passed on unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because T is erased, the cast is unchecked and does nothing at run time, so any Throwable is
     * thrown as is without the compiler requiring a throws clause. The RuntimeException return
     * type only lets callers write "throw sneakyThrow(...)", so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
