/*
 * Encrypts and decrypts with Triple DES (DESede) in CBC mode with PKCS5 padding, building the key
 * from the key string's default-charset bytes. encrypt and decrypt work on raw bytes and return
 * null on any failure. encryptText and decryptText wrap them, converting between text and Base64,
 * and also return null on failure.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
  private static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

  public static byte[] decrypt(String key, byte[] dataToDecrypt) {
    byte[] encryptedData = null;
    try {

      // Convert key to SecretKey
      SecretKeySpec secretKey; // TripleDES is also known as DESede
      String cipherTransformation;
      byte[] keyAsBytes = key.getBytes();

      secretKey = new SecretKeySpec(keyAsBytes, "DESede");
      cipherTransformation = TRANSFORMATION;

      // Create the IvParameterSpec object
      byte[] iv = new byte[8];
      // decrypt builds the same IV as encrypt, which CBC needs in order to recover the first block
      // of encrypt's output.
      IvParameterSpec params = new IvParameterSpec(iv);

      // Create the Cipher object
      Cipher cipher = Cipher.getInstance(cipherTransformation);

      // Initialize the cipher
      cipher.init(Cipher.DECRYPT_MODE, secretKey, params);

      // Perform decryption
      encryptedData = cipher.doFinal(dataToDecrypt);
    }

    catch (Exception e) {
      // Exceptions are swallowed without logging, so callers see only null.
      return null;
    }
    return encryptedData;
  }

  public static byte[] encrypt(String key, byte[] dataToEncrypt) {
    byte[] encryptedData = null;
    try {

      // Convert key to SecretKey
      SecretKeySpec secretKey; // TripleDES is also known as DESede
      String cipherTransformation;
      byte[] keyAsBytes = key.getBytes();

      secretKey = new SecretKeySpec(keyAsBytes, "DESede");
      cipherTransformation = TRANSFORMATION;

      // Create the IvParameterSpec object
      byte[] iv = new byte[8];
      IvParameterSpec params = new IvParameterSpec(iv);

      // Create the Cipher object
      Cipher cipher = Cipher.getInstance(cipherTransformation);

      // Initialize the cipher
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, params);

      // Perform encryption
      encryptedData = cipher.doFinal(dataToEncrypt);
    }

    catch (Exception e) {
      return null;
    }
    return encryptedData;
  }

  public static String encryptText(String key, String dataToEncrypt) {
    String result = null;
    try {
      // Plaintext becomes bytes in the platform default charset rather than UTF-8, so decryptText
      // gives back the same text only under the same charset.
      byte[] bytes = encrypt(key, dataToEncrypt.getBytes());
      result = Base64Codec.encode(bytes);
    } catch (Exception e) {}
    return result;
  }

  public static String decryptText(String key, String dataToDecrypt) {
    String result = null;
    try {
      // A null from decoding or decrypting ends in an exception caught below, so the result stays
      // null.
      byte[] encrypted = Base64Codec.decode(dataToDecrypt);
      byte[] decrypted = decrypt(key, encrypted);
      result = new String(decrypted);
    } catch (Exception e) {}
    return result;
  }

}
