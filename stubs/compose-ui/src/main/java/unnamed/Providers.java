// Stand-in for the Compose runtime/UI: CompositionLocalProvider: content runs with the provided values.
package unnamed;

public final class Providers {
    public static void Provide(LayoutNodeRef values, SuspendFunction2 content, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.provide(values, () -> content.invoke(c, 0));
    }
}
