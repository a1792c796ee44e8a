/*
 * Draws one settings link labelled with the notification-providers string; tapping it calls the
 * stored action.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/** The notification section: opens the notification providers' settings. */
public final class NotificationContent implements TriFunction {
    public final int kind;
    public final ActionCallback action;

    public NotificationContent(int kind, ActionCallback action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The link passes a value to its callback, but the callback drops it and each tap calls
        // action.invoke().
        SectionContent.link(StringResources.get(R.string.settings_notification_providers, composer), null, value -> action.invoke(), (Composer) composer);
        return Unit.INSTANCE;
    }
}
