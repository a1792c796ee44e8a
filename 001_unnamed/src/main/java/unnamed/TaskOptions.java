package unnamed;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.OptionValue$Inputs;
import com.cyrelio.maafw.domain.OptionValue$MultipleCases;
import com.cyrelio.maafw.domain.OptionValue$SingleCase;
import com.cyrelio.maafw.domain.RunConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

/**
 * A project's task options as the task dialog shows them, whether a task can run with the device
 * and resource, and run configurations made from presets.
 */
public final class TaskOptions {
    private TaskOptions() {
    }

    /**
     * Builds one item per case, in the given order. Only selected cases expand their sub-options,
     * at depth + 1; unselected cases get an empty list.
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
     * Builds option nodes for the given names and skips some of them. A name already on the
     * current path is skipped, so options that refer to each other cannot recurse forever. Names
     * with no definition are skipped, as are options whose condition fails for this device and
     * resource. A stored value of the wrong kind is treated as absent.
     */
    public static final List buildOptions(ProjectInfo projectInfo, List optionNames, Map values, String resource, int depth, Set visited) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Guards against runaway nesting of sub-options
        if (depth > 8) {
            return emptyList;
        }
        ArrayList arrayList = new ArrayList();
        for (String optionName : (List<String>) optionNames) {
            boolean alreadyVisited = visited.contains(optionName);
            OptionNode optionNode = null;
            if (!alreadyVisited) {
                OptionDef optionDef = (OptionDef) projectInfo.optionDefs.get(optionName);
                if (optionDef != null && optionDef.getCondition().matches(projectInfo.device.name, resource)) {
                    // The path handed to the children includes this option, while siblings keep
                    // the caller's path. A sibling may repeat an option; only an ancestor is
                    // excluded.
                    LinkedHashSet nextVisited = Sets.plus(visited, optionName);
                    OptionValue selectedValue = (OptionValue) values.get(optionDef.getName());
                    if (optionDef instanceof ChoiceOptionDef) {
                        ChoiceOptionDef choiceOptionDef = (ChoiceOptionDef) optionDef;
                        // A stored value of any other kind is ignored here, and the defaults below
                        // apply.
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
                        // The fallback order is: a stored case that is still valid, then the
                        // declared default, then the first case. With no cases at all, nothing is
                        // selected and an empty set is passed on.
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
                        // Every choice option that is not a select is shown as a switch.
                        OptionKind kind = optionDef instanceof SelectOptionDef ? OptionKind.Select : OptionKind.Switch;
                        // The cases are built at this option's depth. Only the sub-options of the
                        // selected case move one level deeper.
                        optionNode = new OptionNode(optionDef.getName(), optionDef.getLabel(), optionDef.getDescription(), kind, depth, selectedValue, toOptionItems(projectInfo, choiceOptionDef.getCases(), selectedCase != null ? Sets.setOf(selectedCase) : EmptySet.INSTANCE, values, resource, depth, nextVisited), emptyList, optionDef.getIcon());
                    } else if (optionDef instanceof CheckboxOptionDef) {
                        CheckboxOptionDef checkboxOptionDef = (CheckboxOptionDef) optionDef;
                        OptionValue$MultipleCases multipleCases = selectedValue instanceof OptionValue$MultipleCases ? (OptionValue$MultipleCases) selectedValue : null;
                        List checkedCases = multipleCases == null ? null : multipleCases.cases;
                        // A stored list overrides the defaults even when it is empty, so
                        // unchecking everything is kept.
                        if (checkedCases == null) {
                            checkedCases = checkboxOptionDef.defaultCases;
                        }
                        optionNode = new OptionNode(checkboxOptionDef.name, checkboxOptionDef.label, checkboxOptionDef.description, OptionKind.Checkbox, depth, selectedValue, toOptionItems(projectInfo, checkboxOptionDef.cases, CollectionUtil.toSet(checkedCases), values, resource, depth, nextVisited), emptyList, checkboxOptionDef.icon);
                    } else if (optionDef instanceof InputOptionDef) {
                        OptionValue$Inputs inputs = selectedValue instanceof OptionValue$Inputs ? (OptionValue$Inputs) selectedValue : null;
                        Map inputValues = inputs == null ? null : inputs.values;
                        // With no stored inputs, every field below falls back to its own default.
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
                        for (int index = 0; index < size; index++) {
                            InputFieldDef field = (InputFieldDef) fields.get(index);
                            String fieldName = field.name;
                            String value = (String) inputValues.get(fieldName);
                            // The fallback is per field, so a stored map that lacks some fields
                            // still fills them from their defaults.
                            if (value == null) {
                                value = field.defaultValue;
                            }
                            fieldNodes.add(new InputFieldNode(fieldName, field.label, field.description, value, field.defaultValue, field.pattern, field.patternMessage, field.inputType));
                        }
                        optionNode = new OptionNode(name, label, description, inputKind, depth, selectedValue, emptyList, fieldNodes, inputOptionDef.icon);
                    } else {
                        // Any other option type is an error, not a silent skip.
                        Assertions.throwNoWhenBranch();
                        return null;
                    }
                }
            }
            if (optionNode != null) {
                arrayList.add(optionNode);
            }
        }
        return arrayList;
    }

    /**
     * The root starts at depth 0 with an empty path, so the depth limit of 8 allows nine nested
     * levels (0 to 8).
     */
    public static final List buildRootOptions(ProjectInfo projectInfo, List optionNames, Map values, String resource) {
        return buildOptions(projectInfo, optionNames, values, resource, 0, EmptySet.INSTANCE);
    }

    /**
     * Returns null when the task can run with this device and resource, otherwise an issue
     * describing the requirement. An empty controller list accepts any device. Controllers match
     * the device type or name, ignoring case.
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
        // An empty resource list accepts any resource, including a null one.
        if (resources.isEmpty()) {
            return null;
        }
        // Resource names must match exactly, with case. A null resource never satisfies a
        // non-empty list.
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
     * Returns null when no preset has this id; if several share it, the first wins. Each call
     * makes a fresh random id. A null or blank name takes the preset's name. Null taskNames keeps
     * every task. Otherwise only the named tasks are kept, in preset order. Names absent from the
     * preset are ignored, and duplicate names count once.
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
        Set selectedTasks = taskNames != null ? CollectionUtil.toSet(taskNames) : null;
        String id = UUID.randomUUID().toString();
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
            configuredTasks.add(new ConfiguredTask(presetTask.name, presetTask.enabled, presetTask.options, 24));
        }
        return new RunConfiguration(id, name, configuredTasks);
    }
}
