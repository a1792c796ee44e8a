// Stand-in for the Compose runtime/UI: updateChangedFlags: the changed bits handed on to a restarted call.
package unnamed;

public final class ResourceIds {
    public static int changedFlags(int flags) {
        return flags;
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
