package com.zenrelor.device.ui.detail.mogos

/**
 * 颜色回调
 */
interface ColorCallback {
    /**
     * 设置
     */
    fun setColor(color: Int?)
}
