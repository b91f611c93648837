package bytestream.core;

/** Bounds and comparison helpers shared by the byte string and buffer classes. */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws unless offset..offset+byteCount lies within 0..size. Takes longs so buffer sizes and
     * int positions can both be passed without overflow.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // (offset | byteCount) < 0 catches either being negative in one test.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Compares byteCount bytes; callers have already checked both ranges. */
    public static boolean arrayRangeEquals(
            byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }
}
