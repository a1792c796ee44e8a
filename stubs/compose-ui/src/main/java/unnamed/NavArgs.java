// Stand-in for the Compose runtime/UI: navArgument(name) { type }: a named argument.
package unnamed;

public final class NavArgs {
    public final String name;
    public final NavArg type;

    private NavArgs(String name, NavArg type) {
        this.name = name;
        this.type = type;
    }

    public static NavArgs named(NavArg type, String name) {
        return new NavArgs(name, type);
    }
}
