// Stand-in for the Compose runtime/UI: a content container: the content in a box.
package unnamed;

public final class Layouts {
    public static void render(Object owner, Object content, Object composer, int changed) {
        Containers.box(ModifierHolder.empty, content, composer, changed);
    }
}
