package bytestream.core;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

    long read(SegmentBuffer sink, long byteCount);

    /** Returns the timeout for this source. */
    Timeout timeout();

    /**
     * Unlike Sink.close(), this one keeps IOException.
     */
    @Override void close() throws IOException;
}
