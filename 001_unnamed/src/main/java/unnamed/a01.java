package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/** Reads a whole file as text. */
public final class a01 {
    private a01() {
    }

    public static String U(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
