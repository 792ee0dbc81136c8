/*
 * Callback contract for an index bar that reports letter changes and touch state.
 */
package app.index.listener

interface LetterListener {
    /**
     * letter 字母；position 当前位置；y 纵坐标
     */
    fun onLetterChanged(letter: String, position: Int, y: Float)

    /**
     * 是否被触摸
     */
    fun onTouchingChanged(touching: Boolean)
}
