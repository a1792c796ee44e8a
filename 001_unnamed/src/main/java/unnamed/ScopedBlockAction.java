/*
 * Callback taking a composer that renders block inside scope through one of three ScopedSlots
 * functions, chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ScopedBlockAction implements SuspendFunction2 {
   public final int kind;
   public final SlotScope scope;
   public final Applier block;

   public ScopedBlockAction(SlotScope scope, Applier block, int flags, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.block = block;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Kind 0 renders with renderScoped and kind 1 with renderScopedItem; any other kind uses
      // renderScopedGroup. The changed argument is ignored, and changedFlags(1) is passed each
      // time.
      switch (this.kind) {
         case 0:
            ScopedSlots.renderScoped(this.scope, this.block, (Composer)composer, ResourceIds.changedFlags(1));
            return Unit.INSTANCE;
         case 1:
            ScopedSlots.renderScopedItem(this.scope, this.block, (Composer)composer, ResourceIds.changedFlags(1));
            return Unit.INSTANCE;
         default:
            ScopedSlots.renderScopedGroup(this.scope, this.block, (Composer)composer, ResourceIds.changedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
