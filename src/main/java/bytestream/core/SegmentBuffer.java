package bytestream.core;

/** Bytes held as a circular list of segments; head.prev is the tail. */
public final class SegmentBuffer {
    /** Null when the buffer is empty. */
    public Segment head;
    /** Readable bytes across all segments; a long so it is not capped at one array's size. */
    public long size;
}
