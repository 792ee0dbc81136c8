/*
 * Names a favorite to remove by collect ID and list position; goodsType defaults to 0.
 */
package com.zenrelor.profile.bean

class ProfileFavoriteCancel (

    /**
     * 取消哪个收藏ID
     */
    val collectId: Int,

    /**
     * 移除哪个位置的收藏
     */
    val position: Int,
    val goodsType: Int = 0
)
