// Stand-in for the Compose runtime/UI: ComposeView: a FrameLayout whose content is composed into Android views.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHostView extends FrameLayout {
    private UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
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
