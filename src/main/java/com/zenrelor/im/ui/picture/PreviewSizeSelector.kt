/*
 * Picks a preview Size from supported sizes for a surface. selectPreviewSize keeps sizes whose
 * swapped aspect ratio exactly equals the surface's, preferring the last at least 1000 px wide. If
 * none match, it calls findClosestSize, which tries an exact swapped-dimension match and then the
 * nearest ratio.
 */
package com.zenrelor.im.ui.picture

import android.util.Size

import logging.Logger

import kotlin.math.abs

object PreviewSizeSelector {
    private fun findClosestSize(
        sizeMap: Array<Size>,
        surfaceWidth: Int,
        surfaceHeight: Int,
        shouldLimit: Boolean
    ): Size {
        // 优先适配
        for (size in sizeMap) {
            Logger.d("${size.width}---${size.height}")
            // Dimensions are swapped, so a 1080x1920 surface accepts 1920x1080.
            if (size.width == surfaceHeight && size.height == surfaceWidth) {
                return size
            }
        }

        // 强制选择大小合适的数据
        val rate: Float = surfaceHeight / surfaceWidth.toFloat()
        Logger.d("surfaceSize ${surfaceHeight.toFloat()} --- $surfaceWidth")

        var minDiff: Float = Float.MAX_VALUE
        // An empty sizeMap throws here. If every size is skipped below, this first element is
        // returned.
        var retSize: Size = sizeMap[0]

        for (size in sizeMap) {
            val r: Float = size.width / size.height.toFloat()
            val curDiff: Float = abs(rate - r)

            // 限制preview的大小不超过surface
            if (shouldLimit && (curDiff < minDiff && (size.width >= surfaceHeight || size.height >= surfaceWidth))) {
                continue
            }

            if (curDiff < minDiff) {
                minDiff = curDiff
                retSize = size
            }
        }

        return retSize
    }

    /**
     * 选择至少1000多px为准则
     */
    fun selectPreviewSize(
        sizeMap: Array<Size>,
        surfaceWidth: Int,
        surfaceHeight: Int,
        shouldLimit: Boolean
    ): Size {
        var retSize: Size? = null
        // 筛选比例合适的情况
        val rate = surfaceWidth / surfaceHeight.toFloat()
        val sizeList = mutableListOf<Size>()
        for (size in sizeMap) {
            val r: Float = size.height / size.width.toFloat()
            // This is an exact float match: a 1080x1920 surface gives 0.5625, and so does a
            // 1280x720 size.
            if (rate == r) {
                Logger.d("${r}---${rate}--${size.height}---${size.width}")
                sizeList.add(size)
            }
        }

        if (sizeList.size != 0) {
            // Later sizes win. If no match is 1000 px wide, the last match is used.
            retSize = sizeList.lastOrNull {
                it.width >= 1000
            } ?: sizeList[sizeList.size - 1]
        } else {
            retSize = findClosestSize(sizeMap, surfaceWidth, surfaceHeight, shouldLimit)
        }

        Logger.d("final retSize ${retSize.width} ==> ${retSize.height}")
        return retSize
    }
}
