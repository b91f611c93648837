package bytestream.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * How long a blocking operation may wait. The base class only records the value; code that blocks
 * reads timeoutNanos, and everything calls throwIfReached between steps.
 */
public class Timeout {
    /** 0 means wait forever. */
    public long timeoutNanos;

    public Timeout timeout(long timeout, TimeUnit unit) {
        if (timeout < 0) throw new IllegalArgumentException("timeout < 0: " + timeout);
        if (unit == null) throw new IllegalArgumentException("unit == null");
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    /** Shorthand for a duration in milliseconds. */
    public Timeout timeout(long duration) {
        return timeout(duration, TimeUnit.MILLISECONDS);
    }

    /**
     * Throws if the thread was interrupted, so a stopped worker ends at its next step instead of
     * carrying on.
     */
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            // Restore the flag so code further up still sees the interrupt.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
