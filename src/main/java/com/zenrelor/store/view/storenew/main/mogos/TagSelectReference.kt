/*
 * Forwards an Int callback value to the fragment's onTagSelect.
 */
package com.zenrelor.store.view.storenew.main.mogos

internal class TagSelectReference(
    private val fragment: StoreMogosFragment
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.onTagSelected(p1)
    }
}
