// Stand-in for the Compose runtime/UI: ComposeView: a FrameLayout whose content is composed into Android views.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHostView extends FrameLayout {
    private UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /** As in Compose, content that fills takes all the room the parent offers, even where the host itself wraps its content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(UiNode.fill(widthMeasureSpec, this, true), UiNode.fill(heightMeasureSpec, this, false));
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(SuspendFunction2 content) {
        if (composer != null) {
            composer.dispose();
        }
        removeAllViews();
        composer = new UiComposer(getContext(), this);
        composer.setContent(content);
    }
}
