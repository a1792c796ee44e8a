// Stand-in for the Compose runtime/UI: CompositionLocalProvider (obfuscated name).
package unnamed;

public final class k8 {
    public static void e(LayoutNodeRef values, SuspendFunction2 content, Object composer, int changed) {
        Providers.Provide(values, content, composer, changed);
    }
}
