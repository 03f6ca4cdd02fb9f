/*
 * Keeps a fixed bitmap of 65,536 flags, one per 16-bit char value, packed into longs. Value c
 * lives in word c >>> 6 at bit c & 63, so for c = 70 that is word 1, bit 6. Values below 0 or
 * above 65535 index past the array and throw.
 */
package com.android.common.utils.sensitive;

public class LongBitSet {
    public final long[] bits;

    public static void main(String[] args) {
        LongBitSet bitSet = new LongBitSet();
        System.out.println(bitSet.bits.length);
    }

    public LongBitSet() {
        // 65536 >>> 6 gives 1024 words of 64 bits each.
        bits = new long[(1 << 16) >>> 6];//1024
    }

    public boolean isSubsetOf(int... values) {
        // Collects the queried values into a scratch bitmap, then checks word by word that none of
        // its bits is missing from bits; an empty argument list yields true.
        long[] mtemp = new long[bits.length];
        for (int c : values) {
            mtemp[c >>> 6] |= (1L << (c & 63));
        }
        for (int j = 0; j < mtemp.length; j++) {
            if ((mtemp[j] & (~bits[j])) != 0)//不匹配
                return false;
        }
        return true;
    }

    public void setAll(int... values) {
        for (int c : values) {
            this.bits[c >>> 6] |= (1L << (c & 63));
        }
    }

    public boolean containsAll(int... values) {
        if (values.length == 0) return true;
        for (int c : values) {
            long valTemp = (1L << (c & 63));
            if ((valTemp & this.bits[c >>> 6]) == 0) {
                return false;
            }
        }
        return true;
    }

    public void set(int c) {
        bits[c >>> 6] |= (1L << (c & 63));
    }

    public boolean get(int c) {
        return (bits[c >>> 6] & (1L << (c & 63))) != 0;
    }

    public void clear(int c) {
        bits[c >>> 6] &= ~(1L << (c & 63));
    }

    public boolean testAndSet(int c) {
        long oldValue = this.bits[c >>> 6];
        this.bits[c >>> 6] |= (1L << (c & 63));
        // Returns true only if the bit was clear before this call.
        return this.bits[c >>> 6] != oldValue;
    }

    public boolean testAndClear(int c) {
        long oldValue = this.bits[c >>> 6];
        this.bits[c >>> 6] &= (~(1L << (c & 63)));
        // Returns true only if the bit was set before this call.
        return this.bits[c >>> 6] != oldValue;
    }

    public int cardinality() {
        int sum = 0;
        for (long bit : bits) {
            sum += Long.bitCount(bit);
        }
        return sum;
    }
}
