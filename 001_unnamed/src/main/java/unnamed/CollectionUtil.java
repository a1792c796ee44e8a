/*
 * Static helpers over Java collections, some written out here and the rest handing the call to
 * CollectionsKt of the Kotlin standard library. addAll is the only one that adds into a collection
 * it is given; the others return a new value or a lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers of the Kotlin standard library in the shapes the code calls.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** Joins the items with the separator; the transform, when given, turns each item into text. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // count++ > 0 is false only for the first item, so the separator goes between items:
            // [1, 2, 3] with "-" gives "1-2-3".
            if (count++ > 0) {
                sb.append(separator);
            }
            // Without a transform a null item is written as "null"; a transform must return a
            // CharSequence or the cast throws.
            sb.append(transform == null ? String.valueOf(item) : (CharSequence) transform.invoke(item));
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static ArrayList plus(Collection items, Object element) {
        // The copy holds the items plus the element, so the given collection is left as it was.
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    public static Object getOrNull(int index, List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static Object first(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object lastOrNull(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static Set toSet(Iterable items) {
        // LinkedHashSet drops duplicates and keeps first-seen order: [b, a, b] gives {b, a}.
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** The first count elements (all when there are fewer). */
    public static List take(int count, List list) {
        // take(5) of 3 elements copies all 3; copying detaches the result from the source list,
        // and a negative count makes subList throw.
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }
}
