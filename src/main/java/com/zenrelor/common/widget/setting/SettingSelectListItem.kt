/*
 * A settings row view that shows a title and a current value, and either toggles a hidden wheel
 * picker or reports a plain tap, chosen by the expandable attribute. The attribute constructor
 * reads the title, the default value and the expandable flag, inflates the layout and then calls
 * initView, which binds the child views. A tap on the shown row rotates the arrow and shows or
 * hides the picker. A wheel selection is passed to the select listener together with
 * expandListData.
 */
package com.zenrelor.common.widget.setting

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.florent37.timepicker.widget.SimpleDataWheelPicker
import com.github.florent37.timepicker.widget.WheelPicker
import com.zenrelor.common.R
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.isVisible

/**
 * How to use:
 * <com.zenrelor.common.widget.setting.SettingSelectListItem
 *                  custom:defaultValue="@{viewModel.pushSound}"
 *                  custom:expandable="true"
 *                  custom:title="@{@string/label_push_sound}" />
 *
 *  vm里面观察这个view选中的值
 *  setOnExpandItemSelectListener { list, position -> vm.setPushLanguage(list[position]) }
 *  如果expandable 设定为true 将增加view的选择点击， false 直接点击 使用 setOnViewClickListener{v->}
 */
class SettingSelectListItem : FrameLayout {
    private var title:String = ""
    private var value:String = ""
    /**
     * Starts empty; the position the wheel reports is passed with this list, so callers read the
     * chosen entry as list[position].
     */
    val expandListData:MutableList<String> = mutableListOf()
    private lateinit var mView:View
    lateinit var mTvTitle:TextView
    lateinit var mTvValue:TextView
    lateinit var mShownView: LinearLayout
    lateinit var mHiddenView: FrameLayout
    /**
     * Read from the expandable attribute, false when absent; when false a row tap goes to
     * viewClickListener instead of toggling the picker.
     */
    private var expandable:Boolean = false
    lateinit var mRightArrow:ImageView
    lateinit var mWheelView:SimpleDataWheelPicker
    private lateinit var mContext:Context

    constructor(context: Context) : super(context) {
        mContext = context
        mView = LayoutInflater.from(context).inflate(R.layout.layout_setting_drop_down,this);
        initView()
    }
    /**
     * Gets the whole list and the selected index rather than the item itself.
     */
    private var expandSelectListener:((List<String>,Int)->Unit)? = null
    private var viewClickListener:((View)->Unit)? = null

    /**
     * Must run after mView is inflated, since every lookup here goes through it; the attribute
     * constructor calls it last.
     */
    private fun initView(){
        mTvTitle = mView.findViewById(R.id.tv_title)
        mTvValue = mView.findViewById(R.id.tv_value)
        mShownView = mView.findViewById(R.id.lly_shown_view)
        mHiddenView = mView.findViewById(R.id.fly_hidden_view)
        mRightArrow = mView.findViewById(R.id.iv_right_arrow)
        mWheelView = mView.findViewById(R.id.wheel_picker)

        mTvTitle.text = title
        mTvValue.text = value

        mShownView.clickWithTrigger {
            if(expandable) {
                // The hidden view's visibility is the only expand state kept, so a GONE picker is
                // expanded and a visible one collapsed.
                if (mHiddenView.isVisible()) this@SettingSelectListItem.collapse()
                else this@SettingSelectListItem.expand()
            }else{
                viewClickListener?.invoke(mShownView)
            }
        }

        // Preselect the current value if it is in the list, otherwise the first entry
        if(expandListData.isNotEmpty()) mWheelView.setData(expandListData, if (expandListData.contains(value)) value else expandListData[0])
        // Only the callback that carries both data and position forwards anything; the other one
        // is left empty.
        mWheelView.setOnItemSelectedListener(object :WheelPicker.OnItemSelectedListener{
            override fun onCurrentItemOfScroll(picker: WheelPicker<*>?, position: Int) {
            }

            override fun onItemSelected(picker: WheelPicker<*>?, data: Any?, position: Int) {
                // Forwards the position, not the data, so it must stay in step with the order of
                // expandListData.
                expandSelectListener?.invoke(expandListData,position)
            }
        })
    }

    fun setTitle(title:String){
        this.title = title
        mTvTitle.text = this.title
    }

    /**
     * Updates only the stored string and its TextView; the wheel's selection is not changed here.
     */
    fun setValue(value:String){
        this.value = value
        mTvValue.text = this.value
    }

    fun collapse() {
        // Both animations start from a fixed angle, 90 to 0 here and 0 to 90 in expand, so the
        // arrow jumps if called twice in a row.
        ObjectAnimator.ofFloat(mRightArrow,"rotation",90f,0f).start()
        mHiddenView.visibility = View.GONE
    }

    fun expand() {
        if(expandListData.isNotEmpty()) mWheelView.setData(expandListData, if (expandListData.contains(value)) value else expandListData[0])
        ObjectAnimator.ofFloat(mRightArrow,"rotation",0f,90f).start()
        mHiddenView.visibility = View.VISIBLE
    }

    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        mContext = context
        // Missing title or default value falls back to an empty string, and the TypedArray is
        // recycled once all three attributes are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingSelectListItem)
        title = array.getString(R.styleable.SettingSelectListItem_title)?:""
        value = array.getString(R.styleable.SettingSelectListItem_defaultValue)?:""
        expandable = array.getBoolean(R.styleable.SettingSelectListItem_expandable,false)
        array.recycle()

        // Passing this as the root attaches the inflated layout as a child of the row, and the
        // returned root is kept for the findViewById calls.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_setting_drop_down,this);
        initView()
    }

    /**
     * 已弃用
     * */
    @Deprecated(message = "no used again", replaceWith = ReplaceWith("super.setOnClickListener(l)", "android.widget.FrameLayout"))
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setOnExpandItemSelectListener(listener:((List<String>,Int)->Unit)){
        // Replaces any earlier listener; only one is kept.
        this.expandSelectListener = listener
    }

    fun setOnViewClickListener(l:((View)->Unit)){
        viewClickListener = l
    }
}
