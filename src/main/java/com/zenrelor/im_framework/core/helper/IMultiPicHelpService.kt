/*
 * Declares an empty service contract that can be looked up through ARouter because it extends
 * IProvider.
 */
package com.zenrelor.im_framework.core.helper

import com.alibaba.android.arouter.facade.template.IProvider

interface IMultiPicHelpService: IProvider {

}
