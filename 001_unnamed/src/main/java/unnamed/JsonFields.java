/*
 * Turns the JSON of one project source, interface.json or an import, into plain definitions.
 * parseSource walks the task, option, preset and group sections and builds TaskDef, OptionDef,
 * PresetDef and GroupDef values. Each problem it finds is added as an error Issue to one list
 * instead of being thrown, so a bad entry leaves the others loaded. Labels go through the
 * resolver's translate and descriptions through resolveContent. The small getters read fields
 * leniently, so a field of the wrong shape reads as null or empty.
 */
package unnamed;

import com.cyrelio.maafw.domain.OptionValue$Inputs;
import com.cyrelio.maafw.domain.OptionValue$MultipleCases;
import com.cyrelio.maafw.domain.OptionValue$SingleCase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Reads fields of a project's JSON, and the tasks, options, presets, global options and groups
 * that interface.json and each import define.
 */
public final class JsonFields {
    /**
     * The library's default Json configuration.
     */
    public static final Json json = Json.Default;

    private JsonFields() {
    }

    /** The text of a field that holds a string, number or boolean; null otherwise. */
    public static String getString(JsonObject object, String key) {
        // An absent key gives null from the map, which text also turns into null; a number reads
        // as its written text.
        return text((JsonElement) object.get(key));
    }

    public static Boolean getBoolean(JsonObject object, String key) {
        Object element = object.get(key);
        // JsonNull is a JsonPrimitive whose content is not a boolean, so null, absent and
        // non-boolean fields all give null.
        return element instanceof JsonPrimitive ? JsonElementKt.getBooleanOrNull((JsonPrimitive) element) : null;
    }

