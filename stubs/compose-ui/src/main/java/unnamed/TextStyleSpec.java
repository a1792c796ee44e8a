// Stand-in for the Compose runtime/UI: a TextStyle: font size in sp (0 keeps the default) and weight.
package unnamed;

public final class TextStyleSpec {
    final float fontSize;
    final boolean bold;

    public TextStyleSpec(float fontSize, boolean bold) {
        this.fontSize = fontSize;
        this.bold = bold;
    }
}
