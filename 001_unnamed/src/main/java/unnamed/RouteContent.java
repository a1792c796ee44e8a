package unnamed;

/**
 * The content of NavRoute's routes that take the navigator, chosen by kind: 0 the schedule editor,
 * 1 the trigger log, 2 the run log archive, 3 the app log, 4 the notification settings, 5 an app
 * log's detail and 6 a run log's detail. Of these, the notification settings' screen is in the build.
 */
public final class RouteContent implements TriFunction {
    public final int kind;
    public final mg2 navigator;

    public RouteContent(int kind, mg2 navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object entry, Object composer, Object changed) {
        if (kind == 4) {
            return NotificationSettingsScreen.show((Composer) composer);
        }
        throw new UnsupportedOperationException("route content " + kind + " is not in the build");
    }
}
