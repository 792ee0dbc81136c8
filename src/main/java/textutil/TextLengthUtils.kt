/*
 * Text length as the user sees it: counts Unicode code points, so an emoji made of a surrogate
 * pair counts once.
 */
package textutil

object TextLengthUtils {
    fun getLength(text: String?): Int = text?.codePointCount(0, text.length) ?: 0
}
