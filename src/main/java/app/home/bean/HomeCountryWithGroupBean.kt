/*
 * Wraps a country entry with its group tag for an index list built on BaseIndexPinyinBean. A custom
 * tag is passed to the base class at construction, and pinyin is reported as needed only when the
 * tag is not custom.
 */
package app.home.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * 国家 二级分组数据
 * @param data 国家
 * @param tag 组名、索引标签 A,B,C...
 * @param isCustomTag 是否是自定义标签
 */
class HomeCountryWithGroupBean(
    val data: HomeCountryDataBean.CountryDataBean,
    private val tag: String,
    private val isCustomTag: Boolean = false
) :
    BaseIndexPinyinBean() {
    /**
     * Runs during construction, so a custom tag is already set when the object is first used.
     */
    init {
        if (isCustomTag) setBaseIndexTag(tag)
    }

    /**
     * True for ordinary tags, false for custom ones.
     */
    override fun isNeedToPinyin(): Boolean {
        return !isCustomTag
    }

    override fun getTarget(): String {
        return tag
    }


    override fun toString(): String {
        return "HomeCountryWithGroupBean(data=$data, tag=$tag, isCustomTag=$isCustomTag)"
    }

    /**
     * Equality depends on data, tag and the custom flag, which are the same fields that hashCode
     * folds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeCountryWithGroupBean) return false

        if (data != other.data) return false
        if (tag != other.tag) return false
        if (isCustomTag != other.isCustomTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + if (isCustomTag) 1 else 0
        return result
    }
}
