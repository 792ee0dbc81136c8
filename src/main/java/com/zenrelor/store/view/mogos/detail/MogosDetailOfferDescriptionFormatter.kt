/*
 * Passes a string through EncodeUtils.convert and returns the result as a plain String.
 */
package com.zenrelor.store.view.mogos.detail

import app.appsettings.EncodeUtils

internal object MogosDetailOfferDescriptionFormatter : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return EncodeUtils.fromHtml(it).toString()
    }
}
