package unnamed;

/** An int progression with its own step. */
public final class IntStepProgression extends IntSpan {
    public IntStepProgression(int first, int last, int step) {
        super(first, last, step);
    }
}
