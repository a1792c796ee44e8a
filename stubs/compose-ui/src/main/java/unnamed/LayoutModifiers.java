// Stand-in for the Compose runtime/UI: onSizeChanged: the callback is kept on the chain; the stand-in lays out through Android and reports no sizes.
package unnamed;

public final class LayoutModifiers {
    public static SizeModifier withSizeCallback(Object modifier, OneArgFunction onSized) {
        return ModifierHolder.of(ModifierHolder.SIZE_CALLBACK, modifier, onSized);
    }
}
