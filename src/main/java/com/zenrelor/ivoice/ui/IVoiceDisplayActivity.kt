/*
 * Host of the iVoice pages (route /ivoice/display). The extra "target" names the page route. By
 * default the iVoice home page is the root and receives every extra, so it pushes the target over
 * itself and back from the target lands on the home page. With "isOpenIVoiceMainPager" true the
 * caller is already inside iVoice, and the target page is shown alone as the root. Back presses go
 * first to the visible iVoice page's onKeyDown.
 */
package com.zenrelor.ivoice.ui

import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

@Route(path = "/ivoice/display")
class IVoiceDisplayActivity : BaseActivity<BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.ivoice_activity_display

    override fun initViewAndEvent() {
        // A restored activity gets its pages back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.ivoice_container) != null) return
        val target = intent.getStringExtra("target")
        val targetAlone = intent.getBooleanExtra("isOpenIVoiceMainPager", false)
        val path = if (targetAlone && !target.isNullOrEmpty()) target else "/ivoice/main"
        val page = navigateToFragment(path) {
            with(intent.extras)
        }
        addFragment(page, R.id.ivoice_container, page.javaClass.simpleName)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val page = supportFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment<*>
        if (page != null && page.onKeyDown(keyCode, event)) return true
        return super.onKeyDown(keyCode, event)
    }
}
