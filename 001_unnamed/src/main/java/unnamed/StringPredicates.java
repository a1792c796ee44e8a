/*
 * Holds null-safe equality checks, a path containment test, and two view-backed controls: a list
 * of radio buttons and a labelled checkbox. The composer builds each control as a leaf view and
 * rebinds its text, enabled and checked state on each pass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality.
 */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean areEqual(String first, String second) {
        // True when both strings are null or both hold the same characters.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether the file lies in the folder (both canonical), at any depth. */
    public static boolean isChildOf(java.io.File file, java.io.File folder) {
        // Path.startsWith compares whole name elements, so /data/a/b lies in /data/a but /data/ab
        // does not. A null file gives false.
        return file != null && file.toPath().startsWith(folder.toPath());
    }

    /** The options (value, label pairs) as radio buttons; choosing one hands its value to onSelect. Bit 16 of defaults: enabled by default. */
    public static void OptionSelector(java.util.List options, String selected, ValueCallback onSelect, Object modifier, boolean enabledArg, Object composerArg, int changed, int defaults) {
        Composer composer = (Composer) composerArg;
        // Bit 16 of defaults forces enabled to true whatever enabledArg says. For example,
        // defaults 16 with enabledArg false still gives enabled buttons.
        boolean enabled = (defaults & 16) != 0 || enabledArg;
        composer.layout(new ColumnPolicy(new Spacing(0.0f), new HorizontalAlignment(-1.0f)), SizeModifiers.fillWidth, () -> {
            for (Object each : options) {
                GroupedTasks option = (GroupedTasks) each;
                // Each button shows option.groups as its text, while option.tasks is the value
                // compared with selected and handed to onSelect.
                String label = String.valueOf(option.groups);
                composer.leaf(android.widget.RadioButton::new, "option" + label, ModifierHolder.empty, view -> {
                    android.widget.RadioButton button = (android.widget.RadioButton) view;
                    button.setText(label);
                    button.setEnabled(enabled);
                    // The listener is taken off before setChecked, so restoring the checked state
                    // on a rebind does not call onSelect; it is attached again afterwards.
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(java.util.Objects.equals(option.tasks, selected));
                    button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Only a button that becomes checked reports its value; the button that
                        // loses its check reports nothing.
                        if (isChecked) {
                            onSelect.invoke(option.tasks);
                        }
                    });
                });
            }
        });
    }

    /** A checkbox with its label; ticking it runs onCheck. */
    public static void labeledCheckbox(String label, boolean checked, Provider onCheck, Object modifier, boolean disabled, Object colors, Object interaction, Object composerArg, int changed, int defaults) {
        Composer composer = (Composer) composerArg;
        composer.leaf(android.widget.CheckBox::new, "checkbox" + label, ModifierHolder.empty, view -> {
            android.widget.CheckBox box = (android.widget.CheckBox) view;
            box.setText(label);
            // Removing the listener first keeps setChecked from running onCheck during a rebind;
            // unticking the box runs nothing.
            box.setOnCheckedChangeListener(null);
            box.setChecked(checked);
            box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    onCheck.get();
                }
            });
        });
    }

    public static boolean areEqual(Thread first, Thread second) {
        // Compares the two threads by identity.
        return first == second;
    }
}
