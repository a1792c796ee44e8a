// Stand-in for the Compose runtime/UI: LazyColumn (composed eagerly in a scrolling column), TextButton, IconButton and a content wrapper, with the list helpers the shrinker merged into the same class.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionsUtil {
    public static List single(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static void countOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, reverseLayout, overscroll, content, composer, changed, defaults): every item
     * is composed at once into a scrolling column; the content is called with the composer.
     */
    public static void lazyList(Object modifier, LazyListState state, Object contentPadding, Object arrangement, Object alignment, Object flingBehavior, boolean reverseLayout, Object overscroll, OneArgFunction content, Object composer, int changed, int defaults) {
        Composer c = Widgets.composer(composer);
        SizeModifier scrolling = ModifierHolder.of(ModifierHolder.SCROLL, modifier, state);
        c.layout(new ColumnPolicy(arrangement, alignment), scrolling, () -> content.invoke(c));
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, defaults); bit 2 of defaults keeps it enabled. */
    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Object composer, int changed, int defaults) {
        Widgets.button(onClick, ModifierHolder.asModifier(modifier), (defaults & 4) != 0 || enabled, content, Widgets.composer(composer));
    }

    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Object composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, defaults);
    }

    public static void filterRow(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Object composer, int changed, int defaults) {
        textButton(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, defaults);
    }

    public static void renderContent(Object content, Object composer, int changed) {
        Widgets.content(content, Widgets.composer(composer));
    }
}
