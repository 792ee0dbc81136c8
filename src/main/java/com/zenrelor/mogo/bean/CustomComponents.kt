/*
 * Wraps a single nullable string of custom component data.
 */
package com.zenrelor.mogo.bean

data class CustomComponents(var custom_components: String?)
