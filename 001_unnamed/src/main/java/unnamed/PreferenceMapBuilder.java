/*
 * Collects named values into a protobuf PreferenceMap builder and wraps the built message in a
 * PreferenceMap; each putPreference stores the value's message under its name, and build is called
 * once they are all in.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** Builds a PreferenceMap. */
public final class PreferenceMapBuilder {
    private final PreferencesProto.PreferenceMap.Builder builder;

    PreferenceMapBuilder(PreferencesProto.PreferenceMap.Builder builder) {
        this.builder = builder;
    }

    public void putPreference(PreferenceValue value, String name) {
        builder.putPreferences(name, value.message);
    }

    public Object build() {
        return new PreferenceMap(builder.build());
    }
}
