/*
 * Copies text reported for the card mask field back into that input, but only when editing has
 * ended.
 */
package com.zenrelor.store.view.purchase.esim

class CardMaskInputLambda(fragment: StoreESimPurchaseFragment) : Function2<String, Boolean, Unit> {
  val fragment: StoreESimPurchaseFragment = fragment

  override fun invoke(data: String, isEditing: Boolean) {
    if (!isEditing) {
        fragment.binding.storeEsimPurchaseCardMaskInput.setText(data)
    }
  }
}
