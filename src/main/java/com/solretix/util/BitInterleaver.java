/*
 * Spreads the 64 bits of a value across 128 bits with a zero between each pair, which is how a
 * polynomial over GF(2) is squared.
 */
package com.solretix.util;

public class BitInterleaver 
{
    /**
     * Spreads the bits of x apart with a zero bit between each of them and
     * writes the 128-bit result to z[offset] and z[offset + 1].
     * 
     * @param x
     *            the value to spread.
     * @param z
     *            the output array.
     * @param offset
     *            the position of the first output word in z.
     */
    static public void interleave(long x, long[] z, int offset)
    {
       // Each stage is a delta swap: t marks the differing bits of two fields d apart, and x ^= t
       // ^ (t << d) exchanges them; stages with d = 16, 8, 4, 2, 1 reorder the bits so the two
       // output words can be masked out.
       long t = (x ^ (x >>> 16)) & 0x00000000FFFF0000L;
       x ^= t ^ (t << 16);

       t = (x ^ (x >>>  8)) & 0x0000FF000000FF00L;
       x ^= t ^ (t <<  8);

       t = (x ^ (x >>  4)) & 0x00F000F000F000F0L;
       x ^= t ^ (t <<  4);

       t = (x ^ (x >>  2)) & 0x0C0C0C0C0C0C0C0CL;
       x ^= t ^ (t <<  2);

       t = (x ^ (x >>  1)) & 0x2222222222222222L;
       x ^= t ^ (t <<  1);

       // The mask keeps the odd bit positions; shifting left by one moves the other bit set onto
       // those same positions, so zeros fill the even positions of both words.
       z[offset] = x & 0xAAAAAAAAAAAAAAAAL;
       z[offset + 1] = (x << 1) & 0xAAAAAAAAAAAAAAAAL;
    }
}
