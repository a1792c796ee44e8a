package unnamed;

import androidx.datastore.preferences.PreferencesMapCompat;

import java.io.InputStream;

/** Reads the preferences file's message. */
public final class ProtoReader {
    private ProtoReader() {
    }

    /** The message in the stream; a stream that holds none fails with DataStore's CorruptionException. */
    public static PreferenceMap parsePreferenceMap(InputStream input) throws java.io.IOException {
        return new PreferenceMap(PreferencesMapCompat.Companion.readFrom(input));
    }
}
