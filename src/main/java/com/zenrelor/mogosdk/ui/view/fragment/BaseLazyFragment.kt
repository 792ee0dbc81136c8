/*
 * Runs initLazy and then loadData on the first onResume after each view creation, and reports
 * visibility through isVisibleToUser and the onLazyResume and onLazyPause hooks. initViewAndEvent
 * is final and only logs, so view setup belongs in initLazy.
 */
package com.zenrelor.mogosdk.ui.view.fragment

import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import logging.LogUtils

/**
 * 懒加载：视图创建后的首次onResume时调用initLazy和loadData
 *
 * 使用方法：
 * 1.继承 BaseLazyFragment
 * 2.实现 initLazy 初始化
 *        loadData 加载数据
 * 3.实现 getLayoutId 布局id
 */
@Deprecated(
    message = "请不要直接继承这个类了，统一继承{@see BaseViewBindingFragment}",
    replaceWith = ReplaceWith("BaseViewBindingFragment")
)
abstract class BaseLazyFragment<T : BaseViewModel>(
    private val hasOptMenu: Boolean = false,
) : BaseFragment<T>() {

    private var needsLoad: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view, e.g. a fragment coming back from the back
        // stack, load again on its next resume; a plain pause and resume does not reload.
        needsLoad = true
    }

    override fun onPause() {
        LogUtils.log("懒加载-onPause-" + javaClass.simpleName)
        super.onPause()
        isVisibleToUser = false
        onLazyPause()
    }

    override fun onResume() {
        LogUtils.log("懒加载-onResume-" + javaClass.simpleName)
        super.onResume()
        if (needsLoad) {
            initLazy()
            loadData()
            needsLoad = false
        }
        isVisibleToUser = true
        onLazyResume()
    }

    /**
     * 初始化加载
     */
    protected abstract fun loadData()

    final override fun initViewAndEvent() {
        LogUtils.log("懒加载-initViewAndEvent-" + javaClass.simpleName)
    }

    /**
     * 是否可见此Fragment
     */
    protected open var isVisibleToUser: Boolean = false

    /**
     * 当此Fragment对用户可见时调用
     */
    open fun onLazyResume() {}

    /**
     * 初始化懒加载
     */
    protected abstract fun initLazy()

    /**
     * 当此Fragment对用户不可见时调用
     */
    open fun onLazyPause() {}
}
