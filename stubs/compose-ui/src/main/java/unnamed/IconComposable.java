// Stand-in for the Compose runtime/UI: Icon: a plain square placeholder in the tint colour, described by the icon's name.
package unnamed;

public final class IconComposable {
    public static void render(ImageSource image, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        Widgets.icon(image, description, modifier, tint, Widgets.composer(composer));
    }

    public static void icon(ImageSource image, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        Widgets.icon(image, description, modifier, tint, Widgets.composer(composer));
    }
}
