package unnamed;

/**
 * The size the preview shows.
 */
public final class PreviewResolution {
}
