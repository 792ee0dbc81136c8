/*
 * Holds a JWE provider's supported algorithm set, its encryption-method set and its own
 * JcaContext, which subclasses supply through the constructor.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.nimbusds.jose.EncryptionMethod;
import com.solretix.dependencies.internal.nimbusds.jose.JWEAlgorithm;

import java.util.Collections;
import java.util.Set;

abstract class BaseJweProvider implements JweProvider {
    private final JcaContext jcaContext = new JcaContext();

    private final Set<JWEAlgorithm> supportedAlgorithms;
    private final Set<EncryptionMethod> supportedEncryptionMethods;

    public BaseJweProvider(
            Set<JWEAlgorithm> supportedAlgs,
            Set<EncryptionMethod> supportedEncs) {

        if (supportedAlgs == null)
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");

        // The algorithm set is wrapped read-only, so callers of supportedJWEAlgorithms cannot
        // change it, though later changes to the passed set still show through the view.
        this.supportedAlgorithms = Collections.unmodifiableSet(supportedAlgs);

        if (supportedEncs == null)
            throw new IllegalArgumentException("The supported encryption methods must not be null");

        // The encryption-method set is kept as passed, so supportedEncryptionMethods returns that
        // same set object.
        this.supportedEncryptionMethods = supportedEncs;
    }

    /**
     * Each provider gets its own JcaContext when it is created, so this never returns null.
     */
    public JcaContext getJcaContext() {
        return jcaContext;
    }

    @Override
    public Set<EncryptionMethod> supportedEncryptionMethods() {
        return supportedEncryptionMethods;
    }

    @Override
    public Set<JWEAlgorithm> supportedJWEAlgorithms() {
        return supportedAlgorithms;
    }
}
