package unnamed;

import java.util.regex.Pattern;

/**
 * Whether a text is a decimal number that Double.parseDouble reads.
 */
public final class NumberStrings {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private NumberStrings() {
    }

    public static boolean isNumber(String text) {
        return NUMBER.matcher(text).matches();
    }
}
