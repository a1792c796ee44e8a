/*
 * Bundles many small callbacks behind one Applier, and the kind fixed at construction selects the
 * one that apply runs. The branches unwrap Contexts, pick a platform from a device feature,
 * register Koin singletons in a module, build JSON descriptors and options, rebuild saved
 * positions from lists, notify state listeners and define a keyframe animation. The argument is
 * cast to the type its branch expects, so a mismatched argument fails with ClassCastException.
 * Every Throwable raised inside apply leaves it unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.ContextWrapper;

import com.cyrelio.maafw.domain.UserConfiguration;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import androidx.datastore.core.SingleProcessCoordinator;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

public final class InitializerDispatcher implements Applier {
    /**
     * Selects the branch in apply. Values 0 through 28 each have their own case, and any other
     * value takes the default branch.
     */
    public final int kind;

    public InitializerDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // The catch wraps nothing, so callers see the original exception type, checked ones
        // included.
        try {
            switch (this.kind) {
                case 0:
                    {
                        Context context = (Context) o;
                        // Unwraps only one level, so the result may itself be a wrapper, and a
                        // Context that is not a ContextWrapper gives null.
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                case 1:
                    {
                        KClass ref = (KClass) o;
                        // Converts the KClass argument to its name through Koin's getFullName
                        // helper.
                        return KClassExtKt.getFullName(ref);
                    }
                case 2:
                    {
                        LocalReader reader = (LocalReader) o;
                        StaticLocal contextLocal = AndroidLocals.context;
                        Object platform;
                        // Reads the Context from the local reader and returns the TV platform
                        // singleton when the leanback system feature is present, or the touch
                        // platform otherwise.
                        if (!((Context) CompositionSupport.readLocal(reader, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                            platform = TouchPlatform.instance;
                        } else {
                            platform = TvPlatform.instance;
                        }
                        return platform;
                    }
                case 3:
                    // Sets the receiver's index property to 0 and returns Unit.
                    SemanticsProps.setIndex((PropertyReceiver) o, 0);
                    return Unit.INSTANCE;
                case 4:
                    {
                        // Registers six singletons in the root scope of the Koin module. Only the
                        // first is qualified, by the CompositionSupport type, and ServiceFactories
                        // kinds 1 to 6 build the instances in the order listed.
                        Module module = (Module) o;
                        KClass qualifierType = Reflection.getOrCreateKotlinClass(CompositionSupport.class);
                        TypeQualifier qualifier = new TypeQualifier(qualifierType);
                        ServiceFactories factory = new ServiceFactories(1);
                        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                        Kind singleton = Kind.Singleton;
                        KClass type = Reflection.getOrCreateKotlinClass(AppScope.class);
                        BeanDefinition definition = new BeanDefinition(root, type, qualifier, factory, singleton, CollectionsKt.emptyList());
                        // Each definition is wrapped in a SingleInstanceFactory and indexed under
                        // its primary type, so lookups by that class resolve to one shared
                        // instance.
                        module.indexPrimaryType(new SingleInstanceFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(2);
                        KClass type1 = Reflection.getOrCreateKotlinClass(DispatcherProvider.class);
                        BeanDefinition definition1 = new BeanDefinition(root, type1, null, factory1, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(3);
                        KClass type2 = Reflection.getOrCreateKotlinClass(ConfigStore.class);
                        BeanDefinition definition2 = new BeanDefinition(root, type2, null, factory2, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(4);
                        KClass type3 = Reflection.getOrCreateKotlinClass(CacheManager.class);
                        BeanDefinition definition3 = new BeanDefinition(root, type3, null, factory3, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition3));
                        ServiceFactories factory4 = new ServiceFactories(5);
                        KClass type4 = Reflection.getOrCreateKotlinClass(WorkLauncher.class);
                        BeanDefinition definition4 = new BeanDefinition(root, type4, null, factory4, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition4));
                        ServiceFactories factory5 = new ServiceFactories(6);
                        KClass type5 = Reflection.getOrCreateKotlinClass(LogManager.class);
                        BeanDefinition definition5 = new BeanDefinition(root, type5, null, factory5, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition5));
                        return Unit.INSTANCE;
                    }
                case 5:
                    // Ignores the argument and builds a new UserConfiguration on every call.
                    return new UserConfiguration();
                case 6:
                    {
                        CoroutineContext.Element element = (CoroutineContext.Element) o;
                        // Null for any element that is not a CoroutineDispatcher.
                        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                    }
                case 7:
                    // Does nothing and returns Unit; kinds 7 and 12 behave the same.
                    return Unit.INSTANCE;
                case 8:
                    {
                        // Restores a paged position saved as a two-item list of an Integer page
                        // and a Float offset. For example, [3, 0.25f] gives PagedPosition(3, 0.25,
                        // supplier). A shorter list throws IndexOutOfBoundsException, and other
                        // element types throw ClassCastException.
                        List list = (List) o;
                        Object saver = PagedPosition.saver;
                        Object first = list.get(0);
                        int page = (Integer) first;
                        Object second = list.get(1);
                        float offset = (Float) second;
                        // The page-count supplier receives the same list that the page and offset
                        // were read from.
                        PageCountSupplier pageCount = new PageCountSupplier(0, list);
                        return new PagedPosition(page, offset, pageCount);
                    }
                case 9:
                    // Marks the receiver through SemanticsProps and returns Unit.
                    SemanticsProps.mark((PropertyReceiver) o);
                    return Unit.INSTANCE;
                case 10:
                    {
                        File file = (File) o;
                        // Canonicalising first resolves relative segments and links, so two File
                        // objects naming the same file give the coordinator the same path. An
                        // IOException from getCanonicalFile passes straight out of apply.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        return new SingleProcessCoordinator(absolutePath);
                    }
                case 11:
                    // Listeners are called in list order while the shared lock is held, and each
                    // receives the same argument.
                    synchronized (StateObservers.lock) {
                        List listeners = StateObservers.listeners;
                        // The size is read once before the loop, so listeners added during the
                        // pass are not called in it.
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            ((Applier) listeners.get(i)).apply(o);
                        }
                    }
                    return Unit.INSTANCE;
                case 12:
                    return Unit.INSTANCE;
                case 13:
                    {
                        // Adds five JSON element kinds to a class descriptor in a fixed order.
                        // That order sets their element indices 0 to 4, and none is optional. Each
                        // descriptor is wrapped in a DeferredDescriptor built from
                        // JsonDescriptorFactories kinds 19 to 23.
                        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) o;
                        JsonDescriptorFactories primitive = new JsonDescriptorFactories(19);
                        builder.element("JsonPrimitive", new DeferredDescriptor(primitive), CollectionsKt.emptyList(), false);
                        JsonDescriptorFactories nullValue = new JsonDescriptorFactories(20);
                        builder.element("JsonNull", new DeferredDescriptor(nullValue), CollectionsKt.emptyList(), false);
                        JsonDescriptorFactories literal = new JsonDescriptorFactories(21);
                        builder.element("JsonLiteral", new DeferredDescriptor(literal), CollectionsKt.emptyList(), false);
                        JsonDescriptorFactories object = new JsonDescriptorFactories(22);
                        builder.element("JsonObject", new DeferredDescriptor(object), CollectionsKt.emptyList(), false);
                        JsonDescriptorFactories array = new JsonDescriptorFactories(23);
                        builder.element("JsonArray", new DeferredDescriptor(array), CollectionsKt.emptyList(), false);
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Restores a list position from a two-item list. Any Number is accepted
                        // and truncated by intValue, so [5, 120.7] gives ListPosition(5, 120).
                        List list = (List) o;
                        Object saver = ListPosition.saver;
                        int index = ((Number) list.get(0)).intValue();
                        int offset = ((Number) list.get(1)).intValue();
                        return new ListPosition(index, offset);
                    }
                case 15:
                    {
                        // Looks up the dependency scope's handle and wraps it in a new
                        // ScopedSession.
                        ScopeHandle handle = CompositionSupport.scopeOf((DependencyScope) o);
                        return new ScopedSession(handle);
                    }
                case 16:
                    {
                        Context context = (Context) o;
                        // Same unwrapping as kind 0: one level only, with null for a plain
                        // Context.
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                case 17:
                    // Ignores the argument and builds a new RouteRegistry on every call.
                    return new RouteRegistry();
                case 18:
                    {
                        Destination destination = (Destination) o;
                        // Maps a destination to its parent field.
                        return destination.parent;
                    }
                case 19:
                    {
                        // The entry's destination must be a DestinationGraph, or the cast throws
                        // ClassCastException; the branch returns null.
                        Destination destination = ((BackStackEntry) ((IndexedEntry) o).value()).destination;
                        DestinationGraph graph = (DestinationGraph) destination;
                        int defaultId = Destination.defaultId;
                        for (Iterator iterator = AppPaths.hierarchy(graph).iterator(); iterator.hasNext();) {
                            Destination item = (Destination) iterator.next();
                        }
                        return null;
                    }
                case 20:
                    // Returns the state held by the back stack entry.
                    return ((BackStackEntry) o).state;
                case 21:
                    ((Releasable) o).release();
                    return Unit.INSTANCE;
                case 22:
                    {
                        // Registers seven unqualified repository singletons in the root scope,
                        // built by ServiceFactories kinds 18 to 24 in the order listed.
                        Module module = (Module) o;
                        ServiceFactories factory = new ServiceFactories(18);
                        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                        Kind singleton = Kind.Singleton;
                        KClass type = Reflection.getOrCreateKotlinClass(TaskRepository.class);
                        BeanDefinition definition = new BeanDefinition(root, type, null, factory, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(19);
                        KClass type1 = Reflection.getOrCreateKotlinClass(ScriptRepository.class);
                        BeanDefinition definition1 = new BeanDefinition(root, type1, null, factory1, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(20);
                        KClass type2 = Reflection.getOrCreateKotlinClass(UpdateRepository.class);
                        BeanDefinition definition2 = new BeanDefinition(root, type2, null, factory2, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(21);
                        KClass type3 = Reflection.getOrCreateKotlinClass(DeviceRepository.class);
                        BeanDefinition definition3 = new BeanDefinition(root, type3, null, factory3, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition3));
                        ServiceFactories factory4 = new ServiceFactories(22);
                        KClass type4 = Reflection.getOrCreateKotlinClass(PermissionRepository.class);
                        BeanDefinition definition4 = new BeanDefinition(root, type4, null, factory4, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition4));
                        ServiceFactories factory5 = new ServiceFactories(23);
                        KClass type5 = Reflection.getOrCreateKotlinClass(FileRepository.class);
                        BeanDefinition definition5 = new BeanDefinition(root, type5, null, factory5, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition5));
                        ServiceFactories factory6 = new ServiceFactories(24);
                        KClass type6 = Reflection.getOrCreateKotlinClass(PresetRepository.class);
                        BeanDefinition definition6 = new BeanDefinition(root, type6, null, factory6, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition6));
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        // Registers four unqualified service singletons in the root scope, built
                        // by ServiceFactories kinds 25 to 28.
                        Module module = (Module) o;
                        ServiceFactories factory = new ServiceFactories(25);
                        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                        Kind singleton = Kind.Singleton;
                        KClass type = Reflection.getOrCreateKotlinClass(BridgeService.class);
                        BeanDefinition definition = new BeanDefinition(root, type, null, factory, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(26);
                        KClass type1 = Reflection.getOrCreateKotlinClass(OverlayService.class);
                        BeanDefinition definition1 = new BeanDefinition(root, type1, null, factory1, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(27);
                        KClass type2 = Reflection.getOrCreateKotlinClass(OutputService.class);
                        BeanDefinition definition2 = new BeanDefinition(root, type2, null, factory2, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(28);
                        KClass type3 = Reflection.getOrCreateKotlinClass(SessionService.class);
                        BeanDefinition definition3 = new BeanDefinition(root, type3, null, factory3, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition3));
                        return Unit.INSTANCE;
                    }
                case 24:
                    {
                        // Returns null when no OverscrollConfig is provided. Otherwise it builds
                        // an OverscrollFactory from the local Context and density plus the
                        // config's color and padding.
                        LocalReader reader = (LocalReader) o;
                        int sdkLevel = BuildInfo.sdkLevel;
                        StaticLocal contextLocal = AndroidLocals.context;
                        Context context = (Context) CompositionSupport.readLocal(reader, contextLocal);
                        DensityInfo density = (DensityInfo) CompositionSupport.readLocal(reader, UiLocals.density);
                        OverscrollConfig config = (OverscrollConfig) CompositionSupport.readLocal(reader, OverscrollLocal.local);
                        Object factory = null;
                        if (config != null) {
                            long color = config.color;
                            EdgePadding padding = config.padding;
                            factory = new OverscrollFactory(context, density, color, padding);
                        }
                        return factory;
                    }
                case 25:
                    {
                        // Decoding tolerates keys the target class lacks and relaxed JSON syntax,
                        // while encoding writes properties even when they hold their default
                        // values.
                        JsonBuilder options = (JsonBuilder) o;
                        options.setIgnoreUnknownKeys(true);
                        options.setLenient(true);
                        options.setEncodeDefaults(true);
                        return Unit.INSTANCE;
                    }
                case 26:
                    // Ignores the argument and returns the shared fallback provider.
                    return DefaultProviders.fallback;
                case 27:
                    {
                        // Registers RunController from ServiceFactories kind 29, then four
                        // controllers from ControllerFactories kinds 0 to 3, all as unqualified
                        // root-scope singletons.
                        Module module = (Module) o;
                        ServiceFactories factory = new ServiceFactories(29);
                        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                        Kind singleton = Kind.Singleton;
                        KClass type = Reflection.getOrCreateKotlinClass(RunController.class);
                        BeanDefinition definition = new BeanDefinition(root, type, null, factory, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition));
                        ControllerFactories factory1 = new ControllerFactories(0);
                        KClass type1 = Reflection.getOrCreateKotlinClass(ResourceController.class);
                        BeanDefinition definition1 = new BeanDefinition(root, type1, null, factory1, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition1));
                        ControllerFactories factory2 = new ControllerFactories(1);
                        KClass type2 = Reflection.getOrCreateKotlinClass(ProcessController.class);
                        BeanDefinition definition2 = new BeanDefinition(root, type2, null, factory2, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition2));
                        ControllerFactories factory3 = new ControllerFactories(2);
                        KClass type3 = Reflection.getOrCreateKotlinClass(ProfileController.class);
                        BeanDefinition definition3 = new BeanDefinition(root, type3, null, factory3, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition3));
                        ControllerFactories factory4 = new ControllerFactories(3);
                        KClass type4 = Reflection.getOrCreateKotlinClass(EngineController.class);
                        BeanDefinition definition4 = new BeanDefinition(root, type4, null, factory4, singleton, CollectionsKt.emptyList());
                        module.indexPrimaryType(new SingleInstanceFactory(definition4));
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        // Defines a 6000 ms cycle that moves through 90, 180, 270 and 360 degrees.
                        // Each pair of keyframes holds one angle for 1200 ms, and 300 ms segments
                        // lie between the holds, for example 90 at 300 ms until 1500 ms, then 180
                        // by 1800 ms.
                        KeyframesConfig config = (KeyframesConfig) o;
                        config.durationMillis = 6000;
                        Float quarter = 90.0F;
                        // Only the keyframe at 300 ms gets the standard easing; the others keep
                        // whatever easing the config applies by default.
                        config.at(quarter, 300).easing = Easings.standard;
                        config.at(quarter, 1500);
                        Float half = 180.0F;
                        config.at(half, 1800);
                        config.at(half, 3000);
                        Float threeQuarters = 270.0F;
                        config.at(threeQuarters, 3300);
                        config.at(threeQuarters, 4500);
                        Float full = 360.0F;
                        config.at(full, 4800);
                        config.at(full, 6000);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        // Sets the SemanticsKeys.target property on the receiver to the shared
                        // marker value.
                        PropertyReceiver receiver = (PropertyReceiver) o;
                        MarkerValue value = MarkerValue.instance;
                        PropertyRef[] properties = SemanticsProps.properties;
                        SemanticsKey key = SemanticsKeys.target;
                        PropertyRef property = SemanticsProps.properties[1];
                        receiver.set(key, value);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the original object is thrown as it is. The RuntimeException return type
        // is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
