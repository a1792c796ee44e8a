package unnamed;

import android.text.InputType;
import android.widget.EditText;

/** The schedule editor's and the trigger log's parts: titles, fields of options, choices and an interval. */
public final class EditorScreens {
    private EditorScreens() {
    }

    public static final Dispatcher editorTitle = new Dispatcher(11, new ScheduleEditPrompt(false), false);
    public static final Dispatcher detailTitle = new Dispatcher(12, new ScheduleEditPrompt(true), false);

    /** The label over the options; choosing one hands its label to onChange. */
    public static void optionField(String label, OptionSet options, OneArgFunction onChange, Object composer, int changed) {
        Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        java.util.ArrayList list = new java.util.ArrayList();
        for (String option : options.options) {
            list.add(new GroupedTasks(option, option));
        }
        StringPredicates.OptionSelector(list, options.label, value -> onChange.invoke(value), null, true, composer, 0, 8);
    }

    /** The label over the choices, each a checkbox that hands its label to onChange. */
    public static void choiceField(String label, ChoiceSet choices, OneArgFunction onChange, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        for (String choice : choices.choices) {
            composer.leaf(android.widget.CheckBox::new, "choice" + choice, ModifierHolder.empty, view -> {
                android.widget.CheckBox box = (android.widget.CheckBox) view;
                box.setText(choice);
                box.setOnCheckedChangeListener((button, checked) -> onChange.invoke(choice));
            });
        }
    }

    /** The items of the view model, one line each. */
    public static void itemsEditor(NoArgFunction onBack, OneArgFunction onEvent, ItemsViewModel viewModel, Object composer, int changed) {
        for (Object item : ((ItemsUiState) viewModel.getUiState().getValue()).getItems()) {
            Texts.Text(((RunFileInfo) item).filename, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
    }

    /** The draft's title and the name of its strategy. */
    public static void draftEditor(String title, NoArgFunction onBack, ScheduleDraft draft, Object composer, int changed) {
        Texts.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        Texts.Text(draft.value().name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** A number field of the interval; each number entered goes to onChange. */
    public static void intervalField(Long value, OneArgFunction onChange, NoArgFunction onDismiss, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        composer.leaf(EditText::new, EditorScreens.class, SizeModifiers.fillWidth, view -> {
            EditText edit = (EditText) view;
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (edit.getTag() == null) {
                edit.setTag(Boolean.TRUE);
                edit.setText(value != null ? String.valueOf(value) : "");
                edit.addTextChangedListener(new android.text.TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(android.text.Editable s) {
                        Long number = Strings.toLongOrNull(s.toString());
                        if (number != null) {
                            onChange.invoke(number);
                        }
                    }
                });
            }
        });
    }
}
