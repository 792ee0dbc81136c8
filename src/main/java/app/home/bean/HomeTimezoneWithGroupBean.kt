/*
 * Wraps a timezone entry with its group tag so it can sit in an index list built on
 * BaseIndexPinyinBean. A custom tag is handed to the base class at construction, and pinyin is
 * reported as needed only for tags that are not custom.
 */
package app.home.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * @param data 主界面 时区
 * @param tag 组名、索引标签 A,B,C...
 * @param isCustomTag 是否是自定义标签
 */
class HomeTimezoneWithGroupBean(
    val data: HomeTimezoneDataBean.TimezoneBean,
    private val tag: String,
    private val isCustomTag: Boolean = false
) :
    BaseIndexPinyinBean() {
    /**
     * Runs once at construction, so a custom tag is registered before any caller can read it back.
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

    /**
     * Always the raw tag, whether it is custom or not.
     */
    override fun getTarget(): String {
        return tag
    }


    override fun toString(): String {
        return "HomeTimezoneWithGroupBean(data=$data, tag=$tag, isCustomTag=$isCustomTag)"
    }

    /**
     * Value equality over data, tag and the custom flag, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeTimezoneWithGroupBean) return false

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
