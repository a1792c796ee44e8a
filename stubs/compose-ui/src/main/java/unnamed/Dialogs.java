// Stand-in for the Compose runtime/UI: a message dialog with an OK button, and Arrangement.Top.
package unnamed;

import kotlin.Unit;

/**
 * Wraps the title, the body and an OK button that calls onDismiss as lambdas for Widgets.dialog,
 * with no dismiss button.
 */
public final class Dialogs {
    public static final Spacing topArrangement = new Spacing(0);

    public static void MessageDialog(String title, String text, Object onDismiss, Object composer, int changed) {
        Composer c = Widgets.composer(composer);
        TriFunction titleText = (scope, cc, flags) -> {
            Texts.Text(title, null, 0, 0, null, null, 0, null, 0, 0, true, 0, 0, new TextStyleSpec(20, true), cc, 0, 0, 1 << 11);
            return Unit.INSTANCE;
        };
        TriFunction bodyText = (scope, cc, flags) -> {
            Texts.Text(text, null, 0, 0, null, null, 0, null, 0, 0, true, 0, 0, null, cc, 0, 0, 1 << 11);
            return Unit.INSTANCE;
        };
        TriFunction ok = (scope, cc, flags) -> {
            Widgets.button(onDismiss, ModifierHolder.empty, true, (TriFunction) (s2, c2, f2) -> {
                Texts.Text(((Composer) c2).context.getString(android.R.string.ok), null, 0, 0, null, null, 0, null, 0, 0, true, 0, 0, null, c2, 0, 0, 1 << 11);
                return Unit.INSTANCE;
            }, (Composer) cc);
            return Unit.INSTANCE;
        };
        Widgets.dialog(onDismiss, titleText, bodyText, ok, null, c);
    }
}
