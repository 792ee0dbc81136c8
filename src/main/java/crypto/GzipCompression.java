/*
 * Compresses and decompresses byte arrays in the gzip format entirely in memory, copying through a
 * 4096-byte buffer. Each method opens its streams inside a try block and closes every opened one
 * in finally, ignoring close errors, while errors from reading or writing still propagate to the
 * caller as IOException.
 */
package crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompression {

  /** 4kb */
  private static final int BUFFER = 4096;

  /**
   * Gzip compress data.
   * 
   * @param data the data to be compressed
   * 
   * @return the compressed data
   * 
   * @throws IOException if could not compress
   */
  public static byte[] compress(byte[] data) throws IOException {
    ByteArrayInputStream bais = null;
    ByteArrayOutputStream baos = null;
    GZIPOutputStream gios = null;

    try {
      bais = new ByteArrayInputStream(data);
      baos = new ByteArrayOutputStream();
      gios = new GZIPOutputStream(baos);
      byte[] tmpBuffer = new byte[BUFFER];
      int len;

      while ((len = bais.read(tmpBuffer)) != -1) {
        gios.write(tmpBuffer, 0, len);
      }

      // finish writes the remaining compressed data and the gzip trailer into baos; without it
      // toByteArray would return an incomplete stream, because the close in finally runs only
      // after the return value is taken.
      gios.flush();
      gios.finish();

      return baos.toByteArray();
    } finally {
      if (bais != null) {
        try {
          bais.close();
        } catch (Exception e) {
        }
      }
      if (baos != null) {
        try {
          baos.close();
        } catch (Exception e) {
        }
      }
      if (gios != null) {
        try {
          gios.close();
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Gzip decompress data.
   * 
   * @param data the compressed data
   * 
   * @return the decompressed data
   * 
   * @throws IOException if could not decompress
   */
  public static byte[] decompress(byte[] data) throws IOException {
    ByteArrayInputStream bais = null;
    ByteArrayOutputStream baos = null;
    GZIPInputStream gios = null;

    try {
      bais = new ByteArrayInputStream(data);
      // The constructor reads the gzip header, so input that is not gzip fails here with an
      // IOException.
      gios = new GZIPInputStream(bais);
      byte[] tmpBuffer = new byte[BUFFER];
      baos = new ByteArrayOutputStream();
      int len;

      // Reads until the decompressed stream ends, collecting all output whatever its size.
      while ((len = gios.read(tmpBuffer, 0, BUFFER)) != -1) {
        baos.write(tmpBuffer, 0, len);
      }

      baos.flush();

      return baos.toByteArray();
    } finally {
      if (baos != null) {
        try {
          baos.close();
        } catch (Exception e) {
        }
      }
      if (gios != null) {
        try {
          gios.close();
        } catch (Exception e) {
        }
      }
      if (bais != null) {
        try {
          bais.close();
        } catch (Exception e) {
        }
      }
    }
  }
}
