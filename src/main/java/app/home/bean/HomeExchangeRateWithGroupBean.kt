/*
 * Wraps an exchange-rate entry with its group tag for an index list based on BaseIndexPinyinBean. A
 * custom tag is set on the base class in the constructor, and pinyin is reported as needed only
 * when the tag is not custom.
 */
package app.home.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * 汇率 二级分组数据
 * @param data 汇率
 * @param tag 组名、索引标签 A,B,C...
 * @param isCustomTag 是否是自定义标签
 */
class HomeExchangeRateWithGroupBean(
    val data: HomeExchangeRateBean.ExchangeRateBean,
    private val tag: String,
    private val isCustomTag: Boolean = false
) :
    BaseIndexPinyinBean() {
    /**
     * Executes during construction, so a custom tag is in place before the entity is handed to any
     * list.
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
        return "HomeExchangeRateWithGroupBean(data=$data, tag=$tag, isCustomTag=$isCustomTag)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeExchangeRateWithGroupBean) return false

        if (data != other.data) return false
        if (tag != other.tag) return false
        if (isCustomTag != other.isCustomTag) return false

        return true
    }

    /**
     * Folds data, then tag, then the flag as 1 or 0, multiplying by 31 at each step. This stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + if (isCustomTag) 1 else 0
        return result
    }
}
