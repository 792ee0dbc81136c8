/*
 * Chooses the singular or plural day label and offers an unchecked generic cast.
 */
package com.zenrelor.common.utils

import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.getString

object DayFormatter {

    /**
     * Only counts above 1 get the plural; 0 and negative counts get the singular.
     */
    @Suppress("SpellCheckingInspection")
    fun format(num: Int): String = if (num > 1) R.string.i_days.getString() else R.string.i_day.getString()

    @Suppress("UNCHECKED_CAST")
    fun <T> cast(any: Any?): T = any as T

}
