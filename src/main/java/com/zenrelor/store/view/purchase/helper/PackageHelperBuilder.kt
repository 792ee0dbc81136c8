/*
 * Declares the chained setup steps for the package-info helper. withLifecycle returns the concrete
 * helper, so bind can be called right after it.
 */
package com.zenrelor.store.view.purchase.helper

import androidx.lifecycle.LifecycleOwner
import com.zenrelor.store.databinding.StoreIncludePackageInfoBinding

interface PackageHelperBuilder {
    /**
     * 使用组件
     */
    fun withBinding(viewBinding: StoreIncludePackageInfoBinding): PackageHelperBuilder

    /**
     * 通过添加生命周期到自动销毁对象
     */
    fun withLifecycle(lifecycleOwner: LifecycleOwner): PurchasePackageHelper

    /**
     * 使用名称区分购买类型
     */
    fun withName(name: String): PackageHelperBuilder
}
