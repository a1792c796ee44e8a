/*
 * A DataStore serializer that stores UserConfiguration as JSON wrapped in a
 * PersistedUserConfiguration carrying a schema version. Reading decodes the whole stream as UTF-8
 * text and returns the shared defaults when the text is blank or the version is not 1, while
 * decode failures surface as CorruptionException. Writing encodes the JSON on the calling
 * coroutine, then hands the text and stream to a SaveAction run on the IO dispatcher.
 */
package unnamed;

import com.cyrelio.maafw.config.PersistedUserConfiguration;
import com.cyrelio.maafw.domain.UserConfiguration;

import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class UserConfigStore implements Serializer {

    /**
     * A single shared instance is enough because the serializer holds no per-use state.
     */
    public static final UserConfigStore instance = new UserConfigStore();

    public static final Json json =
            Json.Default;
    /**
     * One defaults object, created once, is returned by every fallback path and by
     * getDefaultValue.
     */
    public static final UserConfiguration defaults = new UserConfiguration();

    @Override
    public final Object getDefaultValue() {
        return defaults;
    }

    @Override
    public final Object readFrom(InputStream stream, Continuation continuation) {
        try {
            byte[] bytes = ByteStreamsKt.readBytes(stream);
            String jsonStr = new String(bytes, Charsets.UTF_8);

            // Blank text, such as from a newly created empty file, yields the defaults instead of
            // a decode error.
            if (StringsKt.isBlank(jsonStr)) {
                return defaults;
            }
            PersistedUserConfiguration persisted;
            try {
                Json jsonInstance = json;
                persisted = (PersistedUserConfiguration) jsonInstance.decodeFromString(PersistedUserConfiguration.Companion.serializer(), jsonStr);
            } catch (SerializationException e) {
                // Wrapping as CorruptionException lets DataStore treat the file as corrupt and, if
                // a corruption handler is configured, replace it.
                throw new CorruptionException("UserConfiguration 反序列化失败", e);
            } catch (IllegalArgumentException e) {
                throw new CorruptionException("UserConfiguration 结构非法", e);
            }

            // Any other schema version, older or newer, is dropped in favour of the defaults
            // rather than migrated.
            if (persisted.schemaVersion != 1) {
                return defaults;
            }
            return persisted.config;
        } catch (Throwable thrown) {
            // Every throwable, including CorruptionException and stream read errors, propagates
            // unchanged even though readFrom declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object writeTo(Object config, OutputStream scope, Continuation continuation) {
        UserConfiguration config1 = (UserConfiguration) config;
        PersistedUserConfiguration persisted = new PersistedUserConfiguration(config1);
        Json jsonInstance = json;
        String jsonStr = jsonInstance.encodeToString(PersistedUserConfiguration.Companion.serializer(), persisted);

        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SaveAction(scope, jsonStr, null, 5), continuation);
        // If the IO work suspended, the suspension marker is returned so the coroutine resumes
        // later; otherwise the write has finished and Unit is returned.
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable escapes as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
