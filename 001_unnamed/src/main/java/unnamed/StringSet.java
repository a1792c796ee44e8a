/*
 * Wraps a preferences protobuf StringSet. New sets start from newBuilder, and a set's strings are
 * read back through a ProtoStringList.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** A stored set of strings (PreferencesProto.StringSet). */
public final class StringSet {
    private final PreferencesProto.StringSet message;

    StringSet(PreferencesProto.StringSet message) {
        this.message = message;
    }

    public static StringSetBuilder newBuilder() {
        return new StringSetBuilder(PreferencesProto.StringSet.newBuilder());
    }

    /**
     * Each call wraps the message's current list in a new ProtoStringList.
     */
    public ProtoStringList getStringsList() {
        return new ProtoStringList(message.getStringsList());
    }
}
