// Stand-in for the Compose runtime/UI: a box measure policy: children stacked at the alignment.
package unnamed;

public final class BoxPolicy extends ArrangedPolicy {
    BoxPolicy(Object alignment) {
        super("box", null, alignment);
    }
}
