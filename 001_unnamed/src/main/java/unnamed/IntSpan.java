package unnamed;

/** An int progression from first to last (both included) by step. */
public class IntSpan {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