    /** The texts of an array field; a single text counts as a list of one. */
    public static List<String> getStringList(JsonObject object, String key) {
        Object element = object.get(key);
        ArrayList<String> list = new ArrayList<>();
        // An array keeps its text items in order and drops the rest: ["a", 1, null, {}] gives
        // ["a", "1"].
        if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                String text = text(item);
                if (text != null) {
                    list.add(text);
                }
            }
        } else {
            // Outside an array, a text gives a list of one, while an absent, null or object field
            // gives an empty list.
            String text = text((JsonElement) element);
            if (text != null) {
                list.add(text);
            }
        }
        return list;
    }

    /** The description: a text, or an array of lines. */
    public static String getDescription(JsonObject object) {
        // Array lines are joined with newlines, so ["Line one", "Line two"] becomes one two-line
        // text; any other shape falls back to getString.
        return object.get("description") instanceof JsonArray ? String.join("\n", getStringList(object, "description")) : getString(object, "description");
    }

    private static String text(JsonElement element) {
        // JsonNull is excluded because it is a JsonPrimitive whose content is the text null;
        // strings come back without their quotes.
        return element instanceof JsonPrimitive && !(element instanceof JsonNull) ? ((JsonPrimitive) element).getContent() : null;
    }

    /** The objects of an array field; other entries are reported. */
    private static List<JsonObject> objects(JsonObject object, String key, String kind, String location, List issues) {
        ArrayList<JsonObject> list = new ArrayList<>();
        // A missing or non-array field gives an empty list and no issue; only entries inside an
        // array are checked.
        Object element = object.get(key);
        if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                if (item instanceof JsonObject) {
                    list.add((JsonObject) item);
                } else {
                    // One error is added for each bad entry, and the valid objects around it are
                    // still returned.
                    issues.add(IssueFactory.error(location, IssueMessages.notAnObject(kind)));
                }
            }
        }
        return list;
    }

    /** Parses one source file; entries without a name, or of an unknown kind, are reported and left out. */
    public static SourceBundle parseSource(String location, JsonObject root, NameResolver resolver) {
        // Issues from every section go into this one list, in the order they are found.
        ArrayList issues = new ArrayList();
        ArrayList<TaskDef> tasks = new ArrayList<>();
        for (JsonObject task : objects(root, "task", "task", location, issues)) {
            String name = getString(task, "name");
            // A task without a name is reported and skipped, and none of its other fields are
            // read.
            if (name == null) {
                issues.add(IssueFactory.error(location, IssueMessages.missingField("task", "name")));
                continue;
            }
            // The raw JSON object is passed as the last argument, next to the parsed fields.
            tasks.add(new TaskDef(name, resolver.translate(getString(task, "label")), getStringList(task, "option"), getStringList(task, "group"),
                    getStringList(task, "resource"), getStringList(task, "controller"), task));
        }
        // Options come as a JSON object keyed by name, and LinkedHashMap keeps that key order.
        LinkedHashMap<String, OptionDef> options = new LinkedHashMap<>();
        Object optionElement = root.get("option");
        // An option section that is an array, or is absent, yields no options and no issue.
        if (optionElement instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) optionElement).entrySet()) {
                if (!(entry.getValue() instanceof JsonObject)) {
                    issues.add(IssueFactory.error(location, IssueMessages.notAnObject("option")));
                    continue;
                }
                OptionDef option = parseOption(entry.getKey(), (JsonObject) entry.getValue(), resolver, location, issues);
                // parseOption returns null only after it has reported an unknown type, so such
                // options are left out.
                if (option != null) {
                    options.put(entry.getKey(), option);
                }
            }
        }
        ArrayList<PresetDef> presets = new ArrayList<>();
        for (JsonObject preset : objects(root, "preset", "preset", location, issues)) {
            String name = getString(preset, "name");
            if (name == null) {
                issues.add(IssueFactory.error(location, IssueMessages.missingField("preset", "name")));
                continue;
            }
            ArrayList<PresetTask> presetTasks = new ArrayList<>();
            for (JsonObject task : objects(preset, "task", "preset task", location, issues)) {
                String taskName = getString(task, "name");
                if (taskName == null) {
                    // The text names the preset, for example: preset "Daily" has no "task name".
                    issues.add(IssueFactory.error(location, IssueMessages.missingFieldFor("preset", "task name", name)));
                    continue;
                }
                Boolean enabled = getBoolean(task, "enabled");
                // An absent or non-boolean enabled field counts as true, so only an explicit false
                // turns a preset task off. The last argument is null for each parsed preset task.
                presetTasks.add(new PresetTask(taskName, enabled == null || enabled, optionValues(task.get("option")), null));
            }
            presets.add(new PresetDef(name, resolver.translate(getString(preset, "label")), resolver.resolveContent(getDescription(preset)), presetTasks, getString(preset, "icon")));
        }
        ArrayList<GroupDef> groups = new ArrayList<>();
        for (JsonObject group : objects(root, "group", "group", location, issues)) {
            String name = getString(group, "name");
            if (name == null) {
                issues.add(IssueFactory.error(location, IssueMessages.missingField("group", "name")));
                continue;
            }
            Boolean expanded = getBoolean(group, "default_expand");
            // default_expand works the other way round: a group stays collapsed unless the field
            // is true. The last argument is 0 for each parsed group.
            groups.add(new GroupDef(name, resolver.translate(getString(group, "label")), resolver.resolveContent(getDescription(group)), getString(group, "icon"), expanded != null && expanded, 0));
        }
        // global_option is read as a name list, so a single name also works.
        return new SourceBundle(tasks, options, presets, getStringList(root, "global_option"), groups, issues);
    }

    private static OptionDef parseOption(String name, JsonObject option, NameResolver resolver, String location, List issues) {
        String type = getString(option, "type");
        // Every option type reads its label, description, icon, controller and resource conditions
        // and case list before the type is checked.
        String label = resolver.translate(getString(option, "label"));
        String description = resolver.resolveContent(getDescription(option));
        String icon = getString(option, "icon");
        OptionApplicability condition = new OptionApplicability(getStringList(option, "controller"), getStringList(option, "resource"));
        ArrayList<OptionCase> cases = new ArrayList<>();
        for (JsonObject item : objects(option, "cases", "case", location, issues)) {
            String caseName = getString(item, "name");
            if (caseName == null) {
                issues.add(IssueFactory.error(location, IssueMessages.missingFieldFor("option", "case name", name)));
                continue;
            }
            cases.add(new OptionCase(caseName, resolver.translate(getString(item, "label")), resolver.resolveContent(getDescription(item)), getString(item, "icon"), getStringList(item, "option"), item));
        }
        // A missing type means select. The comparison is case-sensitive, so Select counts as an
        // unknown type.
        if (type == null || type.equals("select")) {
            return new SelectOptionDef(name, label, description, icon, condition, cases, getString(option, "default_case"));
        }
        if (type.equals("switch")) {
            return new SwitchOptionDef(name, label, description, icon, condition, cases, getString(option, "default_case"));
        }
        if (type.equals("checkbox")) {
            // checkbox reads default_case as a list, so "a" and ["a"] both give ["a"]; select and
            // switch read a single text.
            return new CheckboxOptionDef(name, label, description, icon, condition, cases, getStringList(option, "default_case"));
        }
        if (type.equals("input")) {
            ArrayList<InputFieldDef> fields = new ArrayList<>();
            for (JsonObject input : objects(option, "inputs", "input", location, issues)) {
                String fieldName = getString(input, "name");
                if (fieldName == null) {
                    issues.add(IssueFactory.error(location, IssueMessages.missingFieldFor("option", "input name", name)));
                    continue;
                }
                // pipeline_type defaults to string when it is absent or not text.
                String inputType = getString(input, "pipeline_type");
                fields.add(new InputFieldDef(fieldName, resolver.translate(getString(input, "label")), resolver.resolveContent(getDescription(input)), getString(input, "default"),
                        getString(input, "verify"), resolver.translate(getString(input, "pattern_msg")), inputType == null ? "string" : inputType));
            }
            return new InputOptionDef(name, label, description, icon, condition, fields);
        }
        // An unknown type is reported here, after its cases were parsed and any case issues were
        // already added.
        issues.add(IssueFactory.error(location, IssueMessages.unknownOptionType(name, type)));
        return null;
    }

    /** A preset task's option values: a text is one case, an array several, an object input fields. */
    private static Map optionValues(Object element) {
        LinkedHashMap values = new LinkedHashMap();
        // Any value other than an object gives an empty map.
        if (element instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                JsonElement value = entry.getValue();
                if (value instanceof JsonArray) {
                    // An array becomes a multiple-case value of its text items, read again through
                    // getStringList under the same key.
                    values.put(entry.getKey(), new OptionValue$MultipleCases(new ArrayList(getStringList((JsonObject) element, entry.getKey()))));
                } else if (value instanceof JsonObject) {
                    LinkedHashMap inputs = new LinkedHashMap();
                    // Inside an object, fields without text content are dropped: {"n": "5", "m":
                    // null} keeps only n.
                    for (String field : ((JsonObject) value).keySet()) {
                        String text = getString((JsonObject) value, field);
                        if (text != null) {
                            inputs.put(field, text);
                        }
                    }
                    values.put(entry.getKey(), new OptionValue$Inputs(inputs));
                } else if (text(value) != null) {
                    values.put(entry.getKey(), new OptionValue$SingleCase(text(value)));
                }
            }
        }
        return values;
    }
}
