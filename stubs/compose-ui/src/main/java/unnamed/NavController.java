// Stand-in for the Compose runtime/UI: a NavHostController: a back stack of routes; navigating or going back recomposes, and host composes the top entry's content.
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class NavController {
    /** The navigator hosted in each context, for the system back (NavHost's BackHandler). */
    private static final Map<Object, NavController> hosted = new WeakHashMap<>();
    private final ArrayList<String> backStack = new ArrayList<>();
    private final NavGraph graph = new NavGraph();

    public NavController() {
    }

    /** navigate(route). */
    public static void a(NavController nav, String route) {
        nav.backStack.add(route);
        Composer.invalidate();
    }

    /** Leaves the top entry; false when only the start is left. */
    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        Composer.invalidate();
        return true;
    }

    String currentRoute() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** NavHost: the graph from builder, the start route first, then the content of the top entry. */
    public void host(String startRoute, OneArgFunction builder, Object composer) {
        Composer c = (Composer) composer;
        Object context = c.consume(CompositionLocals.localContext);
        if (context != null) {
            hosted.put(context, this);
        }
        if (graph.routes.isEmpty()) {
            builder.invoke(graph);
        }
        if (backStack.isEmpty()) {
            backStack.add(startRoute);
        }
        String route = currentRoute();
        BackStackEntry entry = graph.match(route);
        if (entry == null) {
            throw new IllegalArgumentException("No destination for route " + route);
        }
        c.startGroup(route.hashCode());
        ((TriFunction) graph.routes.get(entry.route)).invoke(entry, c, 0);
        c.end(false);
    }

    /** The navigator hosted in the context, or null. */
    public static NavController of(Object context) {
        return hosted.get(context);
    }

    /** The system back in the context: dismisses a dialog open there, else leaves the top entry of the navigator hosted there, if any is left above the start. */
    public static boolean back(Object context) {
        if (Composer.dismissDialog(context)) {
            return true;
        }
        NavController nav = hosted.get(context);
        return nav != null && nav.popBackStack();
    }
}
