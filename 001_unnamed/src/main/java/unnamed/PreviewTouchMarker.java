/*
 * Immutable value for one preview touch: an id, its x and y position, an action code and a
 * creation time in milliseconds. Equality and hashing use all five fields, so two markers built
 * from the same values are interchangeable as map keys or in sets.
 */
package unnamed;

public final class PreviewTouchMarker {
    public static final PreviewTouchMarkerCompanion Companion = new PreviewTouchMarkerCompanion();
    public final long touchId;
    public final int touchX;
    public final int touchY;
    public final int action;
    public final long createdAtMillis;

    public PreviewTouchMarker(long touchId, int touchX, int touchY, int action, long createdAtMillis) {
        this.touchId = touchId;
        this.touchX = touchX;
        this.touchY = touchY;
        this.action = action;
        this.createdAtMillis = createdAtMillis;
    }

    public final int getTouchX() {
        return touchX;
    }

    public final int getTouchY() {
        return touchY;
    }

    public final int getAction() {
        return action;
    }

    public final long getCreatedAtMillis() {
        return createdAtMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewTouchMarker)) {
            return false;
        }
        PreviewTouchMarker other = (PreviewTouchMarker) o;
        // Every field must match, in this order, with primitives compared directly; a single
        // differing field makes the markers unequal.
        if (touchId != other.touchId) {
            return false;
        }
        if (touchX != other.touchX) {
            return false;
        }
        if (touchY != other.touchY) {
            return false;
        }
        if (action != other.action) {
            return false;
        }
        return createdAtMillis == other.createdAtMillis;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31, each int field is then folded in through mixInt, and
        // the creation-time hash is added last without a further multiply.
        int result = Long.hashCode(touchId) * 31;
        result = HashHelpers.mixInt(touchX, result, 31);
        result = HashHelpers.mixInt(touchY, result, 31);
        result = HashHelpers.mixInt(action, result, 31);
        return Long.hashCode(createdAtMillis) + result;
    }

    @Override
    public final String toString() {
        // The labels "id" and "createdAtMs" differ from the field names touchId and
        // createdAtMillis.
        return "PreviewTouchMarker(id=" + touchId + ", x=" + touchX + ", y=" + touchY + ", action=" + action
                + ", createdAtMs=" + createdAtMillis + ")";
    }
}
