/*
 * Defines a single function that works out a new long value from a clock, a base, a layout
 * direction and a delta.
 */
package unnamed;

public interface TimeAdvancer {
    long advance(Clock current, long base, LayoutDirection attrs, long delta);
}
