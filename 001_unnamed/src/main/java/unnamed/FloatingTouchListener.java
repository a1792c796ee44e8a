/*
 * Touch listener with two behaviours, chosen by kind at construction: kind 0 holds a tag naming a
 * floating window, and kind 1 holds a popup list window. For a tag, a press looks up the floating
 * control, flags its container's keyboard status and posts a follow-up to the touched view. For a
 * popup, a press inside the showing popup schedules its pending runnable after a delay, and a
 * release removes it. Both paths return false, so the event is never consumed.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.petterp.floatingx.view.FxBasicContainerView;

public final class FloatingTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public FloatingTouchListener(String tag) {
        this.kind = 0;
        // getClass() works as a null check, so a null tag throws here rather than on the first
        // touch.
        tag.getClass();
        this.target = tag;
    }

    public FloatingTouchListener(PopupListWindow popup) {
        this.kind = 1;
        this.target = popup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && view != null) {
                    String tag = (String) this.target;
                    tag.getClass();
                    FloatingControl floating = FloatingRegistry.control(tag);
                    if (floating != null) {
                        FloatingControlImpl control = (FloatingControlImpl) floating;
                        FxBasicContainerView basicView = control.provider().getView();
                        FrameLayout containerView = basicView != null ? basicView.getContainerView() : null;
                        // Only a container that is an FxBasicContainerView is used; any other
                        // container becomes null and the press is ignored.
                        KeyboardAwareView basicContainerView = (KeyboardAwareView) (containerView instanceof FxBasicContainerView ? (FxBasicContainerView) containerView : null);
                        if (basicContainerView != null) {
                            basicContainerView.updateKeyBoardStatus$floatingx_release(true);
                            view.post(new ViewRunnable(view, 0));
                        }
                    }
                }
                return false;

            default:
                PopupListWindow popup = (PopupListWindow) this.target;
                PopupRunnable dismissRunnable = popup.pendingRunnable;
                Handler handler = popup.handler;
                PopupWindow popupWindow = popup.popupWindow;

                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing()) {
                    // Only touches inside the popup's bounds schedule the runnable
                    if (x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                        // A press held inside the popup for at least 250 ms lets the runnable run,
                        // while an earlier ACTION_UP removes it before it fires.
                        long dismissDelayMs = 250L;
                        handler.postDelayed(dismissRunnable, dismissDelayMs);
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(dismissRunnable);
                }

                return false;
        }
    }
}
