/*
 * Passes six strings under positional keys data through data5, and turns the title off.
 */
package com.zenrelor.common.pages.scheme

import com.alibaba.android.arouter.facade.Postcard

internal class EsimPackageExtras(
    private val groupId: String, private val productId: String, private val supplierCode: String,
    private val title: String, private val eSIMCardJSON: String, private val iccid: String
) : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        // showTitle is always false, whatever title is passed.
        it.withBoolean("showTitle", false)
        // Keys go by position, from data for groupId to data5 for iccid, so reordering the lines
        // changes what each key carries.
        it.withString("data", groupId);
        it.withString("data1", productId);
        it.withString("data2", supplierCode)
        it.withString("data3", title);
        it.withString("data4", eSIMCardJSON);
        it.withString("data5", iccid);
    }
}
