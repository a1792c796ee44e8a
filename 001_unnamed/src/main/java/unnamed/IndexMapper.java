/*
 * Declares a pair of int-to-int index conversions, encodeIndex and decodeIndex, for implementers
 * to supply.
 */
package unnamed;

public interface IndexMapper {
   int encodeIndex(int index);

   int decodeIndex(int index);
}
