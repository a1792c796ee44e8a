/*
 * Supplies default values for locals and for dependency lookups, and the kind fixed at
 * construction picks the value that get returns. Some kinds throw because no default exists, some
 * return null or shared constants, and others build a new instance or serializer on each call.
 * Kinds 5 and 6 read directory paths that must be assigned before get is called.
 */
package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.cyrelio.maafw.domain.ConfiguredTask;
import com.cyrelio.maafw.domain.OptionValue;
import com.cyrelio.maafw.domain.RunConfiguration;
import com.cyrelio.maafw.domain.UserConfiguration;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderFactory implements Provider {
    /**
     * Values 0 through 28 each have their own case, and any other value takes the default branch.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 3 have no fallback, so a read of that local without a provided value
                // fails at once with IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                {
                    DynamicLocal local = OptionalOwnerLocal.local;
                    // Kinds 1, 4, 16 and 18 all default to null.
                    return null;
                }
            case 2:
                {
                    StaticLocal local = PresetLocal.local;
                    return PresetValues.defaultPreset;
                }
            case 3:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 4:
                {
                    DynamicLocal local = OptionalRegistryLocal.local;
                    return null;
                }
            case 5:
                {
                    File root = AppPaths.ROOT;
                    if (root == null) {
                        // Throws when ROOT was never assigned, so the throw on the next line is
                        // not reached.
                        Intrinsics.throwUninitializedPropertyAccessException("ROOT");
                        throw null;
                    }
                    return root;
                }
            case 6:
                {
                    File logDir = AppPaths.LOG_DIR;
                    if (logDir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("LOG_DIR");
                        throw null;
                    }
                    File debugDir = AppPaths.DEBUG_DIR;
                    if (debugDir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("DEBUG_DIR");
                        throw null;
                    }
                    // Both directories must be assigned, and the list is ordered with the log
                    // directory before the debug directory.
                    return CollectionsKt.listOf(new File[]{logDir, debugDir});
                }
            case 7:
                // Each call creates a separate state holder, starting true here and false for kind
                // 21.
                return ValueFactory.stateOf(Boolean.TRUE);
            case 8:
                {
                    StaticLocal local = FlagLocal.local;
                    return Boolean.FALSE;
                }
            case 9:
                return DefaultMarker.instance;
            case 10:
                return new DefaultHostState();
            case 11:
                {
                    InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                    SerializerFactories factory = new SerializerFactories(24);
                    // The built factory has a single initializer, for RegisteredType, created by
                    // SerializerFactories kind 24.
                    builder.addInitializer(Reflection.getOrCreateKotlinClass(RegisteredType.class), factory);
                    return builder.build();
                }
            case 12:
                return new OverscrollConfig();
            case 13:
                return new SelectionRegistry();
            case 14:
                {
                    RunConfiguration.Companion companion = RunConfiguration.Companion;
                    ConfiguredTask.$serializer serializer = ConfiguredTask.$serializer.INSTANCE;
                    // Serializes lists whose elements are ConfiguredTask values.
                    return new ListElementSerializer(serializer);
                }
            case 15:
                {
                    // Each call gets its own empty map, and LinkedHashMap keeps insertion order.
                    LinkedHashMap map = new LinkedHashMap<>();
                    return new MapBackedStore(map);
                }
            case 16:
                {
                    StaticLocal local = NullableLocal.local;
                    return null;
                }
            case 17:
                // Returns a new counter that starts at 0.
                return new CounterState(0);
            case 18:
                {
                    DynamicLocal local = NullableDynamicLocal.local;
                    return null;
                }
            case 19:
                // The shapes are passed by position, from extra small to extra large.
                return new ShapeSet(ShapeDefaults.extraSmall, ShapeDefaults.small, ShapeDefaults.medium, ShapeDefaults.large, ShapeDefaults.extraLarge);
            case 20:
                return new Dimension(0.0F);
            case 21:
                return ValueFactory.stateOf(Boolean.FALSE);
            case 22:
                return BaselineDefaults.instance;
            case 23:
                return DefaultFactory.create();
            case 24:
                return StylePresets.base;
            case 25:
                return Palette.fallback;
            case 26:
                return DisplayMode.DEFAULT;
            case 27:
                // ThemeColors takes these fifteen type-scale values by position, from display to
                // label styles, so reordering them would assign styles to the wrong slots.
                return new ThemeColors(TypeScaleTokens.displayLarge(), TypeScaleTokens.displayMedium(), TypeScaleTokens.displaySmall(), TypeScaleTokens.headlineLarge(), TypeScaleTokens.headlineMedium(), TypeScaleTokens.headlineSmall(), TypeScaleTokens.titleLarge(), TypeScaleTokens.titleMedium(), TypeScaleTokens.titleSmall(), TypeScaleTokens.bodyLarge(), TypeScaleTokens.bodyMedium(), TypeScaleTokens.bodySmall(), TypeScaleTokens.labelLarge(), TypeScaleTokens.labelMedium(), TypeScaleTokens.labelSmall());
            case 28:
                {
                    UserConfiguration.Companion companion = UserConfiguration.Companion;
                    ThemeMode[] modes = ThemeMode.values();
                    // Serializes ThemeMode over all its values in declaration order, and the fixed
                    // string becomes the descriptor's serial name.
                    return new EnumSerializer("com.example.maafw.domain.ThemeMode", modes);
                }
            default:
                {
                    UserConfiguration.Companion companion = UserConfiguration.Companion;
                    StringSerializer keySerializer = StringSerializer.INSTANCE;
                    // Serializes maps with String keys and OptionValue values, and decoded maps
                    // are LinkedHashMaps that keep entry order.
                    KSerializer serializer = OptionValue.Companion.serializer();
                    return new LinkedHashMapSerializer(keySerializer, serializer);
                }
        }
    }
}
