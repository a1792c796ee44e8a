package unnamed;

import kotlin.Unit;

import android.app.Activity;

import com.cyrelio.maafw.runner.RunLogKind;
import com.cyrelio.maafw.runner.RunSessionOutcome;
import com.cyrelio.maafw.runner.RunSessionRecord;
import com.cyrelio.maafw.runner.RunSessionRecord$Footer;
import com.cyrelio.maafw.runner.RunSessionRecord$Header;
import com.cyrelio.maafw.runner.RunSessionRecord$Line;
import com.overflow65537.maafw.punish.R;

import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The log routes' screens (RouteContent 2, 3, 5 and 6): the run log archive and a run log, the app
 * log's files and one of them.
 */
final class LogScreens {
    private LogScreens() {
    }

    /**
     * run_log_archive: the run logs, newest first, each with how its run ended; a log opens its
     * detail. Reload reads the folder again, clear deletes every run log.
     */
    static void archive(mg2 nav, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = KoinJavaComponent.get(ItemsViewModel.class);
            composer.updateRememberedValue(remembered);
        }
        ItemsViewModel viewModel = (ItemsViewModel) remembered;
        ItemsUiState state = FlowStates.collectAsState(viewModel.getUiState(), dy.J(viewModel), composer);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        File dir = RunFileParser.runDir(viewModel.getRepo());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        screen(composer, R.string.run_log_archive_title, () -> {
            link(composer, R.string.log_reload, () -> viewModel.handleIntent(ReloadItems.INSTANCE));
            link(composer, R.string.log_clear, () -> {
                viewModel.handleIntent(ClearItems.INSTANCE);
                viewModel.handleIntent(ReloadItems.INSTANCE);
            });
        }, () -> {
            if (!state.getLoading() && state.getItems().isEmpty()) {
                Texts.Text(Texts.string(R.string.run_log_archive_empty, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            for (RunFileInfo item : state.getItems()) {
                RunSessionOutcome outcome = RunLogFiles.outcome(new File(dir, item.filename));
                String ended = Texts.string(outcome == null ? R.string.run_log_outcome_none : outcomeText(outcome), composer);
                NoArgFunction open = () -> {
                    new NavRoute(nav, 2).k(item.filename);
                    return Unit.INSTANCE;
                };
                long color = outcome == RunSessionOutcome.Completed ? colors.primaryColor : outcome == RunSessionOutcome.Failed ? colors.errorColor : colors.normalColor;
                Texts.Text(format.format(new Date(item.timestamp)) + " · " + ended, PaddingModifiers.padding(ClickableModifiers.clickable(1, open, SizeModifiers.fillWidth, true), 8.0f), color, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
        });
    }

    /**
     * run_log_detail/{file}: the run's tasks, each line at its time in its level's colour with its
     * detail, and how the run ended, read off the composition (SuspendTask2 19); share sends it as
     * text, delete removes it. A file that can't be read says why.
     */
    static void runDetail(mg2 nav, String name, Composer composer) {
        Activity activity = composer.consume(CompositionLocals.localContext);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new RunTaskHolder(KoinJavaComponent.get(RunFileParser.class));
            ((RunTaskHolder) remembered).load(name);
            composer.updateRememberedValue(remembered);
        }
        RunTaskHolder holder = (RunTaskHolder) remembered;
        Object read = FlowStates.collectAsState(holder.records, dy.J(holder), composer);
        File file = new File(RunFileParser.runDir(holder.parser), name);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        screen(composer, 0, () -> {
            link(composer, R.string.log_share, () -> AppLogs.share(activity, KoinJavaComponent.<RunExporter>get(RunExporter.class).export(file), "text/plain"));
            link(composer, R.string.log_delete, () -> {
                file.delete();
                nav.popBackStack();
            });
        }, () -> {
            Texts.Text(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
            if (read instanceof Exception) {
                Texts.Text(Texts.stringResource(R.string.log_unreadable, new Object[] {((Exception) read).getMessage()}, composer), null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                return;
            }
            if (read == null) {
                Texts.Text(Texts.string(R.string.common_loading, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                return;
            }
            for (RunSessionRecord record : (List<RunSessionRecord>) read) {
                if (record instanceof RunSessionRecord$Header) {
                    Texts.Text(Texts.stringResource(R.string.run_log_tasks, new Object[] {String.join(", ", ((RunSessionRecord$Header) record).tasks)}, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
                } else if (record instanceof RunSessionRecord$Line) {
                    RunSessionRecord$Line line = (RunSessionRecord$Line) record;
                    String text = format.format(new Date(line.atMillis)) + "  " + line.text + (line.detail != null ? "\n" + line.detail : "");
                    Texts.Text(text, null, LevelColors.forLevel(line.kind, composer), 0L, null, line.kind == RunLogKind.Verbose ? FontFamilyRef.monospace : null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
                } else {
                    RunSessionOutcome outcome = ((RunSessionRecord$Footer) record).outcome;
                    Texts.Text(Texts.string(outcomeText(outcome), composer), null, outcome == RunSessionOutcome.Completed ? colors.primaryColor : colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
                }
            }
        });
    }

    /** app_log: the app's log files, newest first, each opening its text; export zips the logs and shares them, clear empties the list. */
    static void appLog(mg2 nav, Composer composer) {
        Activity activity = composer.consume(CompositionLocals.localContext);
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        MutableStateHolder files = Texts.rememberState(new Object[0], () -> ValueFactory.mutableStateOf(AppLogWriter.logFiles()), composer, 0);
        screen(composer, R.string.app_log_title, () -> {
            link(composer, R.string.log_export, () -> exportLogs(activity));
            link(composer, R.string.log_clear, () -> {
                new SuspendTask2(1, null, KoinJavaComponent.get(AppLogWriter.class)).invoke(null, null);
                files.setValue(AppLogWriter.logFiles());
            });
        }, () -> {
            List<File> list = files.getValue();
            if (list.isEmpty()) {
                Texts.Text(Texts.string(R.string.app_log_empty, composer), null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
            for (File file : list) {
                NoArgFunction open = () -> {
                    new NavRoute(nav, 3).k(file.getName());
                    return Unit.INSTANCE;
                };
                Texts.Text(file.getName() + " · " + android.text.format.Formatter.formatShortFileSize(activity, file.length()), PaddingModifiers.padding(ClickableModifiers.clickable(1, open, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            }
        });
    }

    /** app_log_detail/{file}: the log file's text, read off the main thread (SuspendTask2 0). */
    static void appLogDetail(String name, Composer composer) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerDefaults.EMPTY) {
            remembered = new DataSourceHolder(new SourceConfig(AppLogWriter.logDir()));
            new SuspendTask2(remembered, name, null, 0).invoke(null, null);
            composer.updateRememberedValue(remembered);
        }
        DataSourceHolder holder = (DataSourceHolder) remembered;
        SourceState state = (SourceState) FlowStates.collectAsState(holder.pagingFlow, dy.J(holder), composer);
        screen(composer, 0, () -> {
        }, () -> {
            Texts.Text(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
            if (state.error != null) {
                Texts.Text(Texts.stringResource(R.string.log_unreadable, new Object[] {state.error}, composer), null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
            } else {
                Texts.Text(state.text != null ? state.text : Texts.string(R.string.common_loading, composer), null, 0L, 0L, null, FontFamilyRef.monospace, 0L, null, 0L, 0, true, 0, 0, styles.captionStyle, composer, 0, 0, 0);
            }
        });
    }

    /** Zips the logs (off the main thread) and shares the archive, or says there is nothing to export. */
    static void exportLogs(Activity activity) {
        new Thread(() -> {
            File archive = (File) new SuspendTask2(14, null, AppLogs.exporter()).invoke(null, null);
            activity.runOnUiThread(() -> {
                if (archive != null) {
                    AppLogs.share(activity, archive, "application/zip");
                } else {
                    new SuspendTask2(new ToastHost(activity), activity.getString(R.string.log_export_none), null, 21).invoke(null, null);
                }
            });
        }).start();
    }

    private static int outcomeText(RunSessionOutcome outcome) {
        switch (outcome) {
            case Completed:
                return R.string.run_log_outcome_completed;
            case Cancelled:
                return R.string.run_log_outcome_cancelled;
            case Interrupted:
                return R.string.run_log_outcome_interrupted;
            default:
                return R.string.run_log_outcome_failed;
        }
    }

    /** A screen: its title (none for 0) and actions in a row, then its content. */
    private static void screen(Composer composer, int title, Runnable actions, Runnable content) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        composer.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(SizeModifiers.fillSize, 16.0f), () -> {
            composer.layout(new RowMeasure(new Spacing(8.0f), new VerticalAlignment(0)), SizeModifiers.fillWidth, () -> {
                if (title != 0) {
                    Texts.Text(Texts.string(title, composer), new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, composer, 0, 0, 0);
                }
                actions.run();
            });
            content.run();
        });
    }

    /** An action: its label in the accent colour, clickable. */
    private static void link(Composer composer, int label, Runnable action) {
        ThemeColors styles = composer.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        NoArgFunction onClick = () -> {
            action.run();
            return Unit.INSTANCE;
        };
        Texts.Text(Texts.string(label, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, onClick, ModifierHolder.empty, true), 8.0f), colors.accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.labelStyle, composer, 0, 0, 0);
    }
}
