package unnamed;

public final class FocusRectProvider implements Provider {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FocusHost owner;

    public /* synthetic */ FocusRectProvider(FocusHost host, int i) {
        this.kind = i;
        this.owner = host;
    }

    @Override
    public final Object get() {
        // kind 0 returns the host value. Any other kind returns focus bounds, or null when the
        // target is detached or the status ordinal is 3.
        int i = this.kind;
        FocusHost host = this.owner;
        switch (i) {
            case 0:
                return host.value;
            default:
                FocusTarget target = host.focusTarget;
                if (((BaseTask) target).node.attached) {
                    FocusStatus status = target.focusStatus();
                    int ordinal = status.ordinal();
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            Assertions.throwNoWhenBranch();
                        }
                    } else if (status.hasFocus()) {
                        return target.boundsIn(null);
                    } else {
                        FocusTarget f = ((FocusController) ((OwnerView) AppPaths.ownerOf(target)).getFocusOwner()).activeTarget();
                        if (f != null) {
                            return f.boundsIn(AppPaths.coordinatesOf(target));
                        }
                    }
                }
                return null;
        }
    }
}
