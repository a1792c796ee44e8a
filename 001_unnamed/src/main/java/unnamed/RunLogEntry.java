/*
 * Immutable log record holding an id, a time in milliseconds, a RunLogKind, an EventPayload text
 * and an optional detail string. Equality covers every field, and hashCode and toString are built
 * from the same fields.
 */
package unnamed;

import com.cyrelio.maafw.runner.RunLogKind;

public final class RunLogEntry {
    public final long id;
    public final long atMillis;
    public final RunLogKind kind;
    public final EventPayload text;
    public final String detail;

    public RunLogEntry(long id, long atMillis, RunLogKind kind, EventPayload text) {
        // Delegates with a null detail, so equality and hashing treat it like any other entry
        // without a detail.
        this(id, atMillis, kind, text, null);
    }

    public RunLogEntry(long id, long atMillis, RunLogKind kind, EventPayload text, String detail) {
        // getClass throws NullPointerException when kind or text is null; detail alone may be
        // null.
        kind.getClass();
        text.getClass();
        this.id = id;
        this.atMillis = atMillis;
        this.kind = kind;
        this.text = text;
        this.detail = detail;
    }

    public final long getAtMillis() {
        return atMillis;
    }

    public final String getDetail() {
        return detail;
    }

    public final RunLogKind getKind() {
        return kind;
    }

    public final EventPayload getText() {
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RunLogEntry)) {
            return false;
        }
        RunLogEntry other = (RunLogEntry) o;
        if (id != other.id) {
            return false;
        }
        if (atMillis != other.atMillis) {
            return false;
        }
        // kind is compared by reference, while text and detail go through Equality.equal.
        if (kind != other.kind) {
            return false;
        }
        if (!Equality.equal(text, other.text)) {
            return false;
        }
        if (!Equality.equal(detail, other.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and atMillis are folded first with multiplier 31, then kind and text are each added
        // and multiplied by 31 again.
        int hash = HashCodes.hashAppend(Long.hashCode(id) * 31, 31, this.atMillis);
        int withKind = (kind.hashCode() + hash) * 31;
        int withText = (text.hashCode() + withKind) * 31;
        String detail = this.detail;
        // A null detail contributes 0.
        return withText + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public final String toString() {
        return "RunLogEntry(id=" + id + ", atMillis=" + atMillis + ", kind=" + kind + ", text=" + text + ", detail=" + detail + ")";
    }
}
