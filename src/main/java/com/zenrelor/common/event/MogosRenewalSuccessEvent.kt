/*
 * Empty class that carries no data; instances differ only by type and are compared by identity.
 */
package com.zenrelor.common.event

class MogosRenewalSuccessEvent {
}
