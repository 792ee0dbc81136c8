/*
 * Converts text to a CharSequence by passing it through EncodeUtils.encode and then calling
 * toString.
 */
package com.zenrelor.store.view.mogos1.detail

import app.appsettings.EncodeUtils

object OfferDescriptionTransform : (String) -> CharSequence {

    override fun invoke(text: String): CharSequence {
        return EncodeUtils.fromHtml(text).toString()
    }


}
