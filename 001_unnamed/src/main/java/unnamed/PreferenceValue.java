/*
 * Wraps one protobuf Value message and reads it: getValueCaseNumber tells which kind is set, and
 * the typed getters read that field; newBuilder starts a PreferenceValueBuilder whose build gives
 * a new PreferenceValue.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** One stored value (PreferencesProto.Value) of one of its kinds. */
public final class PreferenceValue {
    final PreferencesProto.Value message;

    PreferenceValue(PreferencesProto.Value message) {
        this.message = message;
    }

    public static PreferenceValueBuilder newBuilder() {
        return new PreferenceValueBuilder(PreferencesProto.Value.newBuilder());
    }

    /** The kind of value as its case's ordinal + 1; 0 for none. */
    public int getValueCaseNumber() {
        PreferencesProto.Value.ValueCase valueCase = message.getValueCase();
        // The case's ordinal shifted by one, so a case of ordinal 0 gives 1, and 0 is left for a
        // null case.
        return valueCase == null ? 0 : valueCase.ordinal() + 1;
    }

    public boolean getBoolean() {
        return message.getBoolean();
    }

    public float getFloat() {
        return message.getFloat();
    }

    public double getDouble() {
        return message.getDouble();
    }

    public int getInteger() {
        return message.getInteger();
    }

    public long getLong() {
        return message.getLong();
    }

    public String getString() {
        return message.getString();
    }

    public StringSet getStringSet() {
        // Each call wraps the stored set in a new StringSet.
        return new StringSet(message.getStringSet());
    }

    public ByteData getBytes() {
        return new ByteData(message.getBytes());
    }
}
