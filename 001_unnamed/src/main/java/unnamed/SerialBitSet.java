/*
 * Records which element indices of a serial descriptor have been seen. Indices 0 to 63 live in
 * bits, and each later group of 64 lives in one word of extraBits. markIndex sets an index's bit.
 * nextMissingIndex finds the lowest clear bit, marks it, and returns it when the predicate accepts
 * it. Rejected indices stay marked and are skipped on later calls, and -1 comes back once every
 * index is marked.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialBitSet {
    public static final long[] EMPTY_BITS = new long[0];
    public final SerialDescriptor descriptor;
    public final IndexPredicate predicate;
    public long bits;
    public final long[] extraBits;

    public SerialBitSet(SerialDescriptor descriptor2, IndexPredicate predicate2) {
        // Calling getClass() throws NullPointerException on a null descriptor, so this works as a
        // null check.
        descriptor2.getClass();
        this.descriptor = descriptor2;
        this.predicate = predicate2;
        int size = descriptor2.getElementsCount();
        // bits past the last element are marked as already seen
        if (size <= 64) {
            // For size 3, -1L << 3 sets bits 3 to 63 and leaves indices 0 to 2 open. Size 64 needs
            // its own case because Java masks a shift of 64 down to 0, which would make -1L << 64
            // equal -1 and mark everything.
            this.bits = size != 64 ? -1L << size : 0L;
            this.extraBits = EMPTY_BITS;
            return;
        }
        this.bits = 0;
        // Size 130 gives 129 >>> 6 = 2 words, for indices 64 to 191. The remainder is 2, so the
        // last word gets bits 2 to 63 set, which leaves only indices 128 and 129 open in that
        // word.
        long[] words = new long[(size - 1) >>> 6];
        int remainder = size & 63;
        if (remainder != 0) {
            words[words.length - 1] = -1L << remainder;
        }
        this.extraBits = words;
    }

    public final void markIndex(int index) {
        if (index < 64) {
            this.bits = (1L << index) | this.bits;
            return;
        }
        // Index 64 maps to word 0, bit 0. Index 130 maps to word 1, bit 2.
        int wordIndex = (index >>> 6) - 1;
        long[] longs = this.extraBits;
        longs[wordIndex] = longs[wordIndex] | (1L << (index & 63));
    }

    public final int nextMissingIndex() {
        SerialDescriptor descriptor2 = this.descriptor;
        int size = descriptor2.getElementsCount();
        while (true) {
            long current = this.bits;
            if (current != -1) {
                // The trailing zeros of ~current give the lowest clear bit. It is marked before
                // the predicate runs, so a rejected index is not tried again.
                int index = Long.numberOfTrailingZeros(~current);
                this.bits = (1L << index) | this.bits;
                if ((Boolean) this.predicate.test(descriptor2, index)) {
                    return index;
                }
            } else {
                if (size > 64) {
                    long[] longs = this.extraBits;
                    int length = longs.length;
                    int wordIndex = 0;
                    while (wordIndex < length) {
                        int start = (wordIndex + 1) * 64;
                        long currentWord = longs[wordIndex];
                        // The word is scanned until it is full. It is written back either when an
                        // element is returned or after the word is used up.
                        while (!(currentWord == -1)) {
                            int index2 = Long.numberOfTrailingZeros(~currentWord);
                            currentWord |= 1L << index2;
                            int element = index2 + start;
                            if ((Boolean) this.predicate.test(descriptor2, element)) {
                                longs[wordIndex] = currentWord;
                                return element;
                            }
                        }
                        longs[wordIndex] = currentWord;
                        wordIndex++;
                    }
                }
                // Reached once bits and all extra words are full and no remaining index passed the
                // predicate.
                return -1;
            }
        }
    }
}
