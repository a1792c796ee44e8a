// Stand-in for the Compose runtime/UI: a font family; monospace gives Android's monospace typeface.
package unnamed;

public final class FontFamilyRef {
    public static final FontFamilyRef monospace = new FontFamilyRef();

    private FontFamilyRef() {
    }
}
