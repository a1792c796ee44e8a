package unnamed;

/** A state shared between the screens' composables. */
public final class SharedState {
}
