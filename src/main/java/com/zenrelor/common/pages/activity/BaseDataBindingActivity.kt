/*
 * Binds the layout given by getLayoutId, flushes pending bindings, then attaches the activity as
 * lifecycle owner.
 */
package com.zenrelor.common.pages.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

/**
 * 子类Activity采用DataBinding时的基类。
 * 本类重写了[BaseActivity]里面的[initContentView]方法，实现了[setContentView]的操作，
 * 因此子类无需调用[initContentView]，而是重写[getLayoutId]方法来提供View的xml资源Id。
 * 同时本类会把[ViewDataBinding]对象保存为成员变量[mBinding]，子类可以直接使用。
 */
abstract class BaseDataBindingActivity<T : BaseViewModel, VB : ViewDataBinding> : BaseActivity<T>() {

    protected lateinit var binding: VB

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.executePendingBindings()
        // Setting the owner lets bound LiveData update the views; the flush above runs before
        // this, so it happens without an owner.
        binding.lifecycleOwner = this
    }
}
