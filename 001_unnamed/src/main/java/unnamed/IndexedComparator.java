package unnamed;

import java.util.Comparator;

/** Kind 9: run files newest first, by their time, then their sequence. */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        RunFileInfo a = (RunFileInfo) first;
        RunFileInfo b = (RunFileInfo) second;
        int byTime = Long.compare(b.timestamp, a.timestamp);
        return byTime != 0 ? byTime : Integer.compare(b.sequence, a.sequence);
    }
}
