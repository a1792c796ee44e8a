// Stand-in for the Compose runtime/UI: TopAppBar: a row of the navigation icon, the title (taking the rest of the width) and the actions, on the container colour.
package unnamed;

public final class AppBars {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults). */
    public static void TopBar(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets, TopBarColors colors, Object composer, int changed, int defaults) {
        Composer c = Widgets.composer(composer);
        SizeModifier bar = PaddingModifiers.padding(ModifierHolder.asModifier(modifier).then(SizeModifiers.fillWidth), 8);
        if (colors != null && colors.container != 0 && colors.container != ColorValues.UNSPECIFIED) {
            bar = Widgets.background(bar, ColorConverter.toArgb(colors.container));
        }
        c.layout(new RowMeasure(new Spacing(8), new VerticalAlignment(0)), bar, () -> {
            Widgets.content(navigationIcon, c);
            c.layout(new BoxPolicy(new VerticalAlignment(0)), new WeightModifier(1, true), () -> Widgets.content(title, c));
            Widgets.content(actions, c);
        });
    }
}
