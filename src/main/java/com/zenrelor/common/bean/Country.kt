/*
 * Plain immutable record of a country's two names, ISO code and code.
 */
package com.zenrelor.common.bean

data class Country(
    val cn_name: String,
    val en_name: String,
    val iso: String,
    val code: String
)
