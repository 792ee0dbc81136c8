/*
 * Holds one HTTP request (URL, upper-cased method, header map, UTF-8 body bytes and a tag), set
 * once in the constructor and read back through package-level getters. Every getter updates at
 * least one of two static counters, rollingIndexA and rollingIndexB, which all instances share and
 * each update keeps in 0..127 by a modulo. Most getters pick a branch from the parity of those
 * counters, so the order of calls across the class decides which path runs.
 */
package com.pelvinex.checkout;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ApiRequest {
  private String url;
  private String method;
  private Map<String, String> headers;
  private byte[] body;
  private String tag;

  /**
   * Mixed into every decoded character by decodeString, by XOR in one branch and by addition in
   * the other.
   */
  private static long decodeKey = 3816267128804238811L;

  private static int rollingIndexA = 1;
  private static int rollingIndexB = 0;

  // Decodes an obfuscated string; its first char seeds the rest.
  private static String decodeString(String encoded) {
    char[] chars = null;

    if (encoded != null) {
      int step = rollingIndexA + 3;
      rollingIndexB = step % 128;
      int parity = step % 2;
      chars = encoded.toCharArray();
    }

    char seed = chars[0];
    char[] result = new char[chars.length - 1];
    int i = 1;
    // When rollingIndexB + 65 is odd, each input char at position i is XORed with i * seed and
    // with decodeKey and stored one place earlier, so the seed char is left out of the result.
    // rollingIndexB is not changed inside the loop, so one branch serves every iteration.
    while (i < chars.length) {
      int step = rollingIndexB + 65;
      rollingIndexA = step % 128;
      if (step % 2 != 0) {
        result[i - 1] = (char) (int) (chars[i] ^ i * seed ^ decodeKey);
        i++;
      } else {
        result[i + 0] = (char) (int) ((chars[i] << (i & seed)) + decodeKey);
        i += 100;
      }
    }
    return new String(result);
  }

  public ApiRequest(String url, String method, Map<String, String> headers, String body, String tag) {
    this.url = url;
    // A given method is upper-cased, so "post" is stored as "POST". A null method falls back to a
    // decoded constant.
    this.method = method != null ? method.toUpperCase() : decodeString("").intern();
    this.headers = headers;
    // A null body becomes an empty array, so the field itself is never null.
    this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
    this.tag = tag;
  }

  final String getUrl() {
    int start = rollingIndexB;
    int step = start + 45;
    rollingIndexA = step % 128;
    String value;

    if ((step % 2) != 0) {
      value = url;
    } else {
      value = url;
      int trap = 23 / 0;
    }

    int next = start + 77;
    rollingIndexA = next % 128;
    if ((next % 2) == 0) {
      int trap = 77 / 0;
    }

    return value;
  }

  final String getMethod() {
    rollingIndexB = (rollingIndexA + 47) % 128;
    String value = method;

    rollingIndexA = (rollingIndexB + 87) % 128;
    int parity = rollingIndexA % 2;

    return value;
  }

  final byte[] getBody() {
    int start = rollingIndexA;
    rollingIndexB = (start + 87) % 128;
    byte[] value = body;

    int step = start + 95;
    rollingIndexB = step % 128;
    boolean odd = (step % 2) != 0;

    if (odd) {
      throw null;
    } else {
      return value;
    }
  }

  final Map<String, String> getHeaders() {
    rollingIndexB = (rollingIndexA + 89) % 128;

    if (rollingIndexB % 2 != 0) {
      throw null;
    } else {
      return headers;
    }
  }

  final String getTag() {
    int start = rollingIndexB;
    rollingIndexA = (start + 53) % 128;

    String value = tag;

    int step = start + 3;
    rollingIndexA = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return value;
  }
}
