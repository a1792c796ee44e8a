// Stand-in for the Compose runtime/UI: a navigation argument's type (the int picks it; strings here).
package unnamed;

public final class NavArg {
    public final int type;

    public NavArg(int type) {
        this.type = type;
    }
}
