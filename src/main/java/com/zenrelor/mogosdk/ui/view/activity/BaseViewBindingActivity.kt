/*
 * Activity base that builds its view from the ViewBinding class given as the second type argument.
 * initContentView finds that class's static inflate(LayoutInflater) by reflection, calls it,
 * stores the result in binding and sets its root as the content view.
 */
package com.zenrelor.mogosdk.ui.view.activity

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import java.lang.reflect.ParameterizedType

/** * 泛型解析的activity */
abstract class BaseViewBindingActivity<T : BaseViewModel, VB : ViewBinding> : BaseActivity<T>() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun initContentView() {
        // Like mViewModel, this reads the direct superclass, so the subclass must extend this
        // class directly with a concrete binding class.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val cls = type as Class<*>
        val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // binding is ready before initViews runs, because onCreate calls initContentView first.
        binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }

    @LayoutRes
    final override fun getLayoutId(): Int {
        return 0
    }
}
