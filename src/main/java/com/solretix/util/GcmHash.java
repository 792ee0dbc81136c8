/*
 * Defines a GCM hash helper: init stores the subkey H, and exponentiate then writes H raised to a
 * given power into a byte array.
 */
package com.solretix.util;

public interface GcmHash
{
    /**
     * Computes H^<sup>pow</sup> and writes it to x.
     * 
     * @param pow
     *            the power of H.
     * @param x
     *            the output bytes.
     */
    void exponentiate(long pow, byte[] x);

    /**
     * Sets the key H.
     * 
     * @param H
     *            the hash subkey.
     */
    void init(byte[] H);
}
