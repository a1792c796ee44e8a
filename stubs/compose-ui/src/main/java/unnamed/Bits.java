// Stand-in for the Compose runtime/UI: content containers: the content in a box, with the modifier where one is given.
package unnamed;

public final class Bits {
    public static void renderContent(Object owner, Object content, Object composer, int changed) {
        Containers.box(ModifierHolder.empty, content, composer, changed);
    }

    public static void wrap(Object modifier, Object spec, Object content, Object composer, int changed) {
        Containers.box(modifier, content, composer, changed);
    }
}
