/*
 * Holds index-bar touch data; every property stays at its initial null or zero.
 */
package app.index.model

class IndexLayout internal constructor() {

    val positions: IntArray? = null

    val touchY: Float = 0f

    val touchX: Float = 0f

    val tag: String? = null

}
