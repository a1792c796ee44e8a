/*
 * Listener that hands every dispatched event to its settable action.
 */
package unnamed;

public final class ForwardingAction extends BaseStateHolder implements Listener {
    public Applier action;

    @Override
    public final void dispatch(Event event) {
        this.action.apply(event);
    }
}
