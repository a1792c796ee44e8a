// Stand-in for the Compose runtime/UI: the Android views that Material pieces become (shared by the stand-in's Material classes).
package unnamed;

import kotlin.Unit;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class Widgets {
    private Widgets() {
    }

    static Composer composer(Object composer) {
        return (Composer) composer;
    }

    /** Runs a composable content lambda (a Dispatcher or any body taking composer and flags). */
    static void content(Object content, Composer composer) {
        if (content instanceof SuspendFunction2) {
            ((SuspendFunction2) content).invoke(composer, 0);
        } else if (content instanceof TriFunction) {
            ((TriFunction) content).invoke(DefaultScope.INSTANCE, composer, 0);
        }
    }

    static SizeModifier background(Object modifier, int argb) {
        return ModifierHolder.of(ModifierHolder.BACKGROUND, modifier, argb);
    }

    /** A clickable box holding the content: a Material button of any kind. */
    static void button(Object onClick, Object modifier, boolean enabled, Object content, Composer composer) {
        SizeModifier clickable = ClickableModifiers.clickable(0, onClick, PaddingModifiers.padding(modifier, 8), enabled);
        composer.layout(new BoxPolicy(new BiasAlignment(0, 0)), clickable, () -> content(content, composer));
    }

    /** A plain square placeholder in the tint (grey if none), described by the icon's name. */
    static void icon(Object image, String description, Object modifier, long tint, Composer composer) {
        String name = image instanceof Drawable ? ((Drawable) image).name : description;
        int color = tint != 0 && tint != ColorValues.UNSPECIFIED ? ColorConverter.toArgb(tint) : Color.GRAY;
        composer.leaf(ImageView::new, ImageView.class, ModifierHolder.asModifier(modifier).then(SizeModifiers.size(ModifierHolder.empty, 24)), view -> {
            GradientDrawable square = new GradientDrawable();
            square.setColor(color);
            ((ImageView) view).setImageDrawable(square);
            view.setContentDescription(description != null ? description : name);
        });
    }

    static void progress(Object modifier, Float fraction, boolean circular, Composer composer) {
        composer.leaf(context -> new ProgressBar(context, null, circular ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal), circular, modifier, view -> {
            ProgressBar bar = (ProgressBar) view;
            bar.setIndeterminate(fraction == null);
            if (fraction != null) {
                bar.setMax(1000);
                bar.setProgress(Math.round(fraction * 1000));
            }
        });
    }

    /**
     * A dialog lying over the content: a dimmed scrim (a click on it dismisses) around a card whose
     * text scrolls between the title and the buttons when it is taller than the screen allows. The
     * system back dismisses it first (see Composer.dismissDialog).
     */
    static void dialog(Object onDismiss, Object title, Object text, Object confirm, Object dismiss, Composer composer) {
        composer.dialogDismiss = (NoArgFunction) onDismiss;
        composer.overlay(() -> composer.layout(new BoxPolicy(new BiasAlignment(0, 0)), ClickableModifiers.clickable(1, onDismiss, PaddingModifiers.padding(background(SizeModifiers.fillSize, 0x99000000), 24), true), () -> {
            SizeModifier card = ClickableModifiers.clickable(1, (NoArgFunction) () -> Unit.INSTANCE, background(PaddingModifiers.padding(SizeModifiers.fillWidth, 24), Color.WHITE), true);
            composer.layout(new ColumnPolicy(new Spacing(16), new HorizontalAlignment(-1)), card, () -> {
                content(title, composer);
                SizeModifier scrolling = DialogLayouts.verticalScroll(new WeightModifier(1, false), DialogLayouts.rememberScroll(composer));
                composer.layout(new ColumnPolicy(new Spacing(0), new HorizontalAlignment(-1)), scrolling, () -> content(text, composer));
                composer.layout(new RowMeasure(new Spacing(8), new VerticalAlignment(0)), ModifierHolder.empty, () -> {
                    content(dismiss, composer);
                    content(confirm, composer);
                });
            });
        }));
    }
}
