/*
 * Builds a task's option dialog in a composition. show turns the task's options and the current
 * values into a node tree, and options walks it recursively, drawing each node and, under each of
 * its cases, that case's child nodes. Each edit writes a new copy of the values map into the
 * values state through set. One boolean cell, valid, is shared by the whole tree for a single call
 * of show: it starts true, any input field whose value misses its pattern clears it, and the Save
 * button's enabled flag reads it. Switches, radios, checkboxes and text boxes are platform views
 * placed with composer.leaf.
 */
package unnamed;

import kotlin.Unit;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.OptionValue$Inputs;
import com.cyrelio.maafw.domain.OptionValue$MultipleCases;
import com.cyrelio.maafw.domain.OptionValue$SingleCase;
import com.overflow65537.maafw.punish.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A task's dialog: the option tree that Alignments builds for the task, the device and the
 * resource, from the values set so far. A select picks one case, a switch its first or second
 * case, a checkbox any of its cases, and an input takes each field's text, checked against the
 * field's pattern; a selected case shows its own options below it. Save hands the task with its
 * option values to onEvent while every input matches its pattern; for a task of the run
 * configuration (instanceId), an input's values that match their patterns go to onEvent as
 * SetTaskInput as they are typed.
 */
public final class TaskOptionsDialog {
    private TaskOptionsDialog() {
    }

