/*
 * Shows a dialog whose content is a 24-hour TimePicker view preset to the given time. Clicking the
 * OK text reads the picker's hour and minute, passes them to onTimeChange as a LocalTime, then
 * calls onDismiss. The picker view is shared between the content and the OK button through a
 * one-element array.
 */
package unnamed;

import kotlin.Unit;

import android.widget.TimePicker;
import java.time.LocalTime;

import java.time.LocalTime;

/** A dialog to choose a time of day: OK hands the time to onTimeChange. */
public final class TimePickers {
    private TimePickers() {
    }

    public static void timePicker(LocalTime time, OneArgFunction onTimeChange, NoArgFunction onDismiss, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        // The content lambda stores the view here when leaf builds it; the OK click reads it, so
        // it relies on the content having run first.
        TimePicker[] picker = new TimePicker[1];
        TriFunction content = (scope, c, f) -> {
            ((Composer) c).leaf(TimePicker::new, TimePicker.class, ModifierHolder.empty, view -> {
                picker[0] = (TimePicker) view;
                picker[0].setIs24HourView(true);
                picker[0].setHour(time.getHour());
                picker[0].setMinute(time.getMinute());
            });
            return Unit.INSTANCE;
        };
        TriFunction ok = (scope, c, f) -> {
            Texts.Text(((Composer) c).context.getString(android.R.string.ok), PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                // LocalTime.of(hour, minute) leaves seconds at zero, so 09:30:45 comes back as
                // 09:30.
                onTimeChange.invoke(LocalTime.of(picker[0].getHour(), picker[0].getMinute()));
                return onDismiss.invoke();
            }, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Widgets.dialog(onDismiss, null, content, ok, null, composer);
    }
}
