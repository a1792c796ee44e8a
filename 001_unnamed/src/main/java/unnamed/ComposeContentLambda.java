/*
 * Holds an owner, content and flags so that one of two render calls can be replayed with a
 * Composer. A switchId of 0 calls Layouts.render, and any other value calls Bits.renderContent.
 * Both receive changedFlags with bit 1 set, passed through updateChangedFlags, and the second
 * invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeContentLambda implements SuspendFunction2 {
   public final int switchId;
   public final ContentModifier owner;
   public final Dispatcher content;
   public final int changedFlags;

   public ComposeContentLambda(ContentModifier owner, Dispatcher content, int changedFlags, int switchId) {
      this.switchId = switchId;
      this.owner = owner;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      int switchId = this.switchId;
      Unit unit = Unit.INSTANCE;

      ContentModifier owner2 = this.owner;
      Dispatcher content = this.content;
      int changedFlags = this.changedFlags;
      Composer compose = (Composer) obj;

      switch (switchId) {
            case 0:
                Layouts.render(owner2, content, compose, ResourceIds.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                Bits.renderContent(owner2, content, compose, ResourceIds.updateChangedFlags(changedFlags | 1));
                return unit;
      }
   }
}
