/*
 * Puts the image list under "images" and the given position under "index" into a router Postcard.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.Postcard

internal class GoodBannerPostcardInitializer(
    private val imgList: ArrayList<String?>,
    private val position: Int
) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withStringArrayList("images", imgList)
                .withInt("index", position)
    }
}
