/*
 * Carries no data; creating one needs no arguments and yields only its type.
 */
package com.zenrelor.common.event

class LoginEvent
