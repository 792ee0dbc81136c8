/*
 * Provides small conversion helpers: timestamp strings to formatted dates, null-or-empty list
 * checks, renamed LiveData calls, fixed-decimal and trimmed-decimal number strings, and list
 * truncation. Each function stands alone. The nested tailrec helpers never recurse and just
 * compute the result once.
 */
package com.zenrelor.mogosdk.ext

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun String.formatTimestamp(format: String = "yyyy/MM/dd"): String {
    tailrec fun formatTimestamp(format: String): String {
        val sdf = SimpleDateFormat(format)
        // A 13-character string is read as milliseconds; any other length is read as seconds,
        // parsed as Int and multiplied by 1000L so the product stays a Long. Non-numeric text
        // throws NumberFormatException. SimpleDateFormat uses the default time zone.
        return if (this.length == 13) sdf.format(Date(this.toLong())) else sdf.format(Date(this.toInt() * 1000L))
    }
    return formatTimestamp(format)
}

/**
 * 是否为null或者空列表
 */
fun <T> List<T>?.isNullOrEmptyList(): Boolean {
    return this == null || this.isEmpty()
}

fun <T> List<T>?.isNotNullOrEmptyList(): Boolean {
    return !this.isNullOrEmptyList()
}

/**
 * LiveData拓展方法
 * 重命名使用方法
 */
fun <T> MutableLiveData<T>.postAsync(t: T) = this.postValue(t)

fun <T> MutableLiveData<T>.currentValue() = this.value

fun <T> MutableLiveData<T>.valueOrDefault(t: T): T = this.currentValue() ?: t

fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, result: ((T) -> Unit)) = this.observe(owner) { result(it) }

/**
 * Returns the same MutableLiveData after posting, so calls can be chained.
 */
fun <T> MutableLiveData<T>.postAndReturn(t: T) = apply { postValue(t) }

/**
 * string类型-截取数据
 */
fun String.toFixedDigits(maxDigit: Int = 2): String {
    tailrec fun String.toF(v: String): String {
        // Blank input formats as zero, e.g. "" gives "0.00" for maxDigit 2. String.format uses the
        // default locale, so the decimal separator may be a comma.
        val w = String.format("%.${maxDigit}f", (if (v.isBlank()) "0" else v).toFloat())
        return w
    }
    return this.toF(this)
}

/**
 * float类型-截取数据
 */
fun Float.toFixedDigits(maxDigit: Int = 2): String {
    tailrec fun Float.toF(v: Float): String {
        val w = String.format("%.${maxDigit}f", v)
        return w
    }
    return this.toF(this)
}

/**
 * double类型-截取数据
 */
fun Double.toFixedDigits(maxDigit: Int = 2): String {
    tailrec fun Double.toF(v: Double): String {
        val w = String.format("%.${maxDigit}f", v)
        return w
    }
    return this.toF(this)
}

fun Double.toPlainDigits(maxDigit: Int = 2): String {
    tailrec fun Double.toP(v: Double): String {
        // Going through toString keeps the short decimal form: 1.005 becomes BigDecimal 1.005 and
        // rounds HALF_UP to 1.01, whereas the exact binary value would round to 1.00.
        // stripTrailingZeros with toPlainString turns 100.00 into "100" and 2.50 into "2.5".
        val bc = BigDecimal(v.toString())
        return bc.setScale(maxDigit, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }
    return this.toP(this)
}

fun String.toPlainDigits(maxDigit: Int = 2): String {
    tailrec fun String.toP(v: String): String {
        // Non-numeric or blank text makes the BigDecimal constructor throw NumberFormatException.
        val bc = BigDecimal(v)
        return bc.setScale(maxDigit, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }
    return this.toP(this)
}

fun <T> List<T>.limitTo(maxNum: Int): List<T> {
    tailrec fun <T> List<T>.limit(num: Int, listSource: List<T>): List<T> {
        // When truncated, the result is a subList view of the original list. A negative maxNum
        // makes subList throw.
        val l = if (listSource.size > num) listSource.subList(0,num) else listSource
        return l
    }
    return this.limit(maxNum, this)
}
