package unnamed;

import com.cyrelio.maafw.runner.RunLogKind;

/**
 * The colour of a run log line by its level: errors in the error colour, warnings in amber, focus
 * lines in the primary colour, verbose ones muted, the rest in the text colour.
 */
public final class LevelColors {
    private static final long WARNING = ThemeTextColors.of(0xFFB26A00);

    private LevelColors() {
    }

    public static long forLevel(RunLogKind level, Object composer) {
        ThemeTextColors colors = ((Composer) composer).consume(ThemeTextColorsLocal.key);
        switch (level) {
            case Error:
            case AgentError:
                return colors.errorColor;
            case Warning:
                return WARNING;
            case Focus:
                return colors.primaryColor;
            case Verbose:
                return colors.mutedColor;
            default:
                return colors.normalColor;
        }
    }
}
