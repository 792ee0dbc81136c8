/*
 * Runs initView and then initData on the first onResume after each view creation, and reports
 * visibility through isVisibleToUser and the onVisible and onInvisible hooks. initViewAndEvent
 * is final and only logs, so view setup belongs in initView.
 */
package com.zenrelor.mogosdk.ui.view.fragment

import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import logging.Logger

/**
 * 懒加载：视图创建后的首次onResume时调用initView和initData
 *
 * 使用方法：
 * 1.继承 BaseLazyFragment
 * 2.实现 initView 初始化
 *        initData 加载数据
 * 3.实现 getLayoutId 布局id
 */
@Deprecated(
    message = "请不要直接继承这个类了，统一继承{@see BaseViewBindingFragment}",
    replaceWith = ReplaceWith("BaseViewBindingFragment")
)
abstract class BaseLazyFragment<T : BaseViewModel>(
    hasOptMenu: Boolean = false,
) : BaseFragment<T>(hasOptMenu) {

    private var needsLoad: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes a recreated view, e.g. a fragment coming back from the back
        // stack, load again on its next resume; a plain pause and resume does not reload.
        needsLoad = true
    }

    override fun onPause() {
        Logger.d("懒加载-onPause-" + javaClass.simpleName)
        super.onPause()
        isVisibleToUser = false
        onInvisible()
    }

    override fun onResume() {
        Logger.d("懒加载-onResume-" + javaClass.simpleName)
        super.onResume()
        if (needsLoad) {
            initView()
            initData()
            needsLoad = false
        }
        isVisibleToUser = true
        onVisible()
    }

    /**
     * 初始化加载
     */
    protected open fun initData() {}

    final override fun initViewAndEvent() {
        Logger.d("懒加载-initViewAndEvent-" + javaClass.simpleName)
    }

    /**
     * 是否可见此Fragment
     */
    protected open var isVisibleToUser: Boolean = false

    /**
     * 当此Fragment对用户可见时调用
     */
    open fun onVisible() {}

    /**
     * 初始化懒加载
     */
    protected open fun initView() {}

    /**
     * 当此Fragment对用户不可见时调用
     */
    open fun onInvisible() {}
}
