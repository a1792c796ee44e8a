/*
 * A placement callback that places one placeable shifted back by offset along the single axis that
 * mode selects.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetApplier implements UnaryFunction {
   public final int mode;
   public final PlaceableResult placeable;
   public final int offset;

   /**
    * Arguments arrive as offset, mode, placeable, an order unlike that of the fields.
    */
   public OffsetApplier(int offset, int mode, PlaceableResult placeable) {
      this.mode = mode;
      this.placeable = placeable;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object scope) {
      int mode = this.mode;
      Unit result = Unit.INSTANCE;
      int offset = this.offset;
      PlaceableResult placeable = this.placeable;
      PlaceableScope layoutScope = (PlaceableScope) scope;
      // Mode 0 shifts vertically, so an offset of 10 places at (0, -10); every other mode shifts
      // horizontally, placing at (-10, 0).
      switch (mode) {
      case 0:
         PlaceableScope.place(layoutScope, placeable, 0, -offset);
         return result;
      default:
         PlaceableScope.place(layoutScope, placeable, -offset, 0);
         return result;
      }
   }
}
