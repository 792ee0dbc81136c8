/*
 * Hosts one store screen chosen by the routed target path: initViewAndEvent resolves the target
 * and a toolbar title, then routes to that fragment and adds it to the content container. The
 * fragment kept in mCurrentFragment gets the first chance at back presses. For the top-up target,
 * intent extras are copied into SettingsStore during setup. They are read again in
 * onActivityResult to decide whether to close with RESULT_OK, and reset in onDestroy.
 */
package com.zenrelor.store.view

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.model.SettingsStore
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/store/display")
class StoreDisplayActivity : BaseActivity<BaseViewModel>() {

    /**
     * Route path of the fragment to show; null or blank falls back to the mogos list in
     * initViewAndEvent.
     */
    @Autowired(name = "target")
    @JvmField
    var target: String? = null

    /**
     * When false, the toolbar include is hidden and no toolbar is set up.
     */
    @Autowired(name = "showTitle")
    @JvmField
    var showTitle: Boolean = true

    /**
     * Caller-supplied toolbar title; when non-blank it overrides the per-target title.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    /**
     * Assigned only in initViewAndEvent, so key handling depends on setup having run first.
     */
    private lateinit var mCurrentFragment: Fragment

    override fun getLayoutId(): Int {
        return R.layout.store_activity_display
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful child result closes this screen with RESULT_OK only when the top-up flow
        // asked to return after success or carried top-up data; otherwise the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (SettingsStore.returnAfterSuccess) {
                setResult(Activity.RESULT_OK)
                finish() // 关闭 BaseActivity
            } else if (SettingsStore.topupData.isNotBlank()) {
                setResult(Activity.RESULT_OK)
                finish() // 关闭 BaseActivity
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the top-up target writes these shared values during setup, so only it clears them,
        // and a later screen does not see its top-up state.
        if (target == "/topup/frg") {
            SettingsStore.returnAfterSuccess = false
            SettingsStore.topupData = ""
        }
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // Check if the current fragment handles KEYCODE_BACK
            val handled =
                (mCurrentFragment as? com.zenrelor.mogosdk.ui.view.fragment.BaseFragment<*>)?.onKeyDown(
                    keyCode,
                    event
                ) == true
            // A BaseFragment that returns true consumes the back press here; any other fragment
            // type, or a false result, falls through to the default handling.
            return handled || super.onKeyDown(keyCode, event) // Pass to system if not handled
        }
        return super.onKeyDown(keyCode, event) // Pass other key events to system
    }

    override fun initViewAndEvent() {
        if (target.isNullOrBlank()) {
            target = "/store/mogos/list"
        }
        val title = when (target) {
            "/store/mogos/list" -> R.string.store_navbar_mogos.getString()
            "/store/mogos2/list" -> R.string.store_navbar_mogos2.getString()
            "/store/mogos1/list" -> R.string.store_navbar_mogos1.getString()
            "/store/iglobal/list" -> R.string.store_navbar_iglobal.getString()
            "/store/ivoice/list" -> R.string.store_navbar_ivoice.getString()
            "/topup/frg" -> {
                // Top-up extras are stored before the fragment is created; a missing extra becomes
                // false or an empty string.
                SettingsStore.returnAfterSuccess = intent?.getBooleanExtra("return_after_success", false) ?: false
                SettingsStore.topupData = intent?.getStringExtra("data") ?: ""
                R.string.store_navbar_ipoint.getString()
            }
            else -> "Store"
        }
        if (!showTitle) {
            findViewById<View>(R.id.include_toolbar)?.visibility = View.GONE
        } else {
            // this.title reaches the field because the local title shadows it; for example, an
            // empty title extra with target /store/ivoice/list shows the ivoice navbar string.
            setToolbar(this.takeIf { !it.title.isNullOrBlank() }?.title ?: title)
        }
        // target is a nullable var, so the fallback repeats the default; the fragment receives
        // every intent extra plus show=1.
        mCurrentFragment = navigateToFragment(target ?: "/store/mogos/list") {
            with(intent.extras)
            withInt("show", 1)
        }
        addFragment(mCurrentFragment, R.id._fl_content)
    }
}
