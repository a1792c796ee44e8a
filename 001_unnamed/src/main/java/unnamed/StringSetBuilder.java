/*
 * Adds strings to the protobuf StringSet builder that StringSet.newBuilder creates.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** Builds a StringSet. */
public final class StringSetBuilder {
    final PreferencesProto.StringSet.Builder builder;

    StringSetBuilder(PreferencesProto.StringSet.Builder builder) {
        this.builder = builder;
    }

    public void addAllStrings(Iterable strings) {
        // The strings are appended in iteration order after any added earlier.
        builder.addAllStrings(strings);
    }
}
