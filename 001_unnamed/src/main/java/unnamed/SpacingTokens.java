/*
 * Two shared spacing token constants, each wrapping a fixed TokenValue.
 */
package unnamed;

public final class SpacingTokens {
   public static final TokenValue SPACING_LARGE = new TokenValue(22);
   public static final TokenValue SPACING_SMALL = new TokenValue(23);
}
