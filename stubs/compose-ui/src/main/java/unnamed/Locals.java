// Stand-in for the Compose runtime/UI: LocalContext (third name).
package unnamed;

public final class Locals {
    public static final StaticLocalKey CONTEXT = CompositionLocals.localContext;
}
