/*
 * Derives a MAC key and an AES key from a content encryption key (CEK) by hashing one fixed byte
 * layout. The layout is a counter of 1, the CEK bytes, a key-length field, the encryption method
 * name, length-prefixed apu and apv, and a closing label. Both methods build this same layout and
 * differ only in the length field, the label and how much of the digest they keep. The digest is
 * SHA at the CEK's own bit length, so the CEK size picks both the hash and the output size.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.nimbusds.jose.EncryptionMethod;
import com.solretix.dependencies.internal.nimbusds.jose.JOSEException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class CekKeyDeriver {
    private static final byte[] COUNTER_ONE = {0, 0, 0, 1};
    private static final byte[] ZERO_LENGTH_PREFIX = {0, 0, 0, 0};
    private static final byte[] ENCRYPTION_LABEL = {'E', 'n', 'c', 'r', 'y', 'p', 't', 'i', 'o', 'n'};
    private static final byte[] INTEGRITY_LABEL = {'I', 'n', 't', 'e', 'g', 'r', 'i', 't', 'y'};

    public static SecretKey deriveMacKey(SecretKey cek, EncryptionMethod enc, byte[] apu, byte[] apv) throws JOSEException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int cekBitLength;

        try {
            buf.write(COUNTER_ONE);
            byte[] cekBytes = cek.getEncoded();
            buf.write(cekBytes);
            // This is the bit length of the CEK, e.g. 32 bytes << 3 = 256, and it also names the
            // digest below. A 16-byte CEK asks for "SHA-128", which is not a standard
            // MessageDigest name, so getInstance throws and this method throws JOSEException.
            cekBitLength = cekBytes.length << 3;

            buf.write(IntToBytes.toBytes(cekBitLength));
            buf.write(enc.toString().getBytes(Charsets2.CHARSET));

            // A null apu writes only the four zero bytes where the length prefix and data would
            // go.
            if (apu != null) {
                buf.write(IntToBytes.toBytes(apu.length));
                buf.write(apu);
            } else {
                buf.write(ZERO_LENGTH_PREFIX);
            }

            if (apv != null) {
                buf.write(IntToBytes.toBytes(apv.length));
                buf.write(apv);
            } else {
                buf.write(ZERO_LENGTH_PREFIX);
            }

            // Because the label comes last, the MAC key and the AES key derived from the same CEK
            // differ even though most other fields match.
            buf.write(INTEGRITY_LABEL);
        } catch (IOException e) {
            // ByteArrayOutputStream writes to memory, and this catch only meets
            // OutputStream.write's declared IOException by wrapping it as JOSEException.
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] lhs = buf.toByteArray();

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-" + cekBitLength);
        } catch (NoSuchAlgorithmException ex) {
            throw new JOSEException(ex.getMessage(), ex);
        }
        // The whole digest is the MAC key, so a 256-bit CEK gives a 32-byte key named HMACSHA256.
        return new SecretKeySpec(digest.digest(lhs), "HMACSHA" + cekBitLength);
    }

    public static SecretKey deriveAesKey(SecretKey cek, EncryptionMethod enc, byte[] apu, byte[] apv) throws JOSEException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int cekBitLength;

        try {
            buf.write(COUNTER_ONE);
            byte[] cekBytes = cek.getEncoded();
            buf.write(cekBytes);
            cekBitLength = cekBytes.length << 3;

            // The length field here is half the CEK bits, e.g. 128 for a 256-bit CEK, matching the
            // half of the digest kept below.
            buf.write(IntToBytes.toBytes(cekBitLength / 2));
            buf.write(enc.toString().getBytes(Charsets2.CHARSET));

            if (apu != null) {
                buf.write(IntToBytes.toBytes(apu.length));
                buf.write(apu);
            } else {
                buf.write(ZERO_LENGTH_PREFIX);
            }

            if (apv != null) {
                buf.write(IntToBytes.toBytes(apv.length));
                buf.write(apv);
            } else {
                buf.write(ZERO_LENGTH_PREFIX);
            }

            buf.write(ENCRYPTION_LABEL);
        } catch (IOException e) {
            throw new JOSEException(e.getMessage(), e);
        }

        byte[] lhs = buf.toByteArray();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-" + cekBitLength);
        } catch (NoSuchAlgorithmException ex) {
            throw new JOSEException(ex.getMessage(), ex);
        }
        byte[] hash = digest.digest(lhs);
        // Only the first half of the digest is kept: SHA-256 gives 32 bytes, so the AES key is 16
        // bytes, and a 512-bit CEK gives a 32-byte AES key.
        byte[] aesKey = new byte[hash.length / 2];
        System.arraycopy(hash, 0, aesKey, 0, aesKey.length);
        return new SecretKeySpec(aesKey, "AES");
    }
}
