/*
 * Base activity that ties a screen's lifecycle to shared app services. onCreate injects
 * dependencies, colours the status bar, creates a screen tracker, sets the content view and calls
 * initViewAndEvent. It then registers for events and observes the view model, which is built lazily from
 * the subclass's first type argument. The chosen locale is applied to the base context and to
 * every getResources call. Activity results are forwarded through all fragments, one loading
 * dialog is reused, and disposables, the dialog and event registration are released in onDestroy.
 */
package com.zenrelor.mogosdk.ui.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenrelor.mogosdk.R
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog.DialogFactory
import event.UpdateEvent
import app.appsettings.EventBusHelper
import app.language.LanguageHelper
import app.language.LocaleResources
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import app.screen.ScreenTracker
import app.screen.ScreenTrackerHolder
import app.viewmodel.BaseViewInjector
import me.jessyan.autosize.AutoSizeCompat
import java.lang.reflect.ParameterizedType
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

/**
 * 请不要再使用了
 */
@Deprecated("请不要再使用了",ReplaceWith("BaseViewBindingActivity"))
abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity(),
    BaseViewInjector<T>,
    RxAutoDisposable {
    /**
     * Set only by setToolbar; because it is lateinit, reading it before that call throws.
     */
    lateinit var mToolbar: Toolbar
    /**
     * Collects disposables registered through autoDispose so that onDestroy clears them together.
     */
    private val rxAutoDisposable = RxAutoDisposableImpl()
    /**
     * Created on the first showLoading and reused after that.
     */
    private var loadingDialog: Dialog? = null
    private var screenTracker: ScreenTracker? = null

    /**
     * Installs the toolbar as the action bar, with an up arrow that calls onBackPressed. The
     * default toolbar is looked up by R.id.toolbar_custom in the current content view, so call
     * this after the layout is set, for example from initViewAndEvent.
     */
    fun setToolbar(
        title: CharSequence = "",
        toolbar: Toolbar? = findViewById(R.id.toolbar_custom)
    ) {
        if (toolbar == null) {
            throw RuntimeException(
                """
                toolbar不可为空，或者请设置R.layout.view_toolbar为标题栏布局, 或者设置toolbar的id 为 R.id.toolbar_custom
            """
            )
        }
        this.mToolbar = toolbar
        // The toolbar's built-in title is blanked so that only the custom TextView, when present,
        // shows the text.
        this.mToolbar.title = ""
        if (toolbar.id == R.id.toolbar_custom) {
            try {
                // If the layout lacks this TextView, the null result fails the non-null
                // assignment, and the catch only logs a warning.
                val tvTitle: TextView = findViewById(R.id.tv_toolbar_title)
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title

                val tf = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTitle.typeface = tf
                // An empty title hides the TextView entirely, so setToolbar() with its defaults
                // shows only the up arrow.
                if (title.isEmpty()) {
                    tvTitle.visibility = View.GONE
                }
            } catch (e: Exception) {
                Logger.w("标题栏不存在，请设置R.layout.view_toolbar为标题栏布局")
            }
        }
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so supportActionBar is set at this
        // point.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Resolves the string resource through the string extension, then delegates to the
     * CharSequence overload.
     */
    fun setToolbar(@StringRes titleResId: Int, toolbar: Toolbar? = findViewById(R.id.toolbar_custom)) {
        setToolbar(titleResId.getString(), toolbar)
    }

    @CallSuper
    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are forwarded; cancelled or custom result codes stop at the
        // activity.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fragments = supportFragmentManager.fragments

                for (frag in fragments) {
                    if (frag != null) {
                        dispatchToFragment(frag, requestCode, resultCode, data)
                    }
                }
            }
            else -> {

            }
        }


    }

    /**
     * Works depth-first: each fragment receives the result before its children, and children are
     * visited recursively, so every fragment at any depth gets it once.
     */
    private fun dispatchToFragment(
        frag: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        frag.onActivityResult(requestCode, resultCode, data)

        val fragments = frag.childFragmentManager.fragments

        for (child in fragments) {
            if (child != null) {
                dispatchToFragment(child, requestCode, resultCode, data)
            }
        }
    }

    /**
     * Override to return false when the subclass handles results itself and fragments should not
     * receive them.
     */
    open fun shouldDispatchActivityResult(): Boolean = true

    /**
     * Layout inflated by the default initContentView.
     */
    abstract fun getLayoutId(): Int

    /**
     * Wraps the base context with the chosen locale before the activity uses it, then applies that
     * locale to this activity too.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrapContext(newBase))
        LanguageHelper.wrapContext(this)
    }

    /**
     * 请不要重新这个方法，如果有，请调用super.resource
     */
    override fun getResources(): Resources {
        // Runs on every resource access, so the locale lookup and the autosize density conversion
        // happen on each call.
        val resources = LocaleResources.getLocalizedResources(this, LanguageHelper.currentLocale())
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        return resources
    }

    /**
     * 将结果分发给所有Fragment，包括子Fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (shouldDispatchActivityResult()) {
            dispatchActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order matters here. Injection runs before any view code, initContentView must set the layout
     * before initViewAndEvent looks up views, and mViewModel is first touched in observeViewModel, after
     * the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initWindow()
        initStatusBar()
        screenTracker = ScreenTrackerHolder.getScreenTracker()
        initContentView()
        initViewAndEvent()
        EventBusHelper.register(this)
        observeViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reports the page on every resume, including a return from another screen, even when
        // getPageName is empty.
        screenTracker?.trackScreen(getPageName())
    }

    protected open fun getPageName(): String {
        return ""
    }

    protected open fun initContentView() {
        setContentView(getLayoutId())
    }

    open fun initStatusBar() {
        BarUtil.setStatusBarColor(this, R.color.colorPrimary.getColor())
        BarUtil.setStatusBarDarkIcons(this)
    }

    /**
     * Reads the direct superclass only. This works when the concrete activity extends BaseActivity
     * or BaseViewBindingActivity directly, with a concrete view model class as the first type
     * argument; a generic class in between makes the cast fail.
     */
    val viewModel: T by lazy {
        val type =
            (javaClass.genericSuperclass as ParameterizedType).run { actualTypeArguments[0] as Class<T> }
        createViewModel(type.kotlin)
    }

    open fun initWindow() {}

    open fun initViewAndEvent() {}

    override fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * If the dialog is already showing, nothing changes and the earlier cancelable setting stays.
     * Failures to show are logged instead of thrown.
     */
    override fun showLoading(msg: String, cancelable: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createDialog(this)
        }
        try {
            if (loadingDialog == null || !loadingDialog!!.isShowing) {
                loadingDialog?.setCancelable(cancelable)
                loadingDialog?.show()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Releases subscriptions, the dialog and the event registration before super.onDestroy, so
     * none of them outlives the window.
     */
    override fun onDestroy() {
        clearAllDisposable()
        hideLoading()
        EventBusHelper.unregister(this@BaseActivity)
        super.onDestroy()
    }

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    /**
     * Any UpdateEvent, delivered on the main thread, rebuilds the activity, so attachBaseContext
     * and getResources apply the current locale again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(eventUpdate: UpdateEvent) {
        recreate()
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    open fun createDisposable() = rxAutoDisposable.compositeDisposable

    /**
     * Registered disposables are disposed by clearAllDisposable in onDestroy, unless
     * removeAutoDispose takes them out first.
     */
    override fun Disposable.autoDispose() {
        rxAutoDisposable.compositeDisposable?.add(this)
    }

    open fun Disposable.removeAutoDispose() {
        rxAutoDisposable.compositeDisposable?.remove(this)
    }

}
