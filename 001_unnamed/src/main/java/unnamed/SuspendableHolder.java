/*
 * Node element that creates AwaitNode nodes and lets callers wait on a Deferred it creates lazily.
 * The first awaitResult call creates the Deferred and, if a node is attached at that moment,
 * launches a NodeTask on that node; every call then awaits the same Deferred. Identity equality
 * and a constant hash code keep each instance equal only to itself.
 */
package unnamed;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Deferred;

public final class SuspendableHolder extends NodeElement {
   public AwaitNode job;
   public Deferred deferred;

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final BaseStateHolder create() {
      return new AwaitNode(this);
   }

   @Override
   public final int hashCode() {
      // Constant value, consistent with equals because only identical instances compare equal.
      return 234;
   }

   /**
    * Nodes read their state from this element, so there is nothing to copy into an existing node.
    */
   @Override
   public final void update(BaseStateHolder node) {
      // Nothing to update.
   }

   public final Object awaitResult(ContinuationBase continuation) {
      Deferred deferred = this.deferred;
      // Only the first call creates the deferred; if no node is attached then, this method
      // launches no task.
      if (deferred == null) {
         deferred = PagerMath.newDeferred();
         this.deferred = deferred;
         AwaitNode node = this.job;
         if (node != null && node.attached) {
            SuspendableHolder element = node.element;
            node.launchedJob = PagerSnap.launch(node, new NodeTask(5, node, element));
         }
      }

      Object result = deferred.await(continuation);
      // Passes the suspension marker up to the caller; otherwise the awaited value is dropped and
      // Unit is returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
