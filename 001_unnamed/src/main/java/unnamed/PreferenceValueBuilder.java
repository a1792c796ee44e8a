/*
 * Fills a protobuf Value builder with one kind of value and wraps the built message in a
 * PreferenceValue; callers set a value, then call build.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** Builds a PreferenceValue. */
public final class PreferenceValueBuilder {
    private final PreferencesProto.Value.Builder builder;

    PreferenceValueBuilder(PreferencesProto.Value.Builder builder) {
        this.builder = builder;
    }

    public void setBoolean(boolean value) {
        builder.setBoolean(value);
    }

    public void setFloat(float value) {
        builder.setFloat(value);
    }

    public void setDouble(double value) {
        builder.setDouble(value);
    }

    public void setInteger(int value) {
        builder.setInteger(value);
    }

    public void setLong(long value) {
        builder.setLong(value);
    }

    public void setString(String value) {
        builder.setString(value);
    }

    public void setStringSet(StringSetBuilder value) {
        // Protobuf's builder overload builds the StringSetBuilder at this call, so changes made to
        // it afterwards are not stored.
        builder.setStringSet(value.builder);
    }

    public void setBytes(ByteData value) {
        builder.setBytes(value.bytes);
    }

    public Object build() {
        return new PreferenceValue(builder.build());
    }
}
