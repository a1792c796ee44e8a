package unnamed;

import kotlin.Unit;

/**
 * The content of NavRoute's routes that take the navigator, chosen by kind: 0 the schedule editor,
 * 1 the trigger log, 2 the run log archive, 3 the app log, 4 the notification settings, 5 an app
 * log's detail and 6 a run log's detail. The schedule screens are ScheduleScreens', the log
 * screens LogScreens', the notification settings' NotificationSettingsScreen.
 */
public final class RouteContent implements TriFunction {
    public final int kind;
    public final NavController navigator;

    public RouteContent(int kind, NavController navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ScheduleScreens.edit(navigator, ((BackStackEntry) entry).arguments.getString("strategyId"), composer);
                return Unit.INSTANCE;
            case 1:
                ScheduleScreens.triggerLog(composer);
                return Unit.INSTANCE;
            case 2:
                LogScreens.archive(navigator, composer);
                return Unit.INSTANCE;
            case 3:
                LogScreens.appLog(navigator, composer);
                return Unit.INSTANCE;
            case 4:
                return NotificationSettingsScreen.show(composer);
            case 5:
                LogScreens.appLogDetail(((BackStackEntry) entry).arguments.getString("file"), composer);
                return Unit.INSTANCE;
            case 6:
                LogScreens.runDetail(navigator, ((BackStackEntry) entry).arguments.getString("file"), composer);
                return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("route content " + kind + " is not in the build");
    }
}
