package unnamed;

/**
 * The companion object of InterfaceLoader.
 */
public final class InterfaceLoaderCompanion {
}
