package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

import java.util.List;

/** Pieces of the settings and schedule screens: the settings' title bar, dialog texts, a schedule's status. */
public final class ComposeComponents {
    private ComposeComponents() {
    }

    private static Dispatcher text(int key, int text, boolean title) {
        return new Dispatcher(key, (TriFunction) (scope, composer, changed) -> {
            Texts.Text(StringResources.get(text, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, title ? ((ThemeColors) ((Composer) composer).consume(ThemeColorsLocal.key)).titleStyle : null, composer, 0, 0, 0);
            return Unit.INSTANCE;
        }, false);
    }

    /** The settings screen's title. */
    public static final Dispatcher headerContent = text(1, R.string.settings_title, true);
    public static final Dispatcher defaultContent = new Dispatcher(2, (TriFunction) (scope, composer, changed) -> Unit.INSTANCE, false);
    public static final Dispatcher logDialogTitle = text(3, R.string.settings_log_dialog_title, true);
    public static final Dispatcher logDialogText = text(4, R.string.settings_log_dialog_text, false);
    public static final Dispatcher piDialogTitle = text(5, R.string.settings_pi_dialog_title, true);
    public static final Dispatcher piDialogText = text(6, R.string.settings_pi_dialog_text, false);
    public static final Dispatcher listTitle = text(7, R.string.settings_trigger_log, true);
    public static final Dispatcher buttonLabel = text(8, R.string.common_save, false);

    /** A schedule's status and its next fire time. */
    public static void itemStatus(ScheduleItem item, Object composer, int changed) {
        ThemeTextColors colors = ((Composer) composer).consume(ThemeTextColorsLocal.key);
        String next = item.nextFire != null ? " \u00b7 " + ScheduleFormatting.formatTimestamp(item.nextFire) : "";
        Texts.Text(item.status.name() + next, null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** A schedule's row: its summary opens it, its switch hands the new state to onChange. */
    public static void itemEditor(ScheduleItem item, NoArgFunction onClick, OneArgFunction onChange, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        composer.layout(new BoxPolicy(Alignments.alignTopStart), ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), () -> new SettingsContentLambda(item.strategy, onChange, item, 21).invoke(composer, 0));
    }

    /** A dialog's text, which onClick handles. */
    public static void dialogContent(String text, NoArgFunction onClick, ContentSpec spec, Object composer, int changed) {
        Texts.Text(text, ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** A query's text, which onClick runs. */
    public static void queryField(String text, NoArgFunction onClick, QueryState query, Object composer, int changed) {
        Texts.Text(text + ": " + query.label, ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }

    /** A titled list: the title, then each entry on its own line. */
    public static void entryList(String title, List entries, Object composer, int changed) {
        InfoRow.textRow(title, null, composer, changed);
        for (Object entry : entries) {
            InfoRow.textRow(String.valueOf(entry), null, composer, changed);
        }
    }

    /** A top bar whose navigation icon runs onBack. */
    public static void topBar(Provider onBack, Object modifier, Object composer, int changed) {
        TopBars.topBar(null, modifier, AppPaths.composableLambda(805267931, new BackButtonLambda(0, onBack), composer), null, 0.0f, null, null, composer, changed, 0);
    }

    /** The session's quick settings: each switch hands its setting to onEvent. */
    public static void sessionSettings(SessionUiState state, OneArgFunction onEvent, Object modifier, Object composerArg, int changed) {
        Composer composer = (Composer) composerArg;
        SectionContent.toggle(R.string.settings_screen_saver_auto, state.screenSaverEnabled, new SettingToggleLambda(onEvent, 20), composer);
        SectionContent.toggle(R.string.quick_setting_close_app_after_task, state.closeAppAfterTask, new SettingToggleLambda(onEvent, 21), composer);
        SectionContent.toggle(R.string.quick_setting_touch_preview, state.touchPreviewEnabled, new SettingToggleLambda(onEvent, 22), composer);
    }

    /** A titled field of the picked task: the title, then the task, whose click hands it to onPick while not busy. */
    public static void ConfigTaskList(NameHolder task, boolean busy, String title, Applier onPick, Applier onChange, Density density, Object composer, int changed) {
        InfoRow.textRow(title, null, composer, changed);
        Equality.taskField(task, busy, () -> onPick.apply(task), ModifierHolder.empty, (Composer) composer, 0);
    }
}
