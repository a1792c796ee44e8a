/*
 * Immutable pair of a root File and its list of path segments, with value equality, hashing and a
 * readable toString over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    public final File getRoot() {
        return this.root;
    }

    public final List getSegments() {
        return this.segments;
    }

    public final int getSegmentCount() {
        return getSegments().size();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // root goes through Intrinsics.areEqual and may be null on both sides, but
            // this.segments is called directly and must be non-null.
            return other instanceof FilePathComponents && Intrinsics.areEqual(this.root, ((FilePathComponents) other).root) && this.segments.equals(((FilePathComponents) other).segments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // root is also called directly here; for root hash 2 and segments hash 5 the result is 5 +
        // 2 * 31 = 67.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + getSegments() + ")";
    }
}