    public static void show(ProjectInfo project, String resource, TaskDef task, String instanceId, MutableStateHolder values, NoArgFunction onDismiss, OneArgFunction onEvent, Composer composer) {
        Map<String, OptionValue> current = values.getValue();
        List nodes = Alignments.buildRootOptions(project, task.options, current, resource);
        // A one-element array lets the lambdas below share one mutable flag, which they could not
        // do with a captured local; each call of show starts it at true.
        boolean[] valid = {true};
        TriFunction title = (scope, c, changed) -> {
            // The title falls back to the task's name when it has no label.
            Texts.Text(task.label != null ? task.label : task.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) composer.consume(ThemeColorsLocal.key)).titleStyle, composer, 0, 0, 0);
            return Unit.INSTANCE;
        };
        TriFunction text = (scope, c, changed) -> {
            // onInput is null when there is no instanceId, so typed values then reach only the
            // values state and no SetTaskInput is sent.
            composer.layout(new ColumnPolicy(new Spacing(4.0f), new HorizontalAlignment(-1.0f)), ModifierHolder.empty, () -> options(nodes, values, valid, instanceId == null ? null : (option, inputs) -> onEvent.invoke(new SetTaskInput(instanceId, option, inputs)), composer));
            return Unit.INSTANCE;
        };
        TriFunction confirm = (scope, c, changed) -> {
            NoArgFunction save = () -> {
                // The task gets a copy of the current map, so later edits to the state do not
                // reach the saved task.
                onEvent.invoke(new ConfiguredTask(task.name, true, new LinkedHashMap(values.<Map>getValue()), 24));
                onDismiss.invoke();
                return Unit.INSTANCE;
            };
            Widgets.button(save, ModifierHolder.empty, valid[0], text(R.string.common_save, composer), composer);
            return Unit.INSTANCE;
        };
        TriFunction dismiss = (scope, c, changed) -> {
            Widgets.button(onDismiss, ModifierHolder.empty, true, text(R.string.common_close, composer), composer);
            return Unit.INSTANCE;
        };
        Widgets.dialog(onDismiss, title, text, confirm, dismiss, composer);
    }

    /**
     * Wraps a string resource in a slot that draws it as plain text, as both buttons need.
     */
    private static TriFunction text(int id, Composer composer) {
        return (scope, c, changed) -> {
            Texts.Text(Texts.string(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /**
     * Copies before putting, so the state receives a new map instead of the old one changed in
     * place; an existing entry for name is replaced and keeps its position.
     */
    private static void set(MutableStateHolder values, String name, OptionValue value) {
        LinkedHashMap next = new LinkedHashMap(values.<Map>getValue());
        next.put(name, value);
        values.setValue(next);
    }

    /** An input option's values, all matching their fields' patterns. */
    interface InputChange {
        void changed(String option, Map values);
    }

    static void options(List nodes, MutableStateHolder values, boolean[] valid, InputChange onInput, Composer composer) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        for (Object item : nodes) {
            OptionNode node = (OptionNode) item;
            // Keys the group by the option name's hash rather than by its position in the list.
            composer.startGroup(node.name.hashCode());
            // Indents 16 per depth level: a node at depth 2 starts 32 from the left.
            SizeModifier indent = PaddingModifiers.paddingOf(ModifierHolder.empty, 16.0f * node.depth, 0.0f, 0.0f, 0.0f, 0);
            composer.layout(new ColumnPolicy(new Spacing(2.0f), new HorizontalAlignment(-1.0f)), indent, () -> {
                String label = node.label != null ? node.label : node.name;
                if (node.kind == OptionKind.Switch) {
                    OptionCaseNode on = (OptionCaseNode) node.cases.get(0);
                    // A switch treats its first case as on and its second as off, so checking
                    // stores cases[0].name and unchecking stores cases[1].name; a switch node
                    // therefore needs at least two cases.
                    checkable(Switch::new, label, on.selected, checked -> set(values, node.name, new OptionValue$SingleCase(((OptionCaseNode) node.cases.get(checked ? 0 : 1)).name)), composer);
                } else {
                    Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
                }
                if (node.kind == OptionKind.Input) {
                    for (Object field : node.fields) {
                        input(node, (InputFieldNode) field, values, valid, onInput, composer);
                    }
                }
                // The cases of every kind are walked, so each case's children are drawn beneath it
                // even when the case draws no control, as with a switch or an input.
                for (Object entry : node.cases) {
                    OptionCaseNode optionCase = (OptionCaseNode) entry;
                    composer.startGroup(optionCase.name.hashCode());
                    String caseLabel = optionCase.label != null ? optionCase.label : optionCase.name;
                    if (node.kind == OptionKind.Select) {
                        // A radio stores its own case as the single value; the checked flag is not
                        // read.
                        checkable(RadioButton::new, caseLabel, optionCase.selected, checked -> set(values, node.name, new OptionValue$SingleCase(optionCase.name)), composer);
                    } else if (node.kind == OptionKind.Checkbox) {
                        checkable(CheckBox::new, caseLabel, optionCase.selected, checked -> {
                            ArrayList chosen = new ArrayList();
                            for (Object other : node.cases) {
                                OptionCaseNode each = (OptionCaseNode) other;
                                // The clicked case takes the new checked value, and every other
                                // case keeps the selected flag from this composition; with cases a
                                // (selected), b and c, checking c gives [a, c], in case order.
                                if (each == optionCase ? checked : each.selected) {
                                    chosen.add(each.name);
                                }
                            }
                            set(values, node.name, new OptionValue$MultipleCases(chosen));
                        }, composer);
                    }
                    options(optionCase.children, values, valid, onInput, composer);
                    composer.end(false);
                }
            });
            composer.end(false);
        }
    }

    private interface CheckedChange {
        void changed(boolean checked);
    }

    private static void checkable(java.util.function.Function<android.content.Context, android.view.View> maker, String label, boolean checked, CheckedChange onChange, Composer composer) {
        // The view is keyed by the maker's class name joined to the label, and the block below
        // sets it from this call's arguments.
        composer.leaf(maker, maker.getClass().getName() + label, ModifierHolder.empty, view -> {
            android.widget.CompoundButton button = (android.widget.CompoundButton) view;
            button.setText(label);
            // The listener is detached before setChecked, so putting the model's state on the view
            // does not fire onChange and write the value back; the current onChange is attached
            // afterwards.
            button.setOnCheckedChangeListener(null);
            button.setChecked(checked);
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onChange.changed(isChecked));
        });
    }

    /** A field's text box; a text that misses the field's pattern shows the pattern's message and blocks Save. */
    private static void input(OptionNode node, InputFieldNode field, MutableStateHolder values, boolean[] valid, InputChange onInput, Composer composer) {
        composer.startGroup(field.name.hashCode());
        Texts.Text(field.label != null ? field.label : field.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        composer.leaf(EditText::new, EditText.class, SizeModifiers.fillWidth, view -> {
            EditText edit = (EditText) view;
            // The watcher reads the option, field, values and onInput of the latest composition from the tag.
            boolean watched = edit.getTag() != null;
            edit.setTag(new Object[] {node, field, values, onInput});
            // The text is replaced only when it differs from the node's value, so text the user
            // has just typed is not rewritten.
            if (!field.value.contentEquals(edit.getText())) {
                edit.setText(field.value);
            }
            // The watcher is added only once per view, since the tag is null only before the first
            // update; later updates only swap the tag.
            if (!watched) {
                edit.addTextChangedListener(ScheduleScreens.watcher(s -> {
                    Object[] latest = (Object[]) edit.getTag();
                    OptionNode option = (OptionNode) latest[0];
                    InputFieldNode input = (InputFieldNode) latest[1];
                    MutableStateHolder latestValues = (MutableStateHolder) latest[2];
                    InputChange latestOnInput = (InputChange) latest[3];
                    OptionValue stored = latestValues.<Map<String, OptionValue>>getValue().get(option.name);
                    LinkedHashMap inputs = new LinkedHashMap();
                    for (Object each : option.fields) {
                        InputFieldNode other = (InputFieldNode) each;
                        // Starts from every field's value in the node, lets the stored inputs
                        // override them, and then puts the new text s for the edited field. For
                        // example, fields x="1" and y="2" with stored {y:"5"}, after typing "7" in
                        // x, give {x:"7", y:"5"}.
                        inputs.put(other.name, other.value);
                    }
                    if (stored instanceof OptionValue$Inputs) {
                        inputs.putAll(((OptionValue$Inputs) stored).values);
                    }
                    inputs.put(input.name, s);
                    set(latestValues, option.name, new OptionValue$Inputs(inputs));
                    boolean matching = true;
                    for (Object each : option.fields) {
                        InputFieldNode other = (InputFieldNode) each;
                        // A field with no pattern always matches; String.matches needs the whole
                        // text to match. Every field name has an entry, because the first loop put
                        // one in.
                        matching &= other.pattern == null || ((String) inputs.get(other.name)).matches(other.pattern);
                    }
                    // The values are stored above even when they do not match, so the text box
                    // keeps them, but they are sent on only when every field matches.
                    if (latestOnInput != null && matching) {
                        latestOnInput.changed(option.name, inputs);
                    }
                }));
            }
        });
        // This checks the value the node was built with, not the text in the box; a mismatch
        // clears the shared flag and shows the message in the theme's error colour, or the pattern
        // itself when there is no message.
        if (field.pattern != null && !field.value.matches(field.pattern)) {
            valid[0] = false;
            Texts.Text(field.patternMessage != null ? field.patternMessage : field.pattern, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
        composer.end(false);
    }
}
