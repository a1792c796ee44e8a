package unnamed;

/** Writes a value to a sink (a store serializer's write). */
public interface ValueWriter {
    Object writeTo(Object value, OutputSink output, CoroutineContinuation continuation);
}
