/*
 * Draws the schedule editor's pieces through the composer: two title dispatchers, a labelled
 * single-choice selector, a labelled list of checkboxes, the item file names, a draft header and a
 * dialog for picking a date and time. Each piece reports user input only through the callback it
 * is given. Only the interval dialog shares values between its lambdas, and it does so through
 * arrays local to one call.
 */
package unnamed;

import kotlin.Unit;

/** The schedule editor's parts: titles, fields of options, choices and the interval's start. */
public final class EditorScreens {
    private EditorScreens() {
    }

    /**
     * The two title dispatchers differ only in their kind number and the prompt's boolean flag.
     */
    public static final Dispatcher editorTitle = new Dispatcher(11, new ScheduleEditPrompt(false), false);
    public static final Dispatcher detailTitle = new Dispatcher(12, new ScheduleEditPrompt(true), false);

    /** The label over the options; choosing one hands its label to onChange. */
    public static void optionField(String label, OptionSet options, OneArgFunction onChange, Object composer, int changed) {
        Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        java.util.ArrayList list = new java.util.ArrayList();
        for (String option : options.options) {
            // Each option string fills both fields of its GroupedTasks entry.
            list.add(new GroupedTasks(option, option));
        }
        // The selector's chosen value goes to onChange unchanged.
        StringPredicates.OptionSelector(list, options.label, value -> onChange.invoke(value), null, true, composer, 0, 8);
    }

    /** The label over the choices, each a checkbox (checked when selected) that hands its label to onChange when tapped. */
    public static void choiceField(String label, ChoiceSet choices, OneArgFunction onChange, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        Texts.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        for (String choice : choices.choices) {
            // Each checkbox is keyed by "choice" followed by its text, so a choice "Mon" has the
            // key "choiceMon".
            composer.leaf(android.widget.CheckBox::new, "choice" + choice, ModifierHolder.empty, view -> {
                android.widget.CheckBox box = (android.widget.CheckBox) view;
                box.setText(choice);
                // The listener is cleared before setChecked, so restoring the selected state does
                // not fire onChange; it is attached again afterwards.
                box.setOnCheckedChangeListener(null);
                box.setChecked(choices.selected.contains(choice));
                // Only the tapped choice's text is reported, not its new checked state, whether
                // the box was just checked or unchecked.
                box.setOnCheckedChangeListener((button, checked) -> onChange.invoke(choice));
            });
        }
    }

    /** The items of the view model, one line each. */
    public static void itemsEditor(NoArgFunction onBack, OneArgFunction onEvent, ItemsViewModel viewModel, Object composer, int changed) {
        // The current UI state is read once per call, and each item is cast to RunFileInfo so its
        // filename can be shown.
        for (Object item : ((ItemsUiState) viewModel.getUiState().getValue()).getItems()) {
            Texts.Text(((RunFileInfo) item).filename, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
    }

    /** The draft's title and the name of its strategy. */
    public static void draftEditor(String title, NoArgFunction onBack, ScheduleDraft draft, Object composer, int changed) {
        Texts.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        Texts.Text(draft.value().name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** A dialog to choose the interval's start, a day and a time of day: OK hands it (epoch milliseconds) to onChange. */
    public static void intervalField(Long value, OneArgFunction onChange, NoArgFunction onDismiss, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        // value must not be null because it is unboxed here. It is turned into a local date and
        // time in the device's default zone.
        java.time.LocalDateTime start = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(value), java.time.ZoneId.systemDefault());
        // One-element arrays let the content lambda hand the pickers it creates to the OK lambda,
        // because lambdas can only capture effectively final locals.
        android.widget.DatePicker[] date = new android.widget.DatePicker[1];
        android.widget.TimePicker[] time = new android.widget.TimePicker[1];
        TriFunction content = (scope, c, f) -> {
            ((Composer) c).leaf(android.widget.DatePicker::new, android.widget.DatePicker.class, ModifierHolder.empty, view -> {
                date[0] = (android.widget.DatePicker) view;
                // DatePicker counts months from 0, so one is subtracted here and added back when
                // the date is read on OK.
                date[0].updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
            });
            ((Composer) c).leaf(android.widget.TimePicker::new, android.widget.TimePicker.class, ModifierHolder.empty, view -> {
                time[0] = (android.widget.TimePicker) view;
                // The time picker shows a 24-hour clock and starts at the start's hour and minute;
                // seconds are not carried over.
                time[0].setIs24HourView(true);
                time[0].setHour(start.getHour());
                time[0].setMinute(start.getMinute());
            });
            return Unit.INSTANCE;
        };
        TriFunction ok = (scope, c, f) -> {
            Texts.Text(((Composer) c).context.getString(android.R.string.ok), PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                // The picked date and time are put back together in the default zone and converted
                // to epoch milliseconds. onChange gets this value before the dialog is dismissed.
                onChange.invoke(java.time.LocalDateTime.of(date[0].getYear(), date[0].getMonth() + 1, date[0].getDayOfMonth(), time[0].getHour(), time[0].getMinute())
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                return onDismiss.invoke();
            }, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Widgets.dialog(onDismiss, null, content, ok, null, composer);
    }
}
