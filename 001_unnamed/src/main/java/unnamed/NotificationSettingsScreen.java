/*
 * Builds a scrollable settings column whose controls write straight into
 * NotificationSettingsStore. It has a title, one switch per notification preference, and then, for
 * each provider from NotificationForwarder, a heading, an enable switch and one text box per
 * field. Each call to show fetches the store and the forwarder through KoinJavaComponent.get and
 * reads context and theme values from composition locals before layout. The switches and text
 * boxes are Android views placed through composer.leaf, and each one writes back to the store from
 * its listener.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.cyrelio.maafw.notification.provider.NotificationProvider;
import com.overflow65537.maafw.punish.R;

import java.util.function.Function;

import org.koin.java.KoinJavaComponent;

/**
 * The notification_settings route: when a run's notification is forwarded and whether its log goes
 * with it, then each push service with its switch and its fields.
 */
public final class NotificationSettingsScreen {
    /**
     * These labels pair with NotificationSettingsStore's PREFERENCES by index, so both lists must
     * keep the same order, and this array must not be longer than that list.
     */
    private static final int[] PREFERENCE_LABELS = {R.string.notification_notify_on_complete, R.string.notification_notify_on_error,
            R.string.notification_notify_on_service_died, R.string.notification_attach_log};

    private NotificationSettingsScreen() {
    }

    public static Object show(Composer composer) {
        NotificationSettingsStore store = KoinJavaComponent.get(NotificationSettingsStore.class);
        NotificationForwarder forwarder = KoinJavaComponent.get(NotificationForwarder.class);
        Context context = composer.consume(CompositionLocals.localContext);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            Texts.Text(Texts.string(R.string.settings_section_notification, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
            for (int i = 0; i < PREFERENCE_LABELS.length; i++) {
                String name = NotificationSettingsStore.Companion.getPREFERENCES().get(i);
                checkable(Texts.string(PREFERENCE_LABELS[i], composer), store.flag(name), on -> store.setFlag(name, on), composer);
            }
            for (NotificationProvider provider : forwarder.getProviders()) {
                // The provider id's hash keys each provider's group, and each startGroup is closed
                // by the end(false) below.
                composer.startGroup(provider.getId().hashCode());
                Texts.Text(provider.getName(), null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
                checkable(Texts.string(R.string.notification_enabled, composer), store.isEnabled(provider), on -> store.setEnabled(provider, on), composer);
                for (String field : provider.getFields()) {
                    // Store keys have the form id.field; for example, provider x with field y uses
                    // key x.y.
                    String key = provider.getId() + "." + field;
                    // Each field needs a string resource named notification_field_ plus the field
                    // name; when none exists, getIdentifier gives 0 and getString throws.
                    String label = context.getString(context.getResources().getIdentifier("notification_field_" + field, "string", context.getPackageName()));
                    input(label, key, store, composer);
                }
                composer.end(false);
            }
        });
        return Unit.INSTANCE;
    }

    private interface CheckedChange {
        void changed(boolean checked);
    }

    private static void checkable(String label, boolean checked, CheckedChange onChange, Composer composer) {
        Function<Context, View> maker = Switch::new;
        composer.leaf(maker, Switch.class.getName() + label, ModifierHolder.empty, view -> {
            CompoundButton button = (CompoundButton) view;
            button.setText(label);
            // The listener is removed before setChecked so that refreshing the state does not
            // report a change back to the store.
            button.setOnCheckedChangeListener(null);
            button.setChecked(checked);
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onChange.changed(isChecked));
        });
    }

    /** A field's text box, its label as the hint; each change is kept. */
    private static void input(String label, String key, NotificationSettingsStore store, Composer composer) {
        Function<Context, View> maker = EditText::new;
        composer.leaf(maker, key, SizeModifiers.fillWidth, view -> {
            EditText edit = (EditText) view;
            // A null hint marks a fresh EditText, so the label, stored text and watcher are set
            // only once; later passes neither reset typed text nor add more watchers.
            if (edit.getHint() == null) {
                edit.setHint(label);
                edit.setText(store.value(key));
                edit.addTextChangedListener(ScheduleScreens.watcher(text -> store.setValue(key, text)));
            }
        });
    }
}
