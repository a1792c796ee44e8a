/*
 * Parcelable key wrapping a single int index. Two keys are equal exactly when their indexes match,
 * and the hash is the index's hash, so equal keys always collide in hashed collections.
 * writeToParcel writes the index alone, and reading it back is left to the ParcelCreator built
 * with 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {

    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new ParcelCreator(1);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        // No special objects such as file descriptors are written, so the Parcelable contract
        // calls for 0 here.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultLazyKey)) {
            return false;
        }
        DefaultLazyKey other = (DefaultLazyKey) o;
        return index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        return TextBuilders.appendFields(new StringBuilder("DefaultLazyKey(index="), index, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
    }
}
