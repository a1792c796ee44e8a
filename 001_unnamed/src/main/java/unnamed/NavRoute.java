/*
 * A single m81 whose k method does one of four navigation jobs chosen by id. Kind 0 registers
 * every route on a NavGraph. Kind 1 opens the schedule editor, kind 2 opens a run log detail, and
 * any other id opens an app log detail. The route strings built by the later kinds have to match
 * the patterns registered in kind 0, with the placeholder replaced by the argument. Each path
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class NavRoute implements m81 {
    public final int id;
    public final NavController navigator;

    public NavRoute(NavController navigator, int id) {
        this.id = id;
        this.navigator = navigator;
    }

    @Override
    public final Object k(Object o) {
        int kind = this.id;
        Unit unit = Unit.INSTANCE;
        NavController nav = this.navigator;
        switch (kind) {
            case 0:
                {
                    NavGraph graph = (NavGraph) o;
                    graph.getClass();
                    // The four plain routes take no argument list and pass 254; the routes
                    // carrying a path or query argument below pass a one-element list and 252.
                    ContextOps.addRoute(graph, "home", null, Equality.homeScreen, 254);
                    ContextOps.addRoute(graph, "tasks", null, Equality.tasksScreen, 254);
                    ContextOps.addRoute(graph, "schedule", null, Equality.scheduleScreen, 254);
                    ContextOps.addRoute(graph, "settings", null, Equality.settingsScreen, 254);
                    // strategyId is declared as a named argument so the placeholder in the query
                    // pattern can be filled from the route string.
                    List editArgs = CollectionsUtil.single(NavArgs.named(new NavArg(8), "strategyId"));
                    // Each RouteContent receives a distinct index from 0 to 6 and the same
                    // controller, and is wrapped in a Dispatcher with its own fixed int.
                    RouteContent editContent = new RouteContent(0, nav);
                    ContextOps.addRoute(graph, "schedule_edit?strategyId={strategyId}", editArgs, new Dispatcher(289300721, editContent, true), 252);
                    RouteContent triggerLogContent = new RouteContent(1, nav);
                    ContextOps.addRoute(graph, "schedule_trigger_log", null, new Dispatcher(1871652786, triggerLogContent, true), 254);
                    RouteContent archiveContent = new RouteContent(2, nav);
                    ContextOps.addRoute(graph, "run_log_archive", null, new Dispatcher(-840962445, archiveContent, true), 254);
                    RouteContent appLogContent = new RouteContent(3, nav);
                    ContextOps.addRoute(graph, "app_log", null, new Dispatcher(741389620, appLogContent, true), 254);
                    RouteContent notificationContent = new RouteContent(4, nav);
                    ContextOps.addRoute(graph, "notification_settings", null, new Dispatcher(-1971225611, notificationContent, true), 254);
                    // The app log and run log details each declare their own file argument, built
                    // from different NavArg values.
                    List appLogArgs = CollectionsUtil.single(NavArgs.named(new NavArg(9), "file"));
                    RouteContent appLogDetailContent = new RouteContent(5, nav);
                    ContextOps.addRoute(graph, "app_log_detail/{file}", appLogArgs, new Dispatcher(-388873546, appLogDetailContent, true), 252);
                    List runLogArgs = CollectionsUtil.single(NavArgs.named(new NavArg(10), "file"));
                    RouteContent runLogDetailContent = new RouteContent(6, nav);
                    ContextOps.addRoute(graph, "run_log_detail/{file}", runLogArgs, new Dispatcher(1397840802, runLogDetailContent, true), 252);
                    return unit;
                }
            case 1:
                {
                    String s = (String) o;
                    String route;
                    if (s == null) {
                        // A null id opens the editor with the literal strategyId value new;
                        // otherwise the id is appended, so 42 gives schedule_edit?strategyId=42.
                        route = "schedule_edit?strategyId=new";
                    } else {
                        Set entries = NavDefaults.entries;
                        route = "schedule_edit?strategyId=".concat(s);
                    }
                    NavController.a(nav, route);
                    return unit;
                }
            case 2:
                {
                    String s = (String) o;
                    // getClass throws NullPointerException on a null file name before any route is
                    // built; x gives run_log_detail/x.
                    s.getClass();
                    Set entries = NavDefaults.entries;
                    NavController.a(nav, "run_log_detail/".concat(s));
                    return unit;
                }
            default:
                {
                    String s = (String) o;
                    // Same pattern as the run log branch, but with the app_log_detail prefix, so x
                    // gives app_log_detail/x.
                    s.getClass();
                    Set entries = NavDefaults.entries;
                    NavController.a(nav, "app_log_detail/".concat(s));
                    return unit;
                }
        }
    }
}
