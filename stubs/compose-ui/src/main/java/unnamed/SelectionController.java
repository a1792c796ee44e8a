// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SelectionController {
    public ClassificationCache classifier;
    public Object offsetMapper;
    public SpanRange selection;

    public boolean isEditable() {
        throw new UnsupportedOperationException();
    }

    public AnnotatedText selectedText() {
        throw new UnsupportedOperationException();
    }
}
