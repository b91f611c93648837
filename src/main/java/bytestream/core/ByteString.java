package bytestream.core;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable sequence of bytes over one flat array. The array is never modified or handed out,
 * so instances can share it freely.
 */
public class ByteString implements Serializable {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final char[] BASE64_DIGITS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /** Null only in SegmentedByteString, which keeps its bytes in segments instead. */
    public final byte[] data;
    /** Cached hashCode; 0 means not yet computed. Transient so it is rebuilt after reading. */
    public transient int hash;

    /** Takes the array without copying, so callers must not change it afterwards. */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Standard alphabet with '=' padding. Written out since java.util.Base64 needs API 26. */
    public String base64() {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
        int i = 0;
        for (; i + 2 < data.length; i += 3) {
            int bits = (data[i] & 0xff) << 16 | (data[i + 1] & 0xff) << 8 | (data[i + 2] & 0xff);
            out.append(BASE64_DIGITS[bits >> 18 & 0x3f]).append(BASE64_DIGITS[bits >> 12 & 0x3f])
                    .append(BASE64_DIGITS[bits >> 6 & 0x3f]).append(BASE64_DIGITS[bits & 0x3f]);
        }
        int left = data.length - i;
        if (left == 1) {
            int bits = (data[i] & 0xff) << 16;
            out.append(BASE64_DIGITS[bits >> 18 & 0x3f]).append(BASE64_DIGITS[bits >> 12 & 0x3f])
                    .append("==");
        } else if (left == 2) {
            int bits = (data[i] & 0xff) << 16 | (data[i + 1] & 0xff) << 8;
            out.append(BASE64_DIGITS[bits >> 18 & 0x3f]).append(BASE64_DIGITS[bits >> 12 & 0x3f])
                    .append(BASE64_DIGITS[bits >> 6 & 0x3f]).append('=');
        }
        return out.toString();
    }

    /** Lowercase, two digits per byte. */
    public String hex() {
        char[] out = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            out[c++] = HEX_DIGITS[b >> 4 & 0xf];
            out[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(out);
    }

    /** Maps only A-Z; other bytes, including non-ASCII ones, are kept. */
    public ByteString toAsciiLowercase() {
        byte[] result = data.clone();
        for (int i = 0; i < result.length; i++) {
            if (result[i] >= 'A' && result[i] <= 'Z') result[i] += 'a' - 'A';
        }
        return new ByteString(result);
    }

    /** Maps only a-z; other bytes, including non-ASCII ones, are kept. */
    public ByteString toAsciiUppercase() {
        byte[] result = data.clone();
        for (int i = 0; i < result.length; i++) {
            if (result[i] >= 'a' && result[i] <= 'z') result[i] -= 'a' - 'A';
        }
        return new ByteString(result);
    }

    /** SHA-256 of the bytes. */
    public ByteString digest() {
        try {
            return new ByteString(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime is required to provide SHA-256.
            throw new AssertionError(e);
        }
    }

    /** Bytes beginIndex..endIndex-1 as a new string. */
    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException("beginIndex=" + beginIndex + " endIndex="
                    + endIndex + " size=" + data.length);
        }
        // Immutable, so the whole range can be this same instance.
        if (beginIndex == 0 && endIndex == data.length) return this;
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    /** A copy, so the caller cannot change this string. */
    public byte[] toByteArray() {
        return data.clone();
    }

    /** Appends the bytes as one segment sharing this array; shared segments are never written. */
    public void write(SegmentBuffer buffer) {
        // A buffer must not hold empty segments.
        if (data.length == 0) return;
        Segment s = new Segment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            buffer.head = s.prev = s.next = s;
        } else {
            // head.prev is the tail.
            buffer.head.prev.push(s);
        }
        buffer.size += data.length;
    }

    /** False instead of throwing when either range is out of bounds. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Let other compare against this array, which also works when other is segmented.
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    /** False instead of throwing when either range is out of bounds. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Checks.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    /** Compares content, so a flat and a segmented string of the same bytes are equal. */
    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ByteString)) return false;
        ByteString that = (ByteString) o;
        return that.size() == data.length && that.rangeEquals(0, data, 0, data.length);
    }

    /** Same formula as SegmentedByteString, so equal content hashes the same. */
    @Override public int hashCode() {
        int result = hash;
        if (result != 0) return result;
        return hash = Arrays.hashCode(data);
    }

    @Override public String toString() {
        return data.length == 0 ? "[size=0]" : "[size=" + data.length + " hex=" + hex() + "]";
    }
}
