package unnamed;

import java.io.File;

/** Fills a focus notification's body: its text file under the storage, and its image. */
public final class FocusBodyResolver {
    public final Storage storage;
    public final String image;

    public FocusBodyResolver(Storage storage, String image) {
        this.storage = storage;
        this.image = image;
    }

    public interface Storage {
        File baseDir();
    }

    /** The image that replaces the body's placeholder. */
    public static Object resolveImage(FocusBodyResolver resolver, Object continuation) {
        return resolver.image;
    }
}
