package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Shared constants of the generated serializers.
 */
public final class ContextOps {
    /** The empty type-parameter serializer list of a non-generic class. */
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] EMPTY_SERIALIZERS = EMPTY;
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = EMPTY;

    private ContextOps() {
    }

    /** composable(route, arguments) { content } of a NavGraphBuilder: the route's content in the graph. */
    public static void addRoute(ig2 graph, String route, java.util.List arguments, Object content, int defaults) {
        graph.routes.put(route, content);
    }

    /** A section's title in the theme's title style. */
    public static void sectionTitle(String title, Object composer, int changed) {
        Composer c = (Composer) composer;
        Texts.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) c.consume(ThemeColorsLocal.key)).titleStyle, c, 0, 0, 0);
    }

    /** An outlined button: the icon and the label in the colour, clickable unless disabled. */
    public static void actionButton(int changed, int defaults, long color, NoArgFunction onClick, Object composer, Drawable icon, SizeModifier modifier, String label, boolean disabled) {
        Composer c = (Composer) composer;
        SizeModifier button = ClickableModifiers.clickable(0, onClick, PaddingModifiers.padding(modifier, 8.0f), !disabled);
        c.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), button, () -> {
            Widgets.icon(icon, label, ModifierHolder.empty, color, c);
            Texts.Text(label, null, disabled ? ((ThemeTextColors) c.consume(ThemeTextColorsLocal.key)).mutedColor : color, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) c.consume(ThemeColorsLocal.key)).labelStyle, c, 0, 0, 0);
        });
    }

    /** A row of the icon, the label and a switch that reports its new state to onChange. */
    public static void switchRow(Drawable icon, String label, boolean checked, OneArgFunction onChange, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), SizeModifiers.fillWidth, () -> {
            Widgets.icon(icon, label, ModifierHolder.empty, 0L, c);
            Texts.Text(label, new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, ((ThemeColors) c.consume(ThemeColorsLocal.key)).bodyStyle, c, 0, 0, 0);
            InfoRow.toggle(checked, onChange, null, true, c, 0, 0);
        });
    }

    /** launch(scope, context, start, block): the block as a new coroutine of the scope. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** context + other. */
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        return context.plus(other);
    }
}
