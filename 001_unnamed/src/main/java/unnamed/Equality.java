package unnamed;

import android.util.DisplayMetrics;

import com.cyrelio.maafw.MainActivity;
import com.overflow65537.maafw.punish.R;

import java.util.ArrayList;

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

    /**
     * The home route: a card with the display resolution, the resource, the version and the
     * service status, then the project's state (or that none is loaded yet), then the quick
     * actions and settings.
     */
    public static final Dispatcher homeScreen = new Dispatcher(-1393471460, (TriFunction) Equality::home, false);

    private static Object home(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = composer.consume(CompositionLocals.localContext);
        SessionUiState state = ((StateHolder) activity.lazyHolder.getValue()).getValue();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        DisplayResolution resolution = new DisplayResolution(metrics.widthPixels, metrics.heightPixels);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(12.0f), new VerticalBias(-1.0f)), PackedOffset.padding(SizeModifiers.fillSize, 16.0f), () -> {
            card(composer, new ContentLambda(0, resolution, state));
            if (state.projectState == DefaultProjectState.INSTANCE) {
                composer.startGroup(1);
                Texts.Text(Texts.string(R.string.msg_project_not_loaded, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            } else {
                composer.startGroup(2);
                card(composer, new ContentLambda(1, state.projectState, new ArrayList(state.sessionDiagnostics)));
            }
            composer.end(false);
            Object onEvent = composer.rememberedValue();
            if (onEvent == ComposerDefaults.EMPTY) {
                onEvent = new SessionEvents(activity);
                composer.updateRememberedValue(onEvent);
            }
            NoArgFunction onDismiss = () -> Unit.INSTANCE;
            QuickActions.content(state, onDismiss, onEvent, composer, 0);
        });
        return Unit.INSTANCE;
    }

    /** A card: the content as a column on a tinted background. */
    private static void card(Composer composer, TriFunction content) {
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new VerticalBias(-1.0f)), PackedOffset.padding(Widgets.background(SizeModifiers.fillWidth, 0xFFF1EEF6), 12.0f), () -> content.invoke(DefaultScope.INSTANCE, composer, 0));
    }

    /** The tasks, schedule and settings routes; their screens are not in the build yet. */
    public static final Dispatcher tasksScreen = new Dispatcher(1437720343, (TriFunction) Equality::emptyScreen, false);
    public static final Dispatcher scheduleScreen = new Dispatcher(-1585236711, (TriFunction) Equality::emptyScreen, false);
    public static final Dispatcher settingsScreen = new Dispatcher(-1040712358, (TriFunction) Equality::emptyScreen, false);

    private static Object emptyScreen(Object entry, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
