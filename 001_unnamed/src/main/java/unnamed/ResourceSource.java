package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * A project folder: reads its files and lists its subfolders by paths relative to it.
 */
public final class ResourceSource {
    public final String path;
    private final File root;

    public ResourceSource(File root) {
        this.root = root;
        this.path = root.getAbsolutePath();
    }

    public String readText(String relativePath) throws IOException {
        return new String(Files.readAllBytes(new File(root, relativePath).toPath()), DefaultCharsets.DEFAULT);
    }

    /** The names in the folder, sorted; a path that is no folder is an error. */
    public List<String> list(String relativePath) throws IOException {
        String[] names = new File(root, relativePath).list();
        if (names == null) {
            throw new FileNotFoundException(relativePath + " is not a folder");
        }
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The project name when interface.json gives none: the folder's name. */
    public String defaultName() {
        return root.getName();
    }
}
