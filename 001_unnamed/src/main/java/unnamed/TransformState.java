package unnamed;

public final class TransformState {
    /**
     * Starts as the identity transform: unit scale and no rotation.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotationX = 0f;
    public float rotationY = 0f;
    public float rotationZ = 0f;
    public float cameraDistance = 8f;
    public long layerId = PivotDefaults.CENTER;
}
