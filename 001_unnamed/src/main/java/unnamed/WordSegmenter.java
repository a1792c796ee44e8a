package unnamed;

import java.text.BreakIterator;

/** Finds word or character boundaries in text. */
public final class WordSegmenter {
    public static WordSegmenter defaultInstance;
    public static WordSegmenter wordInstance;
    public final int kind;
    public BreakIterator breakIterator;

    public WordSegmenter(int kind) {
        this.kind = kind;
        this.breakIterator = BreakIterator.getCharacterInstance();
    }
}
