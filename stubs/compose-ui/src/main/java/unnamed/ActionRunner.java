// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** The source a clickable sends its press interactions through (MutableInteractionSource). */
public interface ActionRunner {
    void emit(Object interaction);

    void apply(Object interaction);
}
