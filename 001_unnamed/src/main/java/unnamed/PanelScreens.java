package unnamed;

/** A panel of a task: its label, which hands the task to onEvent; the panel can be dismissed. */
public final class PanelScreens {
    private PanelScreens() {
    }

    public static void panel(SuspendTask task, OneArgFunction onEvent, NoArgFunction onDismiss, Object composer, int changed) {
        Texts.Text(task.label, PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> onEvent.invoke(task), SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }
}
