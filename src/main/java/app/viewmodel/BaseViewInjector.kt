/*
 * Connects a view that is an Activity or Fragment to ViewModels scoped to an activity or fragment,
 * and drives its loading indicator from a view model's loading LiveData. createViewModel checks
 * what the implementer actually is and calls the matching create method. Implementers can satisfy
 * the create methods with the provide helpers, which go through ViewModelProvider. observeViewModel
 * requires the implementer to also be a LifecycleOwner, and routes each non-null loading value to
 * showLoading or hideLoading.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import kotlin.reflect.KClass

/**
 *@description 注入器，将BaseView与定义在Activity/Fragment中VM连接起来
 */
interface BaseViewInjector<T : BaseViewModel> {

    /**
     * 提供ActivityViewModel的实例
     */
    fun <V : BaseViewModel> provideActivityViewModel(
        activity: FragmentActivity,
        clazz: KClass<V>
    ): V {
        // ViewModelProvider hands back the same instance for the same class for as long as the
        // activity's ViewModel store lives.
        return ViewModelProvider(activity).get(clazz.java)
    }

    /**
     * 提供FragmentViewModel的实例
     */
    fun <V : BaseViewModel> provideFragmentViewModel(
        fragment: Fragment,
        clazz: KClass<V>
    ): V {
        return ViewModelProvider(fragment).get(clazz.java)
    }


    /**
     * 创建Activity范围的ViewModel
     */
    fun <V : BaseViewModel> createActivityViewModel(
        activity: FragmentActivity,
        clazz: KClass<V>
    ): V = provideActivityViewModel(activity, clazz)

    /**
     * 创建Fragment范围的ViewModel
     */
    fun <V : BaseViewModel> createFragmentViewModel(
        fragment: Fragment,
        clazz: KClass<V>
    ): V = provideFragmentViewModel(fragment, clazz)


    /**
     * 注入 ViewModel
     */
    fun <V : BaseViewModel> createViewModel(clazz: KClass<V>): V {
        // A FragmentActivity is checked before a Fragment, so each implementer gets the scope of
        // its own kind.
        return if (this is FragmentActivity) {
            createActivityViewModel(this, clazz)
        } else if (this is Fragment) {
            createFragmentViewModel(this, clazz)
        } else {
            // Any implementer that is neither kind fails here instead of returning a view model.
            throw RuntimeException("method injectViewModel should bee only call by FragmentActivity or Fragment.")
        }
    }


    /**
     * 订阅loading事件
     */
    fun observeViewModel(viewModel: T) {
        // observe needs a LifecycleOwner so the subscription stops with the view's lifecycle.
        if (this !is LifecycleOwner) {
            throw RuntimeException("The subclass of BaseView should also implement LifeCycleOwner too.")
        }
        viewModel.loading.observe(this, Observer(this::onLoadingChanged))
    }

    /**
     * loading 状态改变回调
     */
    private fun onLoadingChanged(b: Boolean?) {
        // Null values are ignored; true shows a cancelable loading with an empty message, false
        // hides it.
        b?.apply {
            if (this)
                showLoading("", true)
            else
                hideLoading()
        }
    }

    fun showLoadingMessage(msg: String) {
        showLoading(msg, false)
    }

    fun showLoading(msg: String, cancelable: Boolean = true)
    fun hideLoading()
}
