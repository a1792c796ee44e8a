// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/**
 * Each typography role throws UnsupportedOperationException here, whereas Material 3's typography
 * gives a TextStyle for every role from displayLarge to labelSmall.
 */
public class TypeScaleTokens {
    public static TextStyleSpec displayLarge() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec displayMedium() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec displaySmall() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec headlineLarge() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec headlineMedium() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec headlineSmall() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec titleLarge() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec titleMedium() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec titleSmall() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec bodyLarge() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec bodyMedium() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec bodySmall() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec labelLarge() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec labelMedium() {
        throw new UnsupportedOperationException();
    }

    public static TextStyleSpec labelSmall() {
        throw new UnsupportedOperationException();
    }
}
