/*
 * Encrypts UTF-8 text with an RSA public key given as Base64 text, using PKCS#1 padding.
 * createPublicKey decodes that text into X.509-encoded bytes for the key factory, and encrypt
 * feeds the text through the cipher in pieces and concatenates the outputs. Failures are logged
 * and give null.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import logging.Logger;

public class RsaCipher {
  private static PublicKey createPublicKey(
      String algorithmName,
      String base64PublicKey) throws NoSuchAlgorithmException, Exception {

    byte[] raw = Base64Codec.decode(base64PublicKey);
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(raw);
    KeyFactory keyFactory = KeyFactory.getInstance(algorithmName);

    return keyFactory.generatePublic(keySpec);
  }

  public static byte[] encrypt(String dataToEncrypt, String base64PublicKey) {

    byte[] result = null;
    ByteArrayOutputStream bytesOut = null;
    try {
      PublicKey publicKey = createPublicKey("RSA", base64PublicKey);
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);

      byte[] b = dataToEncrypt.getBytes("UTF-8");

      int blockSize = cipher.getBlockSize();
      bytesOut = new ByteArrayOutputStream();
      // Each chunk is at most the cipher's reported block size and is encrypted on its own; 300
      // bytes with a block size of 117 go out as 117, 117 and 66 bytes. Empty text yields an empty
      // array.
      for (int offset = 0; offset < b.length; offset += blockSize) {
        int length = (b.length - offset) < blockSize
            ? (b.length - offset)
            : blockSize;
        bytesOut.write(cipher.doFinal(b, offset, length));
      }
      result = bytesOut.toByteArray();
    } catch (Exception e) {
      Logger.e(e);
    } finally {
      if (bytesOut != null) {
        try {
          bytesOut.close();
        } catch (IOException e) {
          Logger.e(e);
        }
      }
    }
    return result;
  }
}
