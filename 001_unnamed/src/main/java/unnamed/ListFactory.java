/*
 * Wraps one element, or an array, as a read-only or fixed-size List.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only lists of one or of several elements.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        // An immutable list of exactly one element; null is allowed.
        return Collections.singletonList(element);
    }

    public static List listOfAll(Object[] elements) {
        // A fixed-size view over the array: set writes through to the array, and add throws.
        return Arrays.asList(elements);
    }

    public static java.util.List of(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
