// Stand-in for the Compose runtime/UI: Box: the content stacked in a FrameLayout.
package unnamed;

public final class Containers {
    public static void box(Object modifier, Object content, Object composer, int changed) {
        Composer c = Widgets.composer(composer);
        c.layout(new BoxPolicy(new BiasAlignment(-1, -1)), modifier, () -> Widgets.content(content, c));
    }
}
