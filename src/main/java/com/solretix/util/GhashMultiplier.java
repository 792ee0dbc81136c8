/*
 * Computes powers of the GHASH subkey by square-and-multiply. init unpacks the 16-byte key into
 * two longs kept in h. exponentiate copies h into A and walks the exponent from its lowest bit up.
 * When a bit is set, it multiplies the accumulator y by A, and it squares A every round. It then
 * writes y as 16 bytes. init must run before exponentiate is called with n > 0.
 */
package com.solretix.util;

public final class GhashMultiplier
    implements GcmHash
{
    private long[] h;

    public GhashMultiplier() {}

    @Override
    public final void exponentiate(long n, byte[] x)
    {
        // y starts at one
        long[] y = new long[]{ Long.MIN_VALUE, 0x00L };
        
        // Long.MIN_VALUE sets only the top bit, which is the constant term in GCM's reflected bit
        // order; for n of zero or below, x receives that identity.
        if(n > 0)
        {                              
            long[] A = null;
            
            if (h != null) 
            {
                // Squaring happens in place on A, so working on a copy keeps the stored key
                // unchanged.
                A = new long[h.length];
                System.arraycopy(h, 0, A, 0, h.length);
            }
            
            for(;;)
            {
                if ((n & 1L) != 0L)
                {
                    GcmMath.multiply(y, A);
                }
                // A = A * A
                long[] z = new long[4];
                BitInterleaver.interleave(A[0], z, 0);
                BitInterleaver.interleave(A[1], z, 2);
                
                // Interleaving gives the 256-bit square in z[0..3], and the shifts by 1, 2, 7 (and
                // 63, 62, 57) fold the high half back modulo x^128 + x^7 + x^2 + x + 1.
                long t = z[2] ^ ((z[3] << 63) ^ (z[3] << 62) ^ (z[3] << 57));
                A[0] = z[0] ^ (t ^ (t >>> 1) ^ (t >>> 2) ^ (t >>> 7));
    
                A[1] = z[1] ^ (z[3] ^ (z[3] >>> 1) ^ (z[3] >>> 2) ^ (z[3] >>> 7)) ^ ((t << 63) ^ (t << 62) ^ (t << 57));
                
                // Shifts unsigned; for example, n = 5 (binary 101) multiplies y by H, then by H^4,
                // and returns H^5.
                n = n >>> 1;
                if(n <= 0L)
                {
                    break;
                }
            }
        }
        int i, k;
        
        // Writes y[0] and then y[1], each as its high 32 bits followed by its low 32 bits, so x
        // needs at least 16 bytes.
        for(i = 0, k = 0; i < 2; i++)
        {
            ByteUtil.putInt((int) (y[i] >>> 32), x, k);
            ByteUtil.putInt((int) y[i], x, k + 4);
            k += 8;
        }
    }

    @Override
    public final void init(byte[] H)
    {
        long[] X = new long[2];
        int k = 0;
        int i, m;
        
        for(i = 0; i < 2; i++)
        {
            // Reads four ints from H and packs each pair into one long with the first int high;
            // the mask stops m from sign-extending.
            m = ByteUtil.getInt(H, k);
            k += 4;   
            X[i] = (m & 0xFFFFFFFFL) << 32;
            
            m = ByteUtil.getInt(H, k);
            k += 4;   
            X[i] = X[i] | (m & 0xFFFFFFFFL);
        }
       
        h = X;
    }
}
