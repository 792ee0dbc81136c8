/*
 * Defines a coder for fixed-length byte blocks; encode and decode each receive the block array and
 * return nothing.
 */
package com.solretix.util;

/* *****************************************************************************
 * Interface for classes that encode/decode blocks (fixed length byte arrays).
 *******************************************************************************/
public interface BlockCoder {
    public void encode(byte[] data);
    public void decode(byte[] data);
}
