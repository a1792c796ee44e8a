/*
 * Mirrors the accessibility manager's touch-exploration state into a MutableValue that starts
 * false and is overwritten on each state-change callback.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final MutableValue touchExplorationState = ValueFactory.create(Boolean.FALSE);

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      this.touchExplorationState.setValue(enabled);
   }
}
