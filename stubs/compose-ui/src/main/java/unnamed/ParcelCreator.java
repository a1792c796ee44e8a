// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class ParcelCreator implements android.os.Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(android.os.Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
