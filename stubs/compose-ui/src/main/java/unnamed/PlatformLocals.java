// Stand-in for the Compose runtime/UI: LocalContext and LocalResources of the Android platform.
package unnamed;

public final class PlatformLocals {
    public static final StaticLocalKey context = CompositionLocals.localContext;
    public static final StaticLocalKey resources = new StaticLocalKey(null);
}
