/*
 * Shown when messaging is not open for the user: it offers a way back and a purchase entry. The
 * router injects `data`, which names the back-stack entry to return to. The toolbar back icon and
 * the hardware Back key both pop the stack to that entry, so they always end up in the same place.
 * The buy button logs an event and opens a store route. The layout must contain both view IDs,
 * because `initStatusBar` and `initView` call `requireView()` and look them up.
 */
package com.zenrelor.ivoice.ui.sms.noopen

import android.view.KeyEvent
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.main.IVoiceMainFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 短信未开启引导
 */
@Route(path = "/ivoice/sms/noopen")
class IVoiceSmsNoOpenFragment : IVoiceBaseFragment<BaseViewModel>() {
    companion object {
        private val TAG: String = IVoiceSmsNoOpenFragment::class.java.simpleName

        /**
         * Returns the simple class name, which other screens can use to identify this fragment.
         */
        fun getDefaultTag(): String {
            return TAG
        }
    }

    /**
     * The router fills this from the argument key "data". When it is null, both back paths use the
     * main fragment's tag instead.
     */
    @JvmField
    @Autowired(name = "data")
    var data:String? = null
    override fun initData() {

    }

    override fun initStatusBar() {
        super.initStatusBar()
        val localContext = activity
        // The back icon is handed to `setLightStatusBar` so the status bar is styled together with
        // it.
        val backImg: ImageView = requireView().findViewById(R.id._iv_sms_back)
        BarUtil.addStatusBarPadding(localContext, backImg)
        BarUtil.setTransparentStatusBar(activity)
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id._iv_sms_back).clickWithTrigger {
            // Flag 0 pops every entry above the named one but keeps the named entry, so that
            // screen becomes visible.
            activity?.supportFragmentManager?.popBackStack(data ?: IVoiceMainFragment.getDefaultTag(), 0)
        }
        requireView().findViewById<SuperTextView>(R.id._tv_sms_buy).clickWithTrigger {
            trackEvent("iVoice_短信页_购买专属号_点击")
            navigateToActivity("/store/display_new/ivoice_single")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_DOWN is handled, so a single press pops only once. Returning true consumes
        // the key so that `super` does not also handle Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            activity?.supportFragmentManager?.popBackStack(data ?: IVoiceMainFragment.getDefaultTag(), 0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.ivoice_fragment_sms_not_open
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getPageName(): String {
        return "短信_无"
    }

}
