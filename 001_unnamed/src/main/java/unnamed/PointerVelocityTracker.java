package unnamed;

public final class PointerVelocityTracker {
    public long c;
    public final AxisVelocityTracker a = new AxisVelocityTracker();
    public final AxisVelocityTracker b = new AxisVelocityTracker();

    // The position packs the x value in the high 32 bits and the y value in the low 32 bits
    public final void a(long time, long position) {
        this.a.a(time, Float.intBitsToFloat((int) (position >> 32)));
        // Masking keeps the low 32 bits, and intBitsToFloat reads them as float bits, not as an
        // integer value.
        this.b.a(time, Float.intBitsToFloat((int) (position & 4294967295L)));
    }
}
