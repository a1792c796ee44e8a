/*
 * Composable callback that shows one styled text line whose string resource depends on whether the
 * schedule being edited is new or existing.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

public final class ScheduleEditPrompt implements SuspendFunction2 {
    public final boolean isNew;

    public ScheduleEditPrompt(boolean z) {
        this.isNew = z;
    }

    @Override
    public final Object apply(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        // Bit 0 and whether the low two bits differ from 2 go to shouldExecute; when it declines,
        // the group is skipped rather than redrawn.
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ThemedComponents.RenderStyledText(Texts.stringResource(this.isNew ? R.string.schedule_edit_new : R.string.schedule_edit_existing, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
        } else {
            composer2.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
