// Stand-in for the Compose runtime/UI: the composer under its obfuscated name; every composer is a UiComposer, which implements this.
package unnamed;

public interface ja1 {
    boolean R(int parametersChanged, boolean mayRun);

    void U();

    Object M();

    void k0(Object value);

    void a0(int key);

    void b0(int key);

    void q(boolean isNode);

    RecomposeScope s();

    boolean f(Object value);

    boolean h(Object value);

    boolean e(long value);

    boolean d(int value);

    <T> T j(Object key);

    void W();

    boolean z();

    void r();
}
