/*
 * Inserts a space before every fourth character after the first, so "123456789" becomes "1234 5678
 * 9"; null input returns null.
 */
package textformat

import android.text.SpannableStringBuilder

object SpaceFormatter {
    fun format(origin: String?): String? {
        if (origin == null) return null
        val sb = SpannableStringBuilder()
        for ((i, c) in origin.withIndex()) {
            if (i % 4 == 0 && i != 0)
                sb.append(" ")
            sb.append(c)
        }
        return sb.toString()
    }
}
