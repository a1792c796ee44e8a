// Stand-in for the Compose runtime/UI: LocalContext.
package unnamed;

public final class CompositionLocals {
    public static final StaticLocalKey localContext = new StaticLocalKey(null);
}
