package unnamed;

/** Hands a found node's event to the action. */
public final class VisitAction implements ValueCallback {
    public final int kind;
    public final ActionCallback action;
    public final Event event;

    public VisitAction(int kind, ActionCallback action, Event event) {
        this.kind = kind;
        this.action = action;
        this.event = event;
    }

    @Override
    public Object invoke(Object node) {
        return action.invoke();
    }
}
