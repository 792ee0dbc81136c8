/*
 * Maps each language constant to the locale code string it carries.
 */
package com.zenrelor.mogosdk.util.language

enum class LanguageReqParam(val code: String) {
    SimplifiedChinese("zh-cn"),
    TraditionalChinese("zh-hk"),
    Japanese("ja-JP"),
    English("en-us"),
    Thailand("th-TH")
}
