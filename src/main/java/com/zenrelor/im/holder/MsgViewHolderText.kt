/*
 * Renders a text message bubble with an optional translation panel beneath it. inflateContentView
 * must run before bindContentView, because the nullable view fields are set only there and
 * layoutDirection dereferences them with !!. Binding first styles the bubble by direction. It then
 * shows or hides the translation based on the message's local extension, and finally sets the
 * text, which is clickable, link-aware and long-pressable.
 */
package com.zenrelor.im.holder

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppHolder
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import text.InputReporter

class MsgViewHolderText constructor(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private var mViewContainer: LinearLayout? = null

    private var mTvContent: TextView? = null

    private var mTvTranslate: TextView? = null

    private var mTvTranslateSource: TextView? = null

    private var mDivider: View? = null

    private var mLlyTranslation: LinearLayout? = null

    override fun bindContentView() {
        layoutDirection()
        // Received messages use dark text, and sent messages use white text.
        mTvContent?.setTextColor((if (isReceivedMessage()) R.color.grey_151515 else R.color.white_1000).getColor())
        mTvContent?.setOnClickListener {
            onItemClick()
        }
        InputReporter.applyText(AppHolder.context, mTvContent, getDisplayText(), 0)
        // LinkMovementMethod makes link spans in the applied text respond to taps.
        mTvContent?.movementMethod = LinkMovementMethod.getInstance()
        // Long press reuses the base holder's longClickListener.
        mTvContent?.setOnLongClickListener(longClickListener)
    }

    override fun inflateContentView() {
        mViewContainer = findViewById(R.id.container) as LinearLayout
        mTvContent = findViewById(R.id.nim_message_item_text_body)
        mDivider = findViewById<View>(R.id.tv_divider)
        mTvTranslate = findViewById<TextView>(R.id.tv_translateContent)
        mTvTranslateSource = findViewById<TextView>(R.id.translate_source_label)
        mLlyTranslation = findViewById(R.id.lly_translation)
    }

    /**
     * Both branches apply the same padding: 10dp on every side of the bubble, and 10/4/10/8dp
     * (left/top/right/bottom) on the translation panel. Only the background and link color depend
     * on direction.
     */
    private fun layoutDirection() {
        val padding10Int = 10f.dpToPx()
        val padding8Int = 8f.dpToPx()
        val padding4Int = 4f.dpToPx()

        if (isReceivedMessage()) {
            mViewContainer!!.setBackgroundResource(R.drawable.im_shape_corner_bubble_left)
            mViewContainer!!.setPadding(
                padding10Int,
                padding10Int,
                padding10Int,
                padding10Int
            )
            mLlyTranslation!!.setPadding(
                padding10Int,
                padding4Int,
                padding10Int,
                padding8Int
            )
            mTvContent?.setLinkTextColor(R.color.colorAccent.getColor())
        } else {
            mViewContainer!!.setBackgroundResource(R.drawable.im_shape_corner_bubble_right)
            mViewContainer!!.setPadding(
                padding10Int,
                padding10Int,
                padding10Int,
                padding10Int
            )
            mLlyTranslation!!.setPadding(
                padding10Int,
                padding4Int,
                padding10Int,
                padding8Int
            )
            mTvContent?.setLinkTextColor(R.color.white_1000.getColor())
        }
        // Any non-null local extension switches to the translate backgrounds and shows the panel,
        // even when it holds no "translate" key.
        if (message.localExtension != null) {
            if (isReceivedMessage()) {
                mViewContainer!!.setBackgroundResource(R.drawable.im_shape_corner_bubble_translate_left)
            } else {
                mViewContainer!!.setBackgroundResource(R.drawable.im_shape_corner_bubble_translate_right)
            }
            mDivider!!.visibility = View.VISIBLE
            mLlyTranslation!!.visibility = View.VISIBLE
            // as? yields null when the stored value is not a String, and that null is treated like
            // an empty value.
            val translate = message.localExtension["translate"] as? String
            // For an empty or missing value, the TextView is cleared.
            if (!TextUtils.isEmpty(translate)) {
                mTvTranslate!!.text = translate
            } else {
                mTvTranslate!!.text = ""
            }
            val sourceLanguage = message.localExtension["translateSource"] as? String
            if (!TextUtils.isEmpty(sourceLanguage)) {
                mTvTranslateSource!!.text = sourceLanguage
            } else {
                mTvTranslateSource!!.text = ""
            }
        } else {
            mDivider!!.visibility = View.GONE
            mLlyTranslation!!.visibility = View.GONE
        }
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_msg_text
    }

    /**
     * Returns the raw message content, with no formatting applied here.
     */
    protected fun getDisplayText(): String {
        return message.content
    }
}
