/*
 * Inflates the layout through a ViewBinding instead of a layout id and chooses when initView and
 * initData run. When isLazyLoad is false, they run from onViewCreated on every view creation. When
 * it is true, they run on the first onResume after each view creation: onCreateView sets needsLoad
 * back to true for every new binding.
 */
package com.zenrelor.mogosdk.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.reflect.ParameterizedType

/**
 * 忽略基类的initViewAndEvent,请只依赖于lazy方法
 */
abstract class BaseViewBindingFragment<T : BaseViewModel, VB : ViewBinding> :
    BaseFragment<T>() {

    private var needsLoad: Boolean = true

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ARouter.getInstance().inject(this)
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the direct superclass's
        // second type argument, passing the fragment's layoutInflater and attachToParent false;
        // Boolean::class.java is the primitive boolean, matching that signature.
        binding =
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
                .getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                .invoke(null, layoutInflater, container, false) as VB
        needsLoad = true
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (needsLoad && isLazyLoad()) {
            initView()
            initData()
            needsLoad = false
        }
    }

    final override fun initViewAndEvent() {
        if (!isLazyLoad()) {
            initView()
            initData()
        }
    }

    final override fun getLayoutId(): Int {
        return 0
    }

    /**
     * 初始化加载
     */
    protected open fun initData() {}

    /**
     * 只是在完成初始化的时候才调用initView
     */
    protected open fun initView() {}

    /**
     * Subclasses return true to defer loading to the first resume.
     */
    open fun isLazyLoad(): Boolean = false
}
