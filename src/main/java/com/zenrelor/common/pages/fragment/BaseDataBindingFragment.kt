/*
 * Provides an abstract fragment base that inflates a data-binding layout, builds its view model
 * from the subclass's first type argument, and offers a loading dialog and Rx subscription
 * cleanup. The binding and view model are both lazy: onCreateView triggers inflation, and
 * onViewCreated triggers view model creation after injection and initView. Subscriptions
 * registered through autoDispose go into one shared holder and are cleared in onDestroy.
 */
package com.zenrelor.common.pages.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.dialog.DialogFactory
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import com.alibaba.android.arouter.launcher.ARouter
import app.viewmodel.BaseViewInjector

abstract class BaseDataBindingFragment<T : BaseViewModel, VB : ViewDataBinding> @JvmOverloads constructor(
    private var hasOptMenu: Boolean = false
) : Fragment(), BaseViewInjector<T>, RxAutoDisposable {

    /**
     * Inflated with no parent, so root layout params come only from the layout file; being lazy,
     * the same binding instance is reused for this fragment object's lifetime.
     */
    protected val binding by lazy {
        DataBindingUtil.inflate<VB>(layoutInflater, layoutId, null, false)
    }

    abstract val layoutId: Int

    // The view model class is taken from the first generic argument of the subclass
    val viewModel by lazy {
        // The cast requires the direct superclass to be this class with concrete type arguments;
        // extending through a non-parameterized intermediate class makes genericSuperclass a plain
        // Class and the cast throws.
        val javaClass =
            (this.javaClass.genericSuperclass as ParameterizedType).getActualTypeArguments()[0] as Class<T>
        createViewModel(javaClass.kotlin)
    }

    private val rxDisposable = RxAutoDisposableImpl()
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the constructor flag, so subclasses passing true receive options menu callbacks.
        setHasOptionsMenu(hasOptMenu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.executePendingBindings()
        // With this fragment as lifecycle owner, LiveData used in layout expressions updates the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        clearAllDisposable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before initView and observeViewModel so both can rely on injected members.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel(viewModel)
    }

    abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun Disposable.autoDispose() {
        rxDisposable.compositeDisposable?.add(this)
    }

    override fun clearAllDisposable() {
        rxDisposable.clearAllDisposable()
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showLoading(msg: String, cancelable: Boolean) {
        // The dialog is created once and reused, so only the first call's cancelable value takes
        // effect.
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createDialog(requireActivity())
            loadingDialog?.setCancelable(cancelable)
        }
        // Any exception thrown while showing the dialog is caught and ignored.
        try {
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        } catch (e: Exception) {
        }
    }
}
