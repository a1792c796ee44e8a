// Stand-in for the Compose runtime/UI: a font resolution result kept in a chain (its typeface, or the default one while it is not loaded); also holds the plugin lists a Markdown renderer attaches; members not yet given behaviour throw.
package unnamed;

public class FontCache {
    public Object pendingPlugins;
    public Object plugins;

    private final Object result;
    public final FontCache next;

    public FontCache(Object result, FontCache next) {
        this.result = result;
        this.next = next;
    }

    public android.graphics.Typeface typeface() {
        return result instanceof FontSuccess ? (android.graphics.Typeface) ((FontSuccess) result).value : android.graphics.Typeface.DEFAULT;
    }

    public void install(Object p0) {
        throw new UnsupportedOperationException();
    }
}
