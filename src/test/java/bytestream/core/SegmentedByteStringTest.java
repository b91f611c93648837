/*
 * Builds a SegmentedByteString over a hand-linked circular buffer of three segments and checks it
 * against a flat ByteString of the same bytes. The checks cover equality both ways, hash, text and
 * encodings, byte reads, substrings, range compares, and writing into another buffer. A second
 * test confirms that out-of-range reads throw while out-of-range compares return false.
 */
package bytestream.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;

/** A string over three buffer segments behaves like the flat ByteString of its bytes. */
public class SegmentedByteStringTest {
    private static final String TEXT = "Hello, wörld!ABCdef";
    private static final byte[] BYTES = TEXT.getBytes(UTF_8);

    /** Segments "Hello, ", "wörld" and "!ABCdef-tail", each starting past other bytes. */
    private static SegmentedByteString segmented() {
        // Each segment has padding bytes before pos and after limit, so every read must honour pos
        // and limit to see only the body.
        Segment a = segment("xx", "Hello, ", "zz");
        SegmentBuffer buffer = new SegmentBuffer();
        // A lone segment must point to itself both ways before push links the next segments after
        // it, giving the order a, then "wörld", then the tail segment.
        buffer.head = a.prev = a.next = a;
        a.push(segment("yyy", "wörld", "q")).push(segment("w", "!ABCdef-tail", ""));
        // size also counts the five "-tail" bytes, but the string is given only BYTES.length,
        // which is 20, so the tail stays outside it.
        buffer.size = BYTES.length + 5;
        return new SegmentedByteString(buffer, BYTES.length);
    }

    private static Segment segment(String before, String body, String after) {
        byte[] data = (before + body + after).getBytes(UTF_8);
        // pos uses the padding's char count, which equals its byte count only because the padding
        // is ASCII. The body may hold multi-byte characters.
        return new Segment(data, before.length(), data.length - after.length(), false, true);
    }

    @Test
    public void readsComparesHashesEncodesAndWritesLikeTheFlatString() {
        SegmentedByteString s = segmented();
        ByteString flat = new ByteString(BYTES);
        assertEquals(3, s.segments.length);
        assertTrue(s.equals(flat) && flat.equals(s));
        // The hash must equal Arrays.hashCode of the bytes, which makes it match the flat string's
        // hash.
        assertEquals(Arrays.hashCode(BYTES), s.hashCode());
        assertEquals(flat.hashCode(), s.hashCode());
        assertEquals(TEXT, s.utf8());
        assertEquals("48656c6c6f2c2077c3b6726c6421414243646566", s.hex());
        assertEquals(Base64.getEncoder().encodeToString(BYTES), s.base64());
        for (int i = 0; i < BYTES.length; i++) {
            assertEquals(BYTES[i], s.getByte(i));
        }
        assertArrayEquals(BYTES, s.toByteArray());
        // Bytes 5 to 15 span all three segments: "Hello, " ends at byte 7, "wörld" takes bytes 7
        // to 12, and "!ABCdef" starts at 13.
        assertArrayEquals(Arrays.copyOfRange(BYTES, 5, 16), s.substring(5, 16).toByteArray());
        assertTrue(s.rangeEquals(5, flat, 5, 11) && s.rangeEquals(5, BYTES, 5, 11));
        assertTrue(flat.rangeEquals(5, s, 5, 11));
        // Offset 6 in BYTES shifts the compare by one byte, so it must fail.
        assertFalse(s.rangeEquals(5, BYTES, 6, 11));

        SegmentBuffer out = new SegmentBuffer();
        new ByteString(">".getBytes(UTF_8)).write(out);
        s.write(out);
        assertEquals(1 + BYTES.length, out.size);
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        Segment g = out.head;
        do {
            // Every segment in out, including the one from the flat string, must be marked shared.
            assertTrue(g.shared);
            read.write(g.data, g.pos, g.limit - g.pos);
            g = g.next;
        } while (g != out.head);
        assertEquals(">" + TEXT, read.toString(UTF_8));
    }

    @Test
    public void outOfRangeReadsThrowAndOutOfRangeComparesAreFalse() {
        SegmentedByteString s = segmented();
        assertThrows(IndexOutOfBoundsException.class, () -> s.getByte(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> s.getByte(BYTES.length));
        // Each compare gives false rather than throwing. Offset 10 plus 20 bytes overruns the
        // 20-byte string, offset -1 is before its start, and 3 bytes from offset 18 overrun the
        // other side.
        assertFalse(s.rangeEquals(10, BYTES, 10, BYTES.length));
        assertFalse(s.rangeEquals(-1, BYTES, 0, 3));
        assertFalse(s.rangeEquals(0, BYTES, BYTES.length - 2, 3));
        assertFalse(s.rangeEquals(0, new ByteString(BYTES), BYTES.length - 2, 3));
    }
}
