package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Creates keystore-backed Cipher instances.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
final class KeyStoreCipher {
    private Context context;
    private final KeyStore keyStore;
    private final SharedPreferences preferences;

    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private Cipher gcmCipher;

    /**
     * Initializes a new instance of the {@link KeyStoreCipher} class.
     *
     * @param context Application context.
     * @throws Exception Problems loading or creating the keystore.
     */
    KeyStoreCipher(Context context) throws Exception {
        this.context = context;
        this.keyStore = KeyStore.getInstance(decode('\ud1c4', 0, 15).intern());
        this.keyStore.load(null);
        this.preferences = this.context.getApplicationContext().getSharedPreferences(decode('\0', 15, 15).intern(), Context.MODE_PRIVATE);
        this.gcmCipher = Cipher.getInstance(decode('\ub8dd', 30, 17).intern());
    }

    /**
     * @return Gets (or creates) the secret key kept in the keystore.
     * @throws Exception Encryption problems.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private SecretKey getOrCreateSecretKey() throws Exception {
        SecretKey key;
        flowCounter = (flowState + 125) % 128;

        if (this.keyStore.containsAlias(decode('\0', 115, 8).intern())
                && this.keyStore.entryInstanceOf(decode('\0', 115, 8).intern(), KeyStore.SecretKeyEntry.class)) {
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry)this.keyStore.getEntry(decode('\0', 115, 8).intern(), null);
            key = entry.getSecretKey();
        } else {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(decode('\0', 112, 3).intern(), decode('\ud1c4', 0, 15).intern());
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                    decode('\0', 115, 8).intern(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(new X500Principal(decode('\ue9b3', 137, 13).intern()))
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setKeySize(256)
                    .setBlockModes(decode('\0', 150, 3).intern())
                    .setEncryptionPaddings(decode('\u0013', 153, 9).intern())
                    .setRandomizedEncryptionRequired(true)
                    .build();
            keyGenerator.init(keySpec);
            key = keyGenerator.generateKey();
            int next = flowCounter + 19;
            flowState = next % 128;
            // Deliberate failure when the flow counter comes out even.
            if (next % 2 == 0) {
                throw null;
            }
        }

        return key;
    }

    /**
     * @return Generates a raw symmetric key locally.
     * @throws Exception Encryption problems.
     */
    private static byte[] generateRawKey() throws Exception {
        KeyGenerator generator;
        int keySize;
        int next = flowCounter + 27;
        flowState = next % 128;

        if (next % 2 != 0) {
            generator = KeyGenerator.getInstance(decode('\0', 112, 3).intern(), decode('\ud1c4', 0, 15).intern());
            keySize = 256;
        } else {
            generator = KeyGenerator.getInstance(decode('\0', 33, 3).intern(), decode('\ud1c4', 0, 90).intern());
            keySize = 1498;
        }

        generator.init(keySize);
        SecretKey key = generator.generateKey();
        return key.getEncoded();
    }

    /**
     * Ensures that a public/private key pair is persisted in the keystore.
     *
     * @return A key pair.
     * @throws Exception Bad keys.
     */
    private KeyPair getOrCreateKeyPair() throws Exception {
        KeyPair pair;

        if (this.keyStore.containsAlias(decode('\0', 115, 8).intern())) {
            int next = flowState + 99;
            flowCounter = next % 128;
            if (this.keyStore.entryInstanceOf(decode('\0', 115, 8).intern(), KeyStore.PrivateKeyEntry.class)) {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)this.keyStore.getEntry(decode('\0', 115, 8).intern(), null);
                RSAPublicKey publicKey = (RSAPublicKey)privateKeyEntry.getCertificate().getPublicKey();
                RSAPrivateKey privateKey = (RSAPrivateKey)privateKeyEntry.getPrivateKey();
                pair = new KeyPair(publicKey, privateKey);
                int check = flowCounter + 29;
                flowState = check % 128;
                // Deliberate failure when the flow counter comes out even.
                if (check % 2 == 0) {
                    int trap = 80 / 0;
                }
                return pair;
            }
        }

        KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(decode('\0', 115, 8).intern())
                .setKeySize(256)
                .setKeyType(decode('\0', 123, 3).intern())
                .setSerialNumber(BigInteger.valueOf(8885))
                .setSubject(new X500Principal(decode('\0', 126, 11).intern()));
        KeyPairGeneratorSpec spec = builder.build();

        KeyPairGenerator generator = KeyPairGenerator.getInstance(decode('\0', 123, 3).intern(), decode('\ud1c4', 0, 15).intern());
        generator.initialize(spec);
        pair = generator.generateKeyPair();

