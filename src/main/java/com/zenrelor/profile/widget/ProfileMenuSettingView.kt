/*
 * Builds a settings row from XML attributes. The init block reads an icon, title, content and
 * three visibility flags, inflates a fixed item layout into this FrameLayout, and then applies the
 * values through the same public setters callers use later. Child views are looked up once and
 * kept in nullable fields, so each setter does nothing if its child is missing from the layout.
 */
package com.zenrelor.profile.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.zenrelor.profile.R

class ProfileMenuSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Readable from outside so callers can change the icon directly, since no icon setter exists
     * here.
     */
    var iconView: ImageView? = null
        private set
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var arrowView: ImageView? = null
    private var dividerView: View? = null
    private var redPointView: View? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileMenuSettingView)
        val icon = ta.getDrawable(R.styleable.ProfileMenuSettingView_msv_icon)
        val title = ta.getString(R.styleable.ProfileMenuSettingView_msv_title)
        val content = ta.getString(R.styleable.ProfileMenuSettingView_msv_content)
        // All three flags default to true, so a row with no attributes shows its icon, arrow and
        // divider.
        val showIcon = ta.getBoolean(R.styleable.ProfileMenuSettingView_msv_show_icon, true)
        val showArrow = ta.getBoolean(R.styleable.ProfileMenuSettingView_msv_show_arrow, true)
        val showDivider = ta.getBoolean(R.styleable.ProfileMenuSettingView_msv_show_divider, true)
        // Recycled before inflation because every needed value has already been copied into a
        // local.
        ta.recycle()
        // Passing this as the root attaches the inflated children to this view, so rootView is
        // this FrameLayout itself.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_profile_setting_item, this)
        iconView = rootView.findViewById(R.id._iv_icon)
        titleView = rootView.findViewById(R.id._tv_title)
        contentView = rootView.findViewById(R.id._tv_content)
        arrowView = rootView.findViewById(R.id._iv_arrow)
        dividerView = rootView.findViewById(R.id._divider)
        redPointView = rootView.findViewById(R.id._v_red_point)

        // When msv_show_icon is false the msv_icon drawable is never applied, so showing the icon
        // later also needs setImageDrawable on iconView.
        if (showIcon) {
            iconView?.isVisible = true
            iconView?.setImageDrawable(icon)
        } else {
            iconView?.isVisible = false
        }
        // Missing string attributes become empty text, never null.
        setTitle(title ?: "")
        setContent(content ?: "")
        setArrowVisible(showArrow)
        setDividerVisible(showDivider)
    }

    fun setContent(content: String) {
        contentView?.text = content
    }

    fun showContent() {
        contentView?.isVisible = true
    }

    fun setContentTextColor(@ColorInt color: Int) {
        contentView?.setTextColor(color)
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }

    fun setArrowVisible(show: Boolean) {
        arrowView?.isVisible = show
    }

    fun setContentBold() {
        contentView?.typeface = Typeface.DEFAULT_BOLD
    }

    fun setDividerVisible(show: Boolean) {
        dividerView?.isVisible = show
    }
}
