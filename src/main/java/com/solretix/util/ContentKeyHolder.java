/*
 * Binds a secret content encryption key to the JWE provider base class. The constructor works out
 * which encryption methods the key allows from its bit length, passes them with the fixed
 * algorithm set to the superclass, and keeps the key so getSecretKey can return it. A key whose
 * length has no entry in the lookup table is rejected with KeyLengthException, so no instance is
 * ever built around an unmatched key.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.nimbusds.jose.EncryptionMethod;
import com.solretix.dependencies.internal.nimbusds.jose.JWEAlgorithm;
import com.solretix.dependencies.internal.nimbusds.jose.KeyLengthException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

public abstract class ContentKeyHolder extends BaseJweProvider {
  public static final Set<EncryptionMethod> SUPPORTED_ENCRYPTION_METHODS = 
      ContentEncryptionConstants.ALL_ENCRYPTION_METHODS;

  /**
   * This set holds one element, keeps insertion order and is wrapped read-only, so add or remove
   * calls on it throw UnsupportedOperationException.
   */
  public static final Set<JWEAlgorithm> SUPPORTED_ALGORITHMS = 
      Collections.unmodifiableSet(new LinkedHashSet<JWEAlgorithm>() { { add(JWEAlgorithm.getWarnings); } });
  
  private final SecretKey secretKey;

  public ContentKeyHolder(SecretKey cek) throws KeyLengthException {
    super(SUPPORTED_ALGORITHMS, encryptionMethodsFor(cek));
    this.secretKey = cek;
  }

  /**
   * This method is static because it runs inside the super(...) argument list, before any instance
   * field exists. A null result from the lookup means the table has no entry for that bit length.
   */
  private static Set<EncryptionMethod> encryptionMethodsFor(SecretKey cek) throws KeyLengthException {
    final int bitLength = KeyUtils.KeyLength.getKeyLengthBits(cek.getEncoded());
    final Set<EncryptionMethod> methods =
        ContentEncryptionConstants.ENCRYPTION_METHODS_BY_KEY_LENGTH.get(bitLength);
    if (methods == null) {
      throw new KeyLengthException("The Content Encryption Key length must be 128 bits (16 bytes)," 
          + " 192 bits (24 bytes)," + " 256 bits (32 bytes)," 
          + " 384 bits (48 bytes) or 512 bites (64 bytes)");
    }
    return methods;
  }

  public final SecretKey getSecretKey() {
    return this.secretKey;
  }
}
