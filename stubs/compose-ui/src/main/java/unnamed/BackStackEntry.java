// Stand-in for the Compose runtime/UI: a back stack entry: the route pattern it matched and the arguments read from the route.
package unnamed;

import android.os.Bundle;

public final class BackStackEntry {
    public final String route;
    public final Bundle arguments;
    public Destination destination;
    public Object state;

    BackStackEntry(String route, Bundle arguments) {
        this.route = route;
        this.arguments = arguments;
    }
}
