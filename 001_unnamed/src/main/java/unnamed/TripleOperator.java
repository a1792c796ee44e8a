/*
 * Operations over start, end and velocity vectors together with a play time.
 */
package unnamed;

public interface TripleOperator {
    ValueVector compose(long playTime, ValueVector start, ValueVector end, ValueVector velocity);

    boolean isReady();

    ValueVector interpolate(long playTime, ValueVector start, ValueVector end, ValueVector velocity);

    long measure(ValueVector start, ValueVector end, ValueVector velocity);

    /**
     * Measures the three vectors to get a time, then composes at that time; if measure returns
     * 300, this calls compose(300, first, second, third).
     */
    default ValueVector blend(ValueVector first, ValueVector second, ValueVector third) {
        return compose(measure(first, second, third), first, second, third);
    }
}
