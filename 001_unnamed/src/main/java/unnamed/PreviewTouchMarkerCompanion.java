package unnamed;

/** PreviewTouchMarker's companion: it holds nothing that the code calls. */
public final class PreviewTouchMarkerCompanion {
}
