/*
 * An immutable byte string that reads the data arrays of a segment buffer's linked segments in
 * place instead of copying them. The constructor walks the buffer twice: once to count segments,
 * then to record each array with its end offset and start position in directory, marking each
 * segment shared. getByte and rangeEquals find bytes through a binary search of directory. Text,
 * digest, case and substring operations first copy everything into a flat ByteString, and
 * serialization writes that flat copy.
 */
package bytestream.core;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    /**
     * The first segments.length entries are the cumulative end offset of each segment within this
     * string; the next segments.length entries are where that segment's bytes start in its array.
     * Runs of 3 and 5 bytes starting at 10 and 0 give [3, 8, 10, 0].
     */
    public final transient int[] directory;

    public SegmentedByteString(SegmentBuffer buffer, int byteCount) {
        super(null);
        // byteCount must fit within the buffer size, so both walks stop before passing the last
        // needed segment.
        Checks.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            segmentCount++;
            offset += s.limit - s.pos;
        }

        // Walk through the buffer again to assign segments and populate the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // Prevent non-segment-size writes from exceeding byteCount.
            if (offset > byteCount) offset = byteCount;
            directory[segmentCount] = offset;
            directory[segments.length + segmentCount] = s.pos;
            s.shared = true;
            segmentCount++;
        }
    }

    /** Returns a ByteString that contains the same data as this. */
    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override public String utf8() {
        return toByteString().utf8();
    }

    public final int segmentIndex(int pos) {
        // Searches the end offsets for pos + 1 to find the first segment ending after pos. With
        // ends [3, 8], pos 2 finds index 0; pos 3 misses with insertion point 1, which ~i
        // recovers.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override public String base64() {
        return toByteString().base64();
    }

    @Override public String hex() {
        return toByteString().hex();
    }

    @Override public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override public ByteString digest() {
        return toByteString().digest();
    }

    @Override public String toString() {
        return toByteString().toString();
    }

    @Override public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override public byte getByte(int pos) {
        // Bounds-checks pos against the total size, which is the last end offset.
        Checks.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        // The logical offset where this segment begins; for pos 5 with ends [3, 8], segment 1
        // begins at 3, so index 5 - 3 plus its start position is read.
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override public int size() {
        // Equivalent to directory[segments.length - 1]
        return directory[segments.length - 1];
    }

    @Override public byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];
        int offset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int start = directory[length + i];
            int end = directory[i];
            // offset carries the previous segment's end, so end - offset is this segment's byte
            // count.
            System.arraycopy(segments[i], start, result, offset, end - offset);
            offset = end;
        }
        return result;
    }

    @Override public void write(SegmentBuffer buffer) {
        int offset = 0;
        for (int i = 0, length = segments.length; i < length; i++) {
            int pos = directory[length + i];
            int limit = directory[i];
            // Wraps each existing array without copying; the limit is pos plus this segment's byte
            // count.
            Segment s = new Segment(segments[i], pos, pos + limit - offset, true, false);
            if (buffer.head == null) {
                // An empty buffer gets a one-node circular list; otherwise the segment is pushed
                // after head.prev, the tail of the ring.
                buffer.head = s.prev = s.next = s;
            } else {
                buffer.head.prev.push(s);
            }
            offset = limit;
        }
        // After the loop, offset equals the total size of this string.
        buffer.size += offset;
    }

    @Override public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        // Rejects ranges that start before 0 or run past the end; for size 8, offset 6 and
        // byteCount 3 it returns false.
        if (offset < 0 || offset > size() - byteCount) return false;

        int segment = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentPos = directory[segments.length + segment];
            // The expression reduces to directory[segment] - offset, the bytes left in this
            // segment, so each pass compares at most up to the segment's end before moving to the
            // next.
            int length = Math.min(
                    byteCount, directory[segment] - segmentOffset + segmentOffset - offset);
            if (!other.rangeEquals(otherOffset, segments[segment],
                    offset - segmentOffset + segmentPos, length)) {
                return false;
            }
            offset += length;
            otherOffset += length;
            byteCount -= length;
            segment++;
        }

        return true;
    }

    @Override public boolean rangeEquals(
            int offset, byte[] other, int otherOffset, int byteCount) {
        // The bounds of the other array are checked as well, so no slice read below goes out of
        // range.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segment = segmentIndex(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentPos = directory[segments.length + segment];
            int length = Math.min(
                    byteCount, directory[segment] - segmentOffset + segmentOffset - offset);
            if (!Checks.arrayRangeEquals(segments[segment], offset - segmentOffset + segmentPos,
                    other, otherOffset, length)) {
                return false;
            }
            offset += length;
            otherOffset += length;
            byteCount -= length;
            segment++;
        }

        return true;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first, so rangeEquals covers the whole of both strings.
            if (that.size() == size() && rangeEquals(0, that, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override public int hashCode() {
        int result = hash;
        // 0 means no cached hash, so a string whose hash is 0 is recomputed on every call.
        if (result != 0) return result;

        result = 1;
        for (int s = 0, segmentCount = segments.length, pos = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            int segmentSize = nextSegmentOffset - pos;

            int segmentLimit = segmentPos + segmentSize;
            for (int i = segmentPos; i < segmentLimit; i++) {
                // This is the same 31-based fold as Arrays.hashCode over all the bytes in order,
                // taken from each segment's slice without a copy.
                result = 31 * result + segment[i];
            }

            pos = nextSegmentOffset;
        }
        return hash = result;
    }

    private Object writeReplace() {
        // Always serialize a ByteString, never a SegmentedByteString.
        return toByteString();
    }
}
