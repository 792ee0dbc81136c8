/*
 * Empty class that carries no data; only its type distinguishes it from other events.
 */
package com.zenrelor.common.event

class ShareDistributionSuccessEvent {
}
