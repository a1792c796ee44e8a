// Stand-in for the Compose runtime/UI: LinearProgressIndicator, determinate (progress lambda) and indeterminate, as an Android ProgressBar.
package unnamed;

/**
 * Colors, stroke cap, gap and stop indicator are ignored here, unlike Material 3's
 * LinearProgressIndicator.
 */
public final class ProgressIndicators {
    public static void LinearProgress(NoArgFunction progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Object composer, int changed) {
        Object value = progress.invoke();
        Widgets.progress(ModifierHolder.asModifier(modifier).then(SizeModifiers.fillWidth), ((Number) value).floatValue(), false, Widgets.composer(composer));
    }

    public static void IndeterminateProgress(Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object composer, int changed) {
        Widgets.progress(ModifierHolder.asModifier(modifier).then(SizeModifiers.fillWidth), null, false, Widgets.composer(composer));
    }
}
