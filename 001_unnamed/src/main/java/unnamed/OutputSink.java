package unnamed;

import java.io.OutputStream;

/** The stream a store serializer writes its data to. */
public abstract class OutputSink extends OutputStream {
}
