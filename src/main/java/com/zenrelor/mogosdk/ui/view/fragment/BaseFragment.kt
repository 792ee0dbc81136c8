/*
 * Abstract base fragment that ties a view model, layout inflation, a loading dialog, page tracking
 * and Rx cleanup to the fragment lifecycle. onCreate fetches the screen tracker and sets the
 * options-menu flag. onCreateView injects and inflates getLayoutId. onViewCreated runs the
 * subclass's initViewAndEvent and then observes the lazily resolved viewModel. onResume reports
 * getPageName, and onDestroy disposes every Disposable registered through autoDispose and hides a
 * loading dialog still showing (the loading observer ends with the fragment, so nothing else would).
 */
package com.zenrelor.mogosdk.ui.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.dialog.DialogFactory
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter
import app.screen.ScreenTracker
import app.screen.ScreenTrackerHolder
import app.viewmodel.BaseViewInjector
import java.lang.reflect.ParameterizedType
import com.zenrelor.mogosdk.ext.navigateToFragment

@Deprecated(
    message = "请不要直接继承这个类了，统一继承{@see BaseViewBindingFragment}",
    replaceWith = ReplaceWith("BaseViewBindingFragment")
)
abstract class BaseFragment<T : BaseViewModel> @JvmOverloads constructor(
    private val hasOptMenu: Boolean = false,
) : Fragment(), BaseViewInjector<T>, RxAutoDisposable {

    /**
     * Holds the disposables registered through autoDispose; they are cleared together in
     * onDestroy, not when the view is destroyed.
     */
    private val autoDisposable = RxAutoDisposableImpl()

    /**
     * Resolved on first access from the first type argument of the runtime class's direct
     * superclass, e.g. class HomeFragment : BaseFragment<HomeViewModel>() yields HomeViewModel; if
     * that argument is not a concrete class, the ParameterizedType or Class cast throws.
     */
    val viewModel: T by lazy {
        createViewModel(((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>).kotlin)
    }

    private var inflatedView: View? = null

    private var loadingDialog: Dialog? = null
    private var screenTracker: ScreenTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracker = ScreenTrackerHolder.getScreenTracker()
        setHasOptionsMenu(hasOptMenu)
    }

    /**
     * 子类提供的布局文件
     */
    abstract fun getLayoutId(): Int

    abstract fun initViewAndEvent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ARouter.getInstance().inject(this)
        // A view left from an earlier onCreateView is detached from its parent before a new one is
        // inflated to replace it.
        if (inflatedView != null) {
            (inflatedView?.parent as ViewGroup?)?.removeView(rootView)
        }
        inflatedView = inflater.inflate(getLayoutId(), container, false)
        return inflatedView
    }

    override fun onDestroy() {
        clearAllDisposable()
        hideLoading()
        super.onDestroy()
    }

    @SuppressLint("InvalidAnalyticsName")
    override fun onResume() {
        super.onResume()
        // Skipped while the tracker is null; subclasses supply the reported name by overriding
        // getPageName.
        screenTracker?.trackScreen(getPageName())
    }

    protected open fun getPageName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewAndEvent()
        observeViewModel(viewModel)
    }

    override fun observeViewModel(vm: T) {
        super.observeViewModel(vm)
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    /**
     * The dialog is built once and reused; cancelable is reapplied on each show, a dialog already
     * showing is left alone, and exceptions thrown by show are swallowed.
     */
    override fun showLoading(msg: String, cancelable: Boolean) {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogFactory.createDialog(activity!!)
        }
        try {
            if (this.loadingDialog?.isShowing != true) {
                this.loadingDialog?.setCancelable(cancelable)
                this.loadingDialog?.show()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 跳转到目标fragment
     *
     * @param idRes 容器id
     * @param path 目标fragment的path
     * @param hideFragment 要隐藏的fragment，为空时直接替换
     * @param withAction 其它操作
     * @param withBundle 目标fragment参数
     * @param replaceBundle 不为空时代替withBundle生成的参数
     */
    fun navigateToTargetFragment(
        idRes: Int,
        path: String,
        hideFragment: Fragment? = null,
        withAction: ((tx: FragmentTransaction) -> Unit)? = {},
        withBundle: ((args: Bundle) -> Unit)? = {},
        replaceBundle: Bundle? = null,
    ) {
        // Does nothing while the fragment has no activity. With hideFragment, the target is added
        // next to it and the hidden fragment is capped at STARTED, so it pauses but does not stop
        // while the target may resume; without it, replace swaps out the container's content. The
        // tag is the target's simple class name, replaceBundle wins over the bundle filled by
        // withBundle, and withAction runs before add or replace.
        activity?.supportFragmentManager?.let { fm ->
            fm.beginTransaction().apply {
                val targetFragment = navigateToFragment(path)
                val args = Bundle()
                withBundle?.invoke(args)
                targetFragment.arguments = replaceBundle ?: args
                withAction?.invoke(this)
                if (hideFragment != null) {
                    add(idRes, targetFragment, targetFragment::class.java.simpleName)
                    hide(hideFragment).show(targetFragment)
                    setMaxLifecycle(hideFragment, Lifecycle.State.STARTED)
                    setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                }
                if (hideFragment == null) {
                    replace(idRes, targetFragment, targetFragment::class.java.simpleName)
                }
            }.commit()
        }
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    protected val rootView: View?
        get() = inflatedView

    override fun clearAllDisposable() {
        autoDisposable.clearAllDisposable()
    }

    /**
     * Registered disposables live until clearAllDisposable runs in onDestroy.
     */
    override fun Disposable.autoDispose() {
        autoDisposable.compositeDisposable?.add(this)
    }

}