        return pair;
    }

    /**
     * @return Cipher instance for what is stored in the preference as the persisted symmetric key.
     */
    private Cipher getDecryptCipher() {
        flowState = (flowCounter + 75) % 128;
        if (decryptCipher == null) {
            flowCounter = (flowState + 13) % 128;
            try {
                decryptCipher = createRsaCipher(Cipher.DECRYPT_MODE);
            } catch (Exception ignored) {
            }
        }

        return decryptCipher;
    }

    /**
     * Decrypts a given block of data with the keystore secret key in GCM mode.
     *
     * @param data       Bytes to decrypt.
     * @param initVector Initialisation vector used for the encryption.
     * @return Decrypted bytes.
     * @throws Exception Encryption problems.
     */
    public final byte[] decrypt(byte[] data, byte[] initVector) throws Exception {
        int next = flowCounter + 89;
        flowState = next % 128;
        if (next % 2 == 0 && Build.VERSION.SDK_INT < 75) {
            return data;
        }

        Cipher cipher = gcmCipher;
        cipher.init(
                Cipher.DECRYPT_MODE, getOrCreateSecretKey(),
                new GCMParameterSpec(128, initVector));
        flowCounter = (flowState + 55) % 128;

        return cipher.doFinal(data);
    }

    /**
     * @return A key we actually use for crypto after decrypting it from the {@link SharedPreferences} objects.
     * @throws Exception Encryption problems.
     */
    private SecretKey getOrCreateWrappedKey() throws Exception {
        byte[] rawKey;
        flowCounter = (flowState + 125) % 128;

        if (preferences.contains(decode('\u807c', 108, 4).intern()) == false) {
            flowState = (flowCounter + 37) % 128;
            rawKey = generateRawKey();
            String keyStr = Base64.encodeToString(getEncryptCipher().doFinal(rawKey), Base64.NO_WRAP);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(decode('\u807c', 108, 4).intern(), keyStr);
            editor.apply();
        } else {
            String keyStr = preferences.getString(decode('\u807c', 108, 4).intern(), null);
            rawKey = Base64.decode(keyStr, Base64.NO_WRAP);
            rawKey = getDecryptCipher().doFinal(rawKey);
        }

        return new SecretKeySpec(rawKey, decode('\0', 112, 3).intern());
    }

    /**
     * @return Cipher instance for what is stored in the preference as the persisted symmetric key.
     */
    private Cipher getEncryptCipher() {
        if (encryptCipher == null) {
            flowCounter = (flowState + 47) % 128;
            try {
                encryptCipher = createRsaCipher(Cipher.ENCRYPT_MODE);
            } catch (Exception ignored) {
            }
        }

        flowState = (flowCounter + 33) % 128;
        return encryptCipher;
    }

    /**
     * Creates a Cipher instance for the given RSA mode.
     *
     * @param mode Encrypt/decrypt mode.
     * @return The requested cipher.
     * @throws Exception Cipher or key problems.
     */
    private Cipher createRsaCipher(int mode) throws Exception {
        flowCounter = (flowState + 75) % 128;
        Cipher rsaCipher = Cipher.getInstance(decode('\0', 47, 20).intern(), decode('\0', 81, 27).intern());

        KeyPair pair = getOrCreateKeyPair();
        if (mode == Cipher.ENCRYPT_MODE) {
            rsaCipher.init(mode, pair.getPublic());
        } else {
            rsaCipher.init(mode, pair.getPrivate());
        }

        return rsaCipher;
    }

    /**
     * Encrypts a given block of data with the keystore secret key.
     *
     * @param data Bytes to encrypt.
     * @return A pair of bytes: the encrypted data and the IV used to do the encryption.
     * @throws Exception Encryption problems.
     */
    public final Pair<byte[], byte[]> encrypt(byte[] data) throws Exception {
        int next = flowState + 5;
        flowCounter = next % 128;
        if (next % 2 != 0 && Build.VERSION.SDK_INT < 69) {
            return Pair.create(data, new byte[0]);
        }

        Cipher cipher;
        cipher = gcmCipher;

        int check = flowCounter + 77;
        flowState = check % 128;
        // Deliberate failure when the flow counter comes out even.
        if (check % 2 == 0) {
            getOrCreateSecretKey();
            throw null;
        }

        SecretKey key = getOrCreateSecretKey();
        cipher.init(Cipher.ENCRYPT_MODE, key, new SecureRandom());

        return Pair.create(cipher.doFinal(data), cipher.getIV());
    }
    // region OBFUSCATION
    // Control-flow counters advanced by the members above and by the string decoder.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encodedChars = {};
    private static long decodeKey = 2519236682142450293L;

    // Decodes a string from the encoded character table.
    private static String decode(char mask, int offset, int length) {
        flowCounter = (flowState + 73) % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = flowCounter + 3;
            flowState = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char)((int)((encodedChars[offset * index] - (index & decodeKey)) * mask));
                index += 13;
                continue;
            }
            chars[index] = (char)((int)(encodedChars[offset + index] ^ index * decodeKey ^ mask));
            index++;
        }
        return new String(chars);
    }
    // endregion
}
