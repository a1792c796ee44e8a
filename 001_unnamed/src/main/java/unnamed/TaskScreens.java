/*
 * Draws a task row as its label text, padded by 8 and filling the width, and clicking it runs
 * onClick.
 */
package unnamed;

/** A task's row: its label opens it. */
public final class TaskScreens {
    private TaskScreens() {
    }

    public static void taskRow(NoArgFunction onClick, OneArgFunction onChange, TaskModel task, Object composer, int changed) {
        Texts.Text(task.label, PaddingModifiers.padding(ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }
}
