// Stand-in for the Compose runtime/UI: ComposeView: a FrameLayout whose content is composed into Android views.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHostView extends FrameLayout {
    private UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * As in Compose, content that fills the width or height takes all the room the parent offers,
     * even where the host itself wraps its content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            if (params != null && params.width == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
            }
            if (params != null && params.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
