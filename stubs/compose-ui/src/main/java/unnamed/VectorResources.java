// Stand-in for the Compose runtime/UI: vectorResource's loader: the vector drawable a parser is on, as an ImageVector named after its resource entry (the path data is not drawn).
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

public final class VectorResources {
    /** The loaded vector, as the cache of vector resources keeps it. */
    public static final class VectorEntry {
        public final ImageSource value;
        public final int changingConfigurations;

        VectorEntry(ImageSource value, int changingConfigurations) {
            this.value = value;
            this.changingConfigurations = changingConfigurations;
        }
    }

    private VectorResources() {
    }

    public static VectorEntry parseVectorImage(Resources.Theme theme, Resources resources, XmlResourceParser parser, int changingConfigurations) {
        return new VectorEntry(new Drawable(parser.getName()), changingConfigurations);
    }
}
