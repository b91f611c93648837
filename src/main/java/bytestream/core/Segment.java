package bytestream.core;

/**
 * A slice data[pos..limit) of an array, linked into a buffer's circular doubly linked list.
 */
public final class Segment {
    public final byte[] data;
    /** Index of the first readable byte in data. */
    public int pos;
    /** Index one past the last readable byte in data. */
    public int limit;
    /** True when another segment or a byte string also references data, so it must not be written. */
    public boolean shared;
    /** True when this segment may append past limit; a shared copy never owns the array. */
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Links segment in right after this one and returns it, so appends can be chained. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
