// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** A source of interactions: emits one (a, suspending) or tries to (b). */
public interface InteractionSink {
    Object a(Object interaction);

    boolean b(Object interaction);
}
