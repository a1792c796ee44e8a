// Stand-in for the Compose runtime/UI: the Material icons the app's screens reach, each a plain placeholder square described by its name.
package unnamed;

public class Icons {
    public static Object leadingIcon = icon("History");
    public static Object trailingIcon = icon("Share");

    private static TriFunction icon(String name) {
        return (scope, composer, changed) -> {
            Widgets.icon(null, name, ModifierHolder.empty, 0L, Widgets.composer(composer));
            return null;
        };
    }
}
