package unnamed;

/**
 * How a lazy value guards its one initialization: the names of Kotlin's LazyThreadSafetyMode.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
