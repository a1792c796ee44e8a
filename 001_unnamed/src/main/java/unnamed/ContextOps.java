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
}
