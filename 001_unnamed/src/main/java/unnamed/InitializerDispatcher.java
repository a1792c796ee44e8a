package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.cyrelio.maafw.domain.UserConfiguration;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of many single-argument actions picked by kind; each case casts its argument to the
 * type it expects, and a mismatch throws ClassCastException.
 */
public final class InitializerDispatcher implements Applier {
    public final int kind;

    public InitializerDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        Context context = (Context) o;
                        // Unwraps only one level and returns null for a plain Context; kind 16
                        // does the same.
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                case 1:
                    {
                        KotlinClassRef ref = (KotlinClassRef) o;
                        return ClassRefLookup.resolve(ref);
                    }
                case 2:
                    {
                        LocalReader reader = (LocalReader) o;
                        StaticLocal contextLocal = AndroidLocals.context;
                        Object platform;
                        // The Context must be provided through the composition local; devices
                        // reporting the leanback feature get the TV platform, all others the touch
                        // platform.
                        if (!((Context) CompositionSupport.readLocal(reader, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                            platform = TouchPlatform.instance;
                        } else {
                            platform = TvPlatform.instance;
                        }
                        return platform;
                    }
                case 3:
                    SemanticsProps.setIndex((PropertyReceiver) o, 0);
                    return Unit.INSTANCE;
                case 4:
                    {
                        // Registers six root-scope singletons; each ServiceFactories number, 1 to
                        // 6, is tied to the type registered with it, so the pairs must change
                        // together.
                        ModuleDefinition module = (ModuleDefinition) o;
                        KotlinClassRef qualifierType = KotlinClasses.of(CompositionSupport.class);
                        // Only the AppScope definition carries a qualifier, keyed by the
                        // CompositionSupport class.
                        TypeQualifier qualifier = new TypeQualifier(qualifierType);
                        ServiceFactories factory = new ServiceFactories(1);
                        ScopeQualifier root = RootScopes.root;
                        DefinitionKind singleton = DefinitionKind.Singleton;
                        KotlinClassRef type = KotlinClasses.of(AppScope.class);
                        Definition definition = new Definition(root, type, qualifier, factory, singleton);
                        module.register(new SingletonFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(2);
                        KotlinClassRef type1 = KotlinClasses.of(DispatcherProvider.class);
                        Definition definition1 = new Definition(root, type1, null, factory1, singleton);
                        module.register(new SingletonFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(3);
                        KotlinClassRef type2 = KotlinClasses.of(ConfigStore.class);
                        Definition definition2 = new Definition(root, type2, null, factory2, singleton);
                        module.register(new SingletonFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(4);
                        KotlinClassRef type3 = KotlinClasses.of(CacheManager.class);
                        Definition definition3 = new Definition(root, type3, null, factory3, singleton);
                        module.register(new SingletonFactory(definition3));
                        ServiceFactories factory4 = new ServiceFactories(5);
                        KotlinClassRef type4 = KotlinClasses.of(WorkLauncher.class);
                        Definition definition4 = new Definition(root, type4, null, factory4, singleton);
                        module.register(new SingletonFactory(definition4));
                        ServiceFactories factory5 = new ServiceFactories(6);
                        KotlinClassRef type5 = KotlinClasses.of(LogManager.class);
                        Definition definition5 = new Definition(root, type5, null, factory5, singleton);
                        module.register(new SingletonFactory(definition5));
                        return Unit.INSTANCE;
                    }
                case 5:
                    // A fresh default configuration on every call.
                    return new UserConfiguration();
                case 6:
                    {
                        ContextElement element = (ContextElement) o;
                        // Null for any element that is not a KeyedElement.
                        return element instanceof KeyedElement ? (KeyedElement) element : null;
                    }
                case 7:
                    return Unit.INSTANCE;
                case 8:
                    {
                        // Restores a pager position from a list holding an Integer page at 0 and a
                        // Float offset at 1; other types or a shorter list throw.
                        List list = (List) o;
                        Object saver = PagedPosition.saver;
                        Object first = list.get(0);
                        int page = (Integer) first;
                        Object second = list.get(1);
                        float offset = (Float) second;
                        PageCountSupplier pageCount = new PageCountSupplier(0, list);
                        return new PagedPosition(page, offset, pageCount);
                    }
                case 9:
                    SemanticsProps.mark((PropertyReceiver) o);
                    return Unit.INSTANCE;
                case 10:
                    {
                        File file = (File) o;
                        // The canonical path resolves "." and ".." segments and symbolic links, so
                        // two spellings of one file give equal keys; its IOException passes
                        // through unchanged.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        return new PathKey(absolutePath);
                    }
                case 11:
                    // Listeners run while the lock is held, one thread at a time; the size is read
                    // once, so listeners appended during the loop are not called this round.
                    synchronized (StateObservers.lock) {
                        List listeners = StateObservers.listeners;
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
                        // Element order sets the indices 0 to 4; deferred descriptors are built on
                        // first use, which lets the JSON types refer back to each other.
                        DescriptorBuilder builder = (DescriptorBuilder) o;
                        JsonDescriptorFactories primitive = new JsonDescriptorFactories(19);
                        DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(primitive));
                        JsonDescriptorFactories nullValue = new JsonDescriptorFactories(20);
                        DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(nullValue));
                        JsonDescriptorFactories literal = new JsonDescriptorFactories(21);
                        DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(literal));
                        JsonDescriptorFactories object = new JsonDescriptorFactories(22);
                        DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(object));
                        JsonDescriptorFactories array = new JsonDescriptorFactories(23);
                        DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(array));
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Reads index and offset as any Number, truncating through intValue, so
                        // 3.9 becomes 3.
                        List list = (List) o;
                        Object saver = ListPosition.saver;
                        int index = ((Number) list.get(0)).intValue();
                        int offset = ((Number) list.get(1)).intValue();
                        return new ListPosition(index, offset);
                    }
                case 15:
                    {
                        ScopeHandle handle = CompositionSupport.scopeOf((DependencyScope) o);
                        // Each call opens a new session bound to the handle of the given
                        // dependency scope.
                        return new ScopedSession(handle);
                    }
                case 16:
                    {
                        Context context = (Context) o;
                        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                case 17:
                    // A new, separate registry on every call.
                    return new RouteRegistry();
                case 18:
                    {
                        Destination destination = (Destination) o;
                        return destination.parent;
                    }
                case 19:
                    {
                        Destination destination = ((BackStackEntry) ((IndexedEntry) o).value()).destination;
                        DestinationGraph graph = (DestinationGraph) destination;
                        int defaultId = Destination.defaultId;
                        for (Iterator iterator = AppPaths.hierarchy(graph).iterator(); iterator.hasNext();) {
                            Destination item = (Destination) iterator.next();
                        }
                        return null;
                    }
                case 20:
                    return ((BackStackEntry) o).state;
                case 21:
                    ((Releasable) o).release();
                    return Unit.INSTANCE;
                case 22:
                    {
                        // Registers seven repository singletons in the root scope,
                        // ServiceFactories 18 to 24 in registration order.
                        ModuleDefinition module = (ModuleDefinition) o;
                        ServiceFactories factory = new ServiceFactories(18);
                        ScopeQualifier root = RootScopes.root;
                        DefinitionKind singleton = DefinitionKind.Singleton;
                        KotlinClassRef type = KotlinClasses.of(TaskRepository.class);
                        Definition definition = new Definition(root, type, null, factory, singleton);
                        module.register(new SingletonFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(19);
                        KotlinClassRef type1 = KotlinClasses.of(ScriptRepository.class);
                        Definition definition1 = new Definition(root, type1, null, factory1, singleton);
                        module.register(new SingletonFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(20);
                        KotlinClassRef type2 = KotlinClasses.of(UpdateRepository.class);
                        Definition definition2 = new Definition(root, type2, null, factory2, singleton);
                        module.register(new SingletonFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(21);
                        KotlinClassRef type3 = KotlinClasses.of(DeviceRepository.class);
                        Definition definition3 = new Definition(root, type3, null, factory3, singleton);
                        module.register(new SingletonFactory(definition3));
                        ServiceFactories factory4 = new ServiceFactories(22);
                        KotlinClassRef type4 = KotlinClasses.of(PermissionRepository.class);
                        Definition definition4 = new Definition(root, type4, null, factory4, singleton);
                        module.register(new SingletonFactory(definition4));
                        ServiceFactories factory5 = new ServiceFactories(23);
                        KotlinClassRef type5 = KotlinClasses.of(FileRepository.class);
                        Definition definition5 = new Definition(root, type5, null, factory5, singleton);
                        module.register(new SingletonFactory(definition5));
                        ServiceFactories factory6 = new ServiceFactories(24);
                        KotlinClassRef type6 = KotlinClasses.of(PresetRepository.class);
                        Definition definition6 = new Definition(root, type6, null, factory6, singleton);
                        module.register(new SingletonFactory(definition6));
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        // Registers four service singletons using ServiceFactories 25 to 28.
                        ModuleDefinition module = (ModuleDefinition) o;
                        ServiceFactories factory = new ServiceFactories(25);
                        ScopeQualifier root = RootScopes.root;
                        DefinitionKind singleton = DefinitionKind.Singleton;
                        KotlinClassRef type = KotlinClasses.of(BridgeService.class);
                        Definition definition = new Definition(root, type, null, factory, singleton);
                        module.register(new SingletonFactory(definition));
                        ServiceFactories factory1 = new ServiceFactories(26);
                        KotlinClassRef type1 = KotlinClasses.of(OverlayService.class);
                        Definition definition1 = new Definition(root, type1, null, factory1, singleton);
                        module.register(new SingletonFactory(definition1));
                        ServiceFactories factory2 = new ServiceFactories(27);
                        KotlinClassRef type2 = KotlinClasses.of(OutputService.class);
                        Definition definition2 = new Definition(root, type2, null, factory2, singleton);
                        module.register(new SingletonFactory(definition2));
                        ServiceFactories factory3 = new ServiceFactories(28);
                        KotlinClassRef type3 = KotlinClasses.of(SessionService.class);
                        Definition definition3 = new Definition(root, type3, null, factory3, singleton);
                        module.register(new SingletonFactory(definition3));
                        return Unit.INSTANCE;
                    }
                case 24:
                    {
                        LocalReader reader = (LocalReader) o;
                        int sdkLevel = BuildInfo.sdkLevel;
                        StaticLocal contextLocal = AndroidLocals.context;
                        Context context = (Context) CompositionSupport.readLocal(reader, contextLocal);
                        DensityInfo density = (DensityInfo) CompositionSupport.readLocal(reader, UiLocals.density);
                        OverscrollConfig config = (OverscrollConfig) CompositionSupport.readLocal(reader, OverscrollLocal.local);
                        // Stays null when no OverscrollConfig is provided in the composition, so
                        // callers get no overscroll factory.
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
                        JsonOptions options = (JsonOptions) o;
                        // Unknown keys in input are skipped instead of failing, lenient parsing
                        // accepts relaxed JSON, and properties equal to their defaults are still
                        // written.
                        options.ignoreUnknownKeys = true;
                        options.isLenient = true;
                        options.encodeDefaults = true;
                        return Unit.INSTANCE;
                    }
                case 26:
                    return DefaultProviders.fallback;
                case 27:
                    {
                        ModuleDefinition module = (ModuleDefinition) o;
                        // RunController uses ServiceFactories 29; the other four controllers use
                        // ControllerFactories 0 to 3.
                        ServiceFactories factory = new ServiceFactories(29);
                        ScopeQualifier root = RootScopes.root;
                        DefinitionKind singleton = DefinitionKind.Singleton;
                        KotlinClassRef type = KotlinClasses.of(RunController.class);
                        Definition definition = new Definition(root, type, null, factory, singleton);
                        module.register(new SingletonFactory(definition));
                        ControllerFactories factory1 = new ControllerFactories(0);
                        KotlinClassRef type1 = KotlinClasses.of(ResourceController.class);
                        Definition definition1 = new Definition(root, type1, null, factory1, singleton);
                        module.register(new SingletonFactory(definition1));
                        ControllerFactories factory2 = new ControllerFactories(1);
                        KotlinClassRef type2 = KotlinClasses.of(ProcessController.class);
                        Definition definition2 = new Definition(root, type2, null, factory2, singleton);
                        module.register(new SingletonFactory(definition2));
                        ControllerFactories factory3 = new ControllerFactories(2);
                        KotlinClassRef type3 = KotlinClasses.of(ProfileController.class);
                        Definition definition3 = new Definition(root, type3, null, factory3, singleton);
                        module.register(new SingletonFactory(definition3));
                        ControllerFactories factory4 = new ControllerFactories(3);
                        KotlinClassRef type4 = KotlinClasses.of(EngineController.class);
                        Definition definition4 = new Definition(root, type4, null, factory4, singleton);
                        module.register(new SingletonFactory(definition4));
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        KeyframesConfig config = (KeyframesConfig) o;
                        // One 6000 ms cycle of four quarter turns, each taking 300 ms: it reaches
                        // 90 by 300, then holds until 1500.
                        config.durationMillis = 6000;
                        Float quarter = 90.0F;
                        // Only this first keyframe sets an easing; the others keep the default.
                        config.at(quarter, 300).easing = Easings.standard;
                        config.at(quarter, 1500);
                        // A 1200 ms hold follows each turn: 1500 to 1800 turns to 180, 3000 to
                        // 3300 to 270, 4500 to 4800 to 360.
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
                // Every kind above 28, and any negative kind, lands here and needs a
                // PropertyReceiver.
                default:
                    {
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
            // Any Throwable, checked ones included, is rethrown as is without wrapping, so callers
            // see its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original object is thrown.
        throw (T) thrown;
    }
}
