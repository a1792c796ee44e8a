package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrelio.maafw.schedule.ScheduleStrategy;
import com.cyrelio.maafw.schedule.SchedulesKt;
import com.cyrelio.maafw.schedule.TriggerLogEntry;
import com.cyrelio.maafw.schedule.TriggerStep;
import com.overflow65537.maafw.punish.R;

import org.koin.java.KoinJavaComponent;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The schedule routes: the strategies (schedule), the editor of one (schedule_edit?strategyId=)
 * and the trigger log (schedule_trigger_log).
 */
final class ScheduleScreens {
    private ScheduleScreens() {
    }

    /** schedule: each strategy with its summary, status and next fire, opening its editor, and its switch; Add opens a new one. */
    static void list(mg2 nav, Composer composer) {
        WorkLauncher launcher = KoinJavaComponent.get(WorkLauncher.class);
        List strategies = FlowStates.collectAsState(launcher.store.getStrategies(), launcher.scope, composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            composer.layout(new RowMeasure(new Spacing(8.0f), new VerticalAlignment(0)), SizeModifiers.fillWidth, () -> {
                Texts.Text(Texts.string(R.string.settings_schedules, composer), new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
                link(R.string.schedule_add, () -> new NavRoute(nav, 1).k(null), composer);
                link(R.string.settings_trigger_log, () -> mg2.a(nav, "schedule_trigger_log"), composer);
            });
            if (strategies.isEmpty()) {
                Texts.Text(Texts.string(R.string.schedule_empty, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            long now = System.currentTimeMillis();
            for (Object each : strategies) {
                ScheduleStrategy strategy = (ScheduleStrategy) each;
                Long next = strategy.enabled ? SchedulesKt.nextFire(strategy, now) : null;
                ScheduleItem item = new ScheduleItem(strategy, SchedulesKt.scheduleStatus(strategy, next, now), next);
                NoArgFunction open = () -> new NavRoute(nav, 1).k(strategy.id);
                OneArgFunction onEnabled = checked -> {
                    launcher.save(copy(strategy, strategy.name, strategy.type, strategy.weekdays, strategy.times, strategy.intervalStart, strategy.intervalDays, strategy.intervalHours, (Boolean) checked));
                    return Unit.INSTANCE;
                };
                composer.startGroup(strategy.id.hashCode());
                new SettingsContentLambda(item, open, onEnabled, 20).invoke(composer, 0);
                composer.end(false);
            }
        });
    }

    /**
     * schedule_edit?strategyId=: the strategy's name, type, weekdays and times or interval start,
     * days and hours, run configuration and switch; what the editor refuses shows under its field,
     * and Save says it. A new strategy (id "new") starts with the selected configuration.
     */
    static void edit(mg2 nav, String strategyId, Composer composer) {
        Activity activity = composer.consume(CompositionLocals.localContext);
        WorkLauncher launcher = KoinJavaComponent.get(WorkLauncher.class);
        AutomationViewModel viewModel = (AutomationViewModel) ((com.cyrelio.maafw.MainActivity) activity).lazyHolder.getValue();
        SessionUiState session = FlowStates.collectAsState(viewModel.getUiState(), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        ScheduleStrategy stored = launcher.store.find(strategyId);
        MutableStateHolder state = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(stored != null ? stored
                : new ScheduleStrategy(UUID.randomUUID().toString(), "", ScheduleType.FIXED_TIME, new LinkedHashSet(), new ArrayList(), null, null, null, true,
                session.activeConfiguration != null ? session.activeConfiguration.id : null)), composer, 0);
        // 1 while the time picker is open, 2 the interval start's
        MutableStateHolder picking = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(0), composer, 0);
        ScheduleStrategy s = state.getValue();
        MutableStateHolder configurations = ValueFactory.mutableStateOf(new ConfigurationListState(session.configurationList));
        Map<ScheduleEditField, Integer> refused = refusals(s, session.configurationList);
        NoArgFunction onBack = () -> Boolean.valueOf(nav.popBackStack());
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            if (stored == null) {
                composer.startGroup(1);
                NoArgFunction onSave = () -> {
                    save(activity, state.getValue(), session.configurationList);
                    return Unit.INSTANCE;
                };
                new SettingsContentLambda(new ScheduleDraft(state, Collections.emptySet(), true), onBack, ValueFactory.mutableStateOf(onSave), 22).invoke(composer, 0);
            } else {
                composer.startGroup(2);
                new SettingsContentLambda(configurations, onBack, state, 4).invoke(composer, 0);
            }
            composer.end(false);
            composer.leaf(EditText::new, "name", SizeModifiers.fillWidth, view -> {
                EditText edit = (EditText) view;
                edit.setHint(R.string.schedule_edit_name);
                if (edit.getTag() == null) {
                    edit.setTag(Boolean.TRUE);
                    edit.setText(s.name);
                    edit.addTextChangedListener(watcher(text -> {
                        ScheduleStrategy now = state.getValue();
                        state.setValue(copy(now, text, now.type, now.weekdays, now.times, now.intervalStart, now.intervalDays, now.intervalHours, now.enabled));
                    }));
                }
            });
            String fixedLabel = Texts.string(R.string.schedule_type_fixed_time, composer);
            OptionSet types = new OptionSet(s.type == ScheduleType.FIXED_TIME ? fixedLabel : Texts.string(R.string.schedule_type_interval, composer));
            types.options.add(fixedLabel);
            types.options.add(Texts.string(R.string.schedule_type_interval, composer));
            OneArgFunction onType = label -> {
                ScheduleStrategy now = state.getValue();
                state.setValue(copy(now, now.name, fixedLabel.equals(label) ? ScheduleType.FIXED_TIME : ScheduleType.INTERVAL, now.weekdays, now.times, now.intervalStart, now.intervalDays, now.intervalHours, now.enabled));
                return Unit.INSTANCE;
            };
            new SettingsContentLambda(Texts.string(R.string.schedule_edit_type, composer), types, onType, 10).invoke(composer, 0);
            if (s.type == ScheduleType.FIXED_TIME) {
                composer.startGroup(3);
                ChoiceSet days = new ChoiceSet(Texts.string(R.string.schedule_edit_weekdays, composer));
                for (DayOfWeek day : Weekdays.ALL) {
                    String name = day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
                    days.choices.add(name);
                    if (s.weekdays.contains(day)) {
                        days.selected.add(name);
                    }
                }
                OneArgFunction onDay = name -> {
                    ScheduleStrategy now = state.getValue();
                    Set chosen = new LinkedHashSet(now.weekdays);
                    DayOfWeek day = Weekdays.ALL.get(days.choices.indexOf(name));
                    if (!chosen.remove(day)) {
                        chosen.add(day);
                    }
                    state.setValue(copy(now, now.name, now.type, chosen, now.times, now.intervalStart, now.intervalDays, now.intervalHours, now.enabled));
                    return Unit.INSTANCE;
                };
                new SettingsContentLambda(days.label, days, onDay, 11).invoke(composer, 0);
                refusal(refused, ScheduleEditField.WEEKDAYS, composer);
                Texts.Text(Texts.string(R.string.schedule_edit_times, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
                for (Object each : s.times) {
                    LocalTime time = (LocalTime) each;
                    composer.startGroup(time.hashCode());
                    // tapped, a time is taken away
                    link(ScheduleFormatting.FORMATTER.format(time) + " \u2715", () -> {
                        ScheduleStrategy now = state.getValue();
                        List times = new ArrayList(now.times);
                        times.remove(time);
                        state.setValue(copy(now, now.name, now.type, now.weekdays, times, now.intervalStart, now.intervalDays, now.intervalHours, now.enabled));
                    }, composer);
                    composer.end(false);
                }
                link(Texts.string(R.string.schedule_edit_add_time, composer), () -> picking.setValue(1), composer);
                refusal(refused, ScheduleEditField.TIMES, composer);
                if ((Integer) picking.getValue() == 1) {
                    OneArgFunction onTime = value -> {
                        ScheduleStrategy now = state.getValue();
                        List times = new ArrayList(now.times);
                        if (!times.contains(value)) {
                            times.add(value);
                        }
                        Collections.sort(times);
                        state.setValue(copy(now, now.name, now.type, now.weekdays, times, now.intervalStart, now.intervalDays, now.intervalHours, now.enabled));
                        return Unit.INSTANCE;
                    };
                    NoArgFunction onDismiss = () -> {
                        picking.setValue(0);
                        return Unit.INSTANCE;
                    };
                    new SettingsContentLambda(LocalTime.of(8, 0), onDismiss, onTime, 9).invoke(composer, 0);
                }
                composer.end(false);
            } else {
                composer.startGroup(4);
                String start = s.intervalStart != null ? ScheduleFormatting.formatTimestamp(s.intervalStart) : "\u2013";
                link(Texts.stringResource(R.string.schedule_edit_interval_start, new Object[] {start}, composer), () -> picking.setValue(2), composer);
                number(R.string.schedule_edit_interval_days, s.intervalDays, days -> {
                    ScheduleStrategy now = state.getValue();
                    state.setValue(copy(now, now.name, now.type, now.weekdays, now.times, now.intervalStart, days, now.intervalHours, now.enabled));
                }, composer);
                number(R.string.schedule_edit_interval_hours, s.intervalHours, hours -> {
                    ScheduleStrategy now = state.getValue();
                    state.setValue(copy(now, now.name, now.type, now.weekdays, now.times, now.intervalStart, now.intervalDays, hours, now.enabled));
                }, composer);
                refusal(refused, ScheduleEditField.INTERVAL, composer);
                if ((Integer) picking.getValue() == 2) {
                    OneArgFunction onStart = value -> {
                        ScheduleStrategy now = state.getValue();
                        state.setValue(copy(now, now.name, now.type, now.weekdays, now.times, (Long) value, now.intervalDays, now.intervalHours, now.enabled));
                        return Unit.INSTANCE;
                    };
                    NoArgFunction onDismiss = () -> {
                        picking.setValue(0);
                        return Unit.INSTANCE;
                    };
                    new SettingsContentLambda(s.intervalStart != null ? s.intervalStart : Long.valueOf(System.currentTimeMillis()), onDismiss, onStart, 18).invoke(composer, 0);
                }
                composer.end(false);
            }
            Texts.Text(Texts.string(R.string.schedule_edit_configuration, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            // every field's refusal shows from the start, so each counts as touched
            new SettingsContentLambda(state, EnumSet.allOf(ScheduleEditField.class), configurations, 19).invoke(composer, 0);
            SectionContent.toggle(R.string.schedule_edit_enabled, s.enabled, checked -> {
                ScheduleStrategy now = state.getValue();
                state.setValue(copy(now, now.name, now.type, now.weekdays, now.times, now.intervalStart, now.intervalDays, now.intervalHours, (Boolean) checked));
                return Unit.INSTANCE;
            }, composer);
        });
    }

    /** The editor's Save: refused, the first refusal is said; else the strategy is kept, its alarm set, and the editor left. */
    static void save(Activity activity, ScheduleStrategy strategy, List configurations) {
        Map<ScheduleEditField, Integer> refused = refusals(strategy, configurations);
        if (!refused.isEmpty()) {
            Toast.makeText(activity, refused.values().iterator().next(), Toast.LENGTH_LONG).show();
            return;
        }
        KoinJavaComponent.<WorkLauncher>get(WorkLauncher.class).save(strategy);
        mg2.of(activity).popBackStack();
    }

    static void delete(Activity activity, ScheduleStrategy strategy) {
        KoinJavaComponent.<WorkLauncher>get(WorkLauncher.class).delete(strategy.id);
        mg2.of(activity).popBackStack();
    }

    /** What the editor refuses, by field: fixed times need a weekday and a time, an interval its start and a length; each needs a configuration. */
    static Map<ScheduleEditField, Integer> refusals(ScheduleStrategy s, List configurations) {
        Map<ScheduleEditField, Integer> refused = new LinkedHashMap<>();
        if (s.type == ScheduleType.FIXED_TIME && s.weekdays.isEmpty()) {
            refused.put(ScheduleEditField.WEEKDAYS, R.string.schedule_edit_weekdays_required);
        }
        if (s.type == ScheduleType.FIXED_TIME && s.times.isEmpty()) {
            refused.put(ScheduleEditField.TIMES, R.string.schedule_edit_times_required);
        }
        if (s.type == ScheduleType.INTERVAL && s.intervalStart == null) {
            refused.put(ScheduleEditField.INTERVAL, R.string.schedule_edit_start_required);
        } else if (s.type == ScheduleType.INTERVAL && (s.intervalDays != null ? s.intervalDays : 0) <= 0 && (s.intervalHours != null ? s.intervalHours : 0) <= 0) {
            refused.put(ScheduleEditField.INTERVAL, R.string.schedule_edit_interval_required);
        }
        boolean known = false;
        for (Object each : configurations) {
            known |= ((ConfigurationEntry) each).id.equals(s.configurationId);
        }
        if (!known) {
            refused.put(ScheduleEditField.CONFIGURATION, R.string.schedule_edit_configuration_required);
        }
        return refused;
    }

    /** schedule_trigger_log: each trigger attempt, newest first: its strategy, time and result with the reason, then each step's outcome. */
    static void triggerLog(Composer composer) {
        WorkLauncher launcher = KoinJavaComponent.get(WorkLauncher.class);
        List entries = FlowStates.collectAsState(launcher.store.getLog(), launcher.scope, composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(DialogLayouts.verticalScroll(SizeModifiers.fillSize, DialogLayouts.rememberScroll(composer)), 16.0f), () -> {
            Texts.Text(Texts.string(R.string.settings_trigger_log, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
            if (entries.isEmpty()) {
                Texts.Text(Texts.string(R.string.trigger_log_empty, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            for (Object each : entries) {
                TriggerLogEntry entry = (TriggerLogEntry) each;
                composer.startGroup(entry.key().hashCode());
                String name = StringChecks.isBlank(entry.strategyName) ? Texts.string(R.string.schedule_edit_name_placeholder, composer) : entry.strategyName;
                String line = name + " \u00b7 " + ScheduleFormatting.formatTimestamp(entry.scheduledAt) + " \u00b7 " + entry.result + (entry.failureReason != null ? " (" + entry.failureReason + ")" : "");
                Texts.Text(line, null, entry.failureReason == null ? colors.primaryColor : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                for (Object step : entry.steps) {
                    Texts.Text(((TriggerStep) step).hookId + ": " + ((TriggerStep) step).outcome, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.captionStyle, composer, 0, 0, 0);
                }
                if (entry.detail != null) {
                    Texts.Text(entry.detail, null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.captionStyle, composer, 0, 0, 0);
                }
                composer.end(false);
            }
        });
    }

    /** The strategy with these values, its id and configuration kept. */
    static ScheduleStrategy copy(ScheduleStrategy s, String name, ScheduleType type, Set weekdays, List times, Long start, Integer days, Integer hours, boolean enabled) {
        return new ScheduleStrategy(s.id, name, type, weekdays, times, start, days, hours, enabled, s.configurationId);
    }

    private static void refusal(Map<ScheduleEditField, Integer> refused, ScheduleEditField field, Composer composer) {
        composer.startGroup(field.ordinal() + 100);
        if (refused.containsKey(field)) {
            Texts.Text(Texts.string(refused.get(field), composer), null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
        composer.end(false);
    }

    interface Changed<T> {
        void changed(T value);
    }

    /** A number box; each whole number entered goes to onChange, an empty box as none. */
    private static void number(int hint, Integer value, Changed<Integer> onChange, Composer composer) {
        composer.leaf(EditText::new, hint, SizeModifiers.fillWidth, view -> {
            EditText edit = (EditText) view;
            edit.setHint(hint);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (edit.getTag() == null) {
                edit.setTag(Boolean.TRUE);
                edit.setText(value != null ? String.valueOf(value) : "");
                edit.addTextChangedListener(watcher(text -> {
                    Long number = Strings.toLongOrNull(text);
                    if (number != null || text.isEmpty()) {
                        onChange.changed(number != null ? number.intValue() : null);
                    }
                }));
            }
        });
    }

    /** A watcher that hands each new text to onChange. */
    static TextWatcher watcher(Changed<String> onChange) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                onChange.changed(text.toString());
            }
        };
    }

    private static void link(int label, Runnable action, Composer composer) {
        link(Texts.string(label, composer), action, composer);
    }

    /** An action: its label in the accent colour, clickable. */
    private static void link(String label, Runnable action, Composer composer) {
        NoArgFunction onClick = () -> {
            action.run();
            return Unit.INSTANCE;
        };
        Texts.Text(label, PaddingModifiers.padding(ClickableModifiers.clickable(1, onClick, ModifierHolder.empty, true), 8.0f), ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }
}
