// Stand-in for the Compose runtime/UI: Kotlin's Ref.IntRef under the name and field 001's library copies give it.
package unnamed;

public final class IntRef {
    public int value;
}
