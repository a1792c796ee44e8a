/*
 * UI event carrying one EventPayload. The constructor rejects null through getClass, which throws
 * NullPointerException, and equals, hashCode and toString depend on that payload alone.
 */
package unnamed;

public final class ShowMessage implements UiEvent {
    public final EventPayload message;

    public ShowMessage(EventPayload message) {
        message.getClass();
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowMessage)) {
            return false;
        }
        ShowMessage other = (ShowMessage) o;
        if (!Equality.equal(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowMessage(message=" + message + ")";
    }
}
