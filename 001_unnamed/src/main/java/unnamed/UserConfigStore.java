package unnamed;

import com.cyrelio.maafw.config.PersistedUserConfiguration;
import com.cyrelio.maafw.domain.UserConfiguration;

import java.io.FileInputStream;

/**
 * Persists UserConfiguration as JSON wrapped in a versioned PersistedUserConfiguration.
 */
public final class UserConfigStore implements ConfigStore {

    public static final UserConfigStore instance = new UserConfigStore();

    public static final JsonProvider json =
            Functions.lazy(new Initializer(20));
    /**
     * Shared default returned for blank input or an unknown schema version.
     */
    public static final UserConfiguration defaults = new UserConfiguration();

    @Override
    public final Object getDefault() {
        return defaults;
    }

    @Override
    public final Object load(FileInputStream stream) {
        try {
            byte[] bytes = Functions.readAllBytes(stream);
            String jsonStr = new String(bytes, TextCharsets.DEFAULT);

            // An empty or whitespace-only file yields defaults instead of a parse error.
            if (CharSequences.isBlank(jsonStr)) {
                return defaults;
            }
            PersistedUserConfiguration persisted;
            // Malformed JSON and structurally invalid content are both wrapped in ConfigException,
            // each with its own message.
            try {
                JsonFormat jsonInstance = json;
                persisted = (PersistedUserConfiguration) jsonInstance.decode(jsonStr, PersistedUserConfiguration.Companion.serializer());
            } catch (DecodeException e) {
                throw new ConfigException("UserConfiguration 反序列化失败", e);
            } catch (IllegalArgumentException e) {
                throw new ConfigException("UserConfiguration 结构非法", e);
            }

            // Any schema version other than 1 is replaced by defaults, not migrated.
            if (persisted.schemaVersion != 1) {
                return defaults;
            }
            return persisted.config;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object save(Object config, Scope scope, TaskContinuation continuation) {
        UserConfiguration config1 = (UserConfiguration) config;
        PersistedUserConfiguration persisted = new PersistedUserConfiguration(config1);
        JsonFormat jsonInstance = json;
        String jsonStr = jsonInstance.encode(PersistedUserConfiguration.Companion.serializer(), persisted);

        TaskDispatcher dispatcher = AppDispatchers.PRIMARY;
        // The write runs on the shared background dispatcher; the suspend marker is passed up when
        // that call suspends.
        Object withContext = ContextOps.withContext(BackgroundDispatcher.SHARED, new SaveAction(scope, jsonStr, null, 5), continuation);
        if (withContext == SuspendMarker.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return UnitValue.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
