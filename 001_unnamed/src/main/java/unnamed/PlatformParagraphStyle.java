/*
 * Immutable value holding two paragraph settings, with equality, hashing and toString over both.
 * The no-argument constructor and DEFAULT both give emojiSupportMatch 0 and includeFontPadding
 * false.
 */
package unnamed;

public final class PlatformParagraphStyle {

    public final boolean includeFontPadding;

    public final int emojiSupportMatch;

    /*
     * Creates a platform specific paragraph style.
     */
    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    public PlatformParagraphStyle() {
        this(0, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlatformParagraphStyle)) return false;
        PlatformParagraphStyle that = (PlatformParagraphStyle) other;

        if (includeFontPadding != that.includeFontPadding) return false;
        if (emojiSupportMatch != that.emojiSupportMatch) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the default style hashes to
        // 31 * 1237 + 0 = 38347.
        int result = Boolean.hashCode(includeFontPadding);
        result = 31 * result;
        result += Integer.hashCode(emojiSupportMatch);
        return result;
    }

    @Override
    public final String toString() {
        // emojiSupportMatch is shown through EmojiSupportMatchNames.describe rather than as the
        // raw int.
        return "PlatformParagraphStyle(includeFontPadding=" +
                includeFontPadding +
                ", emojiSupportMatch=" + EmojiSupportMatchNames.describe(emojiSupportMatch) +
                ')';
    }

    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(0, false);
}
