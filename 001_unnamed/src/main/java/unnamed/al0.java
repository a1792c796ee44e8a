package unnamed;

public final class al0 {
    public long c;
    public final q15 a = new q15();
    public final q15 b = new q15();

    // The position packs the x value in the high 32 bits and the y value in the low 32 bits
    public final void a(long time, long position) {
        this.a.a(time, Float.intBitsToFloat((int) (position >> 32)));
        // Masking keeps the low 32 bits, and intBitsToFloat reads them as float bits, not as an
        // integer value.
        this.b.a(time, Float.intBitsToFloat((int) (position & 4294967295L)));
    }
}
