// Stand-in for the Compose runtime/UI: an ImageVector built from path data; shown as a plain square placeholder.
package unnamed;

public final class Drawable extends ImageSource {
    final String name;

    Drawable(String name) {
        this.name = name;
    }
}
