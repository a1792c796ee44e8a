package unnamed;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality shared by the models' equals methods.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The home route: the session's service status and project state. */
    public static final Dispatcher homeScreen = new Dispatcher(-1393471460, (TriFunction) Equality::home, false);

    private static Object home(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        SessionUiState state = ((StateHolder) activity.lazyHolder.getValue()).getValue();
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(12.0f), new VerticalBias(-1.0f)), PackedOffset.padding(SizeModifiers.fillSize, 16.0f), () -> {
            InfoRow.labelContent(Texts.string(R.string.home_service_status, composer), null, styles.bodyStyle, colors.normalColor, null, AppPaths.lambda(810791738, new StatusLambda(2, state), composer), composer, 196608, 18);
            if (state.projectState == DefaultProjectState.INSTANCE) {
                composer.startGroup(1);
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            } else {
                composer.startGroup(2);
            }
            composer.end(false);
        });
        return Unit.INSTANCE;
    }
}
