/*
 * Pairs one city with the index-bar group tag that getTarget returns.
 */
package app.home.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class HomeCityWithGroupBean(
    val data: HomeCountryCityDataBean.CountryDataBean.CityDataBean,
    val tag: String,
    val isCustomTag: Boolean = false
) : BaseIndexPinyinBean() {

    init {
        // A custom tag is used as the index tag directly instead of its pinyin
        if (isCustomTag)
            baseIndexTag = tag
    }

    override fun getTarget(): String {
        return tag
    }

    /**
     * Returns false only for a custom tag, which init has already stored as baseIndexTag.
     */
    override fun isNeedToPinyin(): Boolean {
        return !isCustomTag
    }
}
