/*
 * Describes one selectable country as an index-bar entry that can also be serialized.
 */
package com.zenrelor.common.bean

import java.io.Serializable

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class SelectCountryItemBean(
    val code: String,  // 国家码
    val icon: String,  // 图标url
    val iso: String,
    val name: String   // 国家名字

): BaseIndexPinyinBean(), Serializable{

    /**
     * The name alone is the index target.
     */
    override fun getTarget(): String {
        return name
    }

}
