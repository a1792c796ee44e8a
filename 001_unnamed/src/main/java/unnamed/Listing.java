package unnamed;

import kotlin.Unit;

/**
 * Composable text lambdas of the screens, told apart by kind: 3 is a top bar's title.
 */
public final class Listing implements SuspendFunction2 {
    public final String text;
    public final int kind;

    public Listing(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ThemeColors styles = ((Composer) composer).consume(ThemeColorsLocal.key);
        Texts.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 1, 0, styles.titleStyle, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
