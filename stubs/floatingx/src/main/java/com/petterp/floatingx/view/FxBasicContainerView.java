// Stand-in for the floating-window library FloatingX (which no registry serves): its container view, the members 001 calls.
package com.petterp.floatingx.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.KeyboardAwareView;

/** The view a floating control shows in its own window. */
public class FxBasicContainerView extends FrameLayout implements KeyboardAwareView {
    public FxBasicContainerView(Context context) {
        super(context);
    }

    public FrameLayout getContainerView() {
        return this;
    }

    /** Lets its window take keys (and so the keyboard), or not. */
    @Override
    public void updateKeyBoardStatus$floatingx_release(boolean focusable) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof WindowManager.LayoutParams) || !isAttachedToWindow()) return;
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) params;
        if (focusable) {
            window.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            window.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        getContext().getSystemService(WindowManager.class).updateViewLayout(this, window);
    }
}
