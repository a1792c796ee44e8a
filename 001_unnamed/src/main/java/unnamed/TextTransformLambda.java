package unnamed;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.Locale;

/** A schedule's part as text: 24 a day of the week (short), 25 a time of day. */
public final class TextTransformLambda implements OneArgFunction {
    public final int kind;

    public TextTransformLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 24 ? ((DayOfWeek) value).getDisplayName(TextStyle.SHORT, Locale.getDefault()) : ScheduleFormatting.FORMATTER.format((LocalTime) value);
    }
}
