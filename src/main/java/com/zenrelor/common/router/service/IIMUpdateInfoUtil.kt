/*
 * Empty ARouter provider contract; it declares nothing beyond IProvider.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIMUpdateInfoUtil : IProvider {
}
