package unnamed;

public final class AnimationCallback extends Utf8 {

    /**
     * kind 0 shows one view and sets its visibility at the end. kind 1 counts ends across an
     * AnimationGroup.
     */
    public final int kind;
    public final Object target;
    public int count;
    public boolean started;

    /**
     * For kind 0, count is the visibility applied when the animation ends.
     */
    public AnimationCallback(ViewAnimator viewAnimator, int i) {
        this.kind = 0;
        this.target = viewAnimator;
        this.count = i;
        this.started = false;
    }

    public AnimationCallback(AnimationGroup c2DAnimatedView) {
        this.kind = 1;
        this.target = c2DAnimatedView;
        this.started = false;
        this.count = 0;
    }

    @Override
    public void onAnimationCancel() {
        switch (this.kind) {
            case 0:
                // A cancel is recorded so that onAnimationEnd skips setting the visibility.
                this.started = true;
                break;
        }
    }

    @Override
    public final void onAnimationEnd() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                if (!this.started) {
                    ((ViewAnimator) obj).view.setVisibility(this.count);
                    break;
                }
                break;
            default:
                int i = this.count + 1;
                this.count = i;
                AnimationGroup c2DAnimatedView = (AnimationGroup) obj;
                // The listener hears onEnd only after every animator in the group has ended. Then
                // the counter and flags reset for the next run.
                if (i == c2DAnimatedView.animators.size()) {
                    AnimationGroupListener c2DAnimatedView$AnimationListener = c2DAnimatedView.listener;
                    if (c2DAnimatedView$AnimationListener != null) {
                        c2DAnimatedView$AnimationListener.onEnd();
                    }
                    this.count = 0;
                    this.started = false;
                    c2DAnimatedView.running = false;
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ViewAnimator) obj).view.setVisibility(0);
                break;
            default:
                // started makes onStart fire once per group run, not once per animator.
                if (!this.started) {
                    this.started = true;
                    AnimationGroupListener c2DAnimatedView$AnimationListener = ((AnimationGroup) obj).listener;
                    if (c2DAnimatedView$AnimationListener != null) {
                        c2DAnimatedView$AnimationListener.onStart();
                        break;
                    }
                }
                break;
        }
    }
}
