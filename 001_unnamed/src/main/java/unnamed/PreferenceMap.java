/*
 * Wraps the DataStore preferences protobuf message. Reading turns each stored Value into a
 * PreferenceValue in a new map, and writing serializes the message to a stream. newBuilder wraps
 * the protobuf builder.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** The preferences file's message (PreferencesProto.PreferenceMap): values by name. */
public final class PreferenceMap {
    final PreferencesProto.PreferenceMap message;

    PreferenceMap(PreferencesProto.PreferenceMap message) {
        this.message = message;
    }

    public static PreferenceMapBuilder newBuilder() {
        return new PreferenceMapBuilder(PreferencesProto.PreferenceMap.newBuilder());
    }

    public Map getPreferencesMap() {
        LinkedHashMap values = new LinkedHashMap();
        // A new LinkedHashMap is filled on each call in the protobuf map's iteration order, so
        // changing the returned map does not touch the message.
        for (Map.Entry<String, PreferencesProto.Value> entry : message.getPreferencesMap().entrySet()) {
            values.put(entry.getKey(), new PreferenceValue(entry.getValue()));
        }
        return values;
    }

    /** Writes the message; a failed write throws its IOException unchanged. */
    public void writeTo(OutputStream output) {
        try {
            message.writeTo(output);
        } catch (IOException failure) {
            throw PreferenceMap.<RuntimeException>rethrow(failure);
        }
    }

    /**
     * The cast to T is erased at run time, so nothing is converted. Because T is inferred as
     * RuntimeException at the call, the checked IOException leaves writeTo without a throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
