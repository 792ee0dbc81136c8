/*
 * Empty class that carries no data; its type is the only distinguishing information.
 */
package com.zenrelor.common.event

class UpdateESIMData {
}
