/*
 * Encrypts text to Base64 and decrypts Base64 back to text with DES; both go through process,
 * which builds the secret key from the key string's default-charset bytes.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

public class DesCipher {

  public static String encrypt(String text, String key) {
    return process(Cipher.ENCRYPT_MODE, text, key);
  }

  public static String decrypt(String text, String key) {
    return process(Cipher.DECRYPT_MODE, text, key);
  }

  public static String process(int cryptMode, String text, String key) {
    try {
      SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DES");

      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(cryptMode, secretKey);
      // Decrypt input is Base64-decoded first; encrypt input is the text's UTF-8 bytes.
      byte[] encrypted = cipher.doFinal((cryptMode == Cipher.DECRYPT_MODE) ? Base64Codec.decode(text) : text.getBytes("UTF-8"));
      return (cryptMode == Cipher.DECRYPT_MODE) ? new String(encrypted, "UTF-8") : Base64Codec.encode(encrypted);

    } catch (Exception e) {
      // Any failure is logged and turned into null.
      Logger.e(e);
      return null;
    }
  }

}
