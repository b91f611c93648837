/*
 * An interface for a destination that accepts byteCount bytes from a segment buffer, can be
 * flushed and closed, and exposes its timeout; only flush declares IOException.
 */
package bytestream.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {

    void write(SegmentBuffer source, long byteCount);

    @Override void flush() throws IOException;

    /** Returns the timeout for this sink. */
    Timeout timeout();

    @Override void close();
}
