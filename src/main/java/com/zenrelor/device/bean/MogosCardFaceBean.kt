package com.zenrelor.device.bean

//表盘结构
data class MogosCardFaceBean(
    val face_code: String,// 表盘code
    val face_img: String,// 表盘原图
    val face_small_img: String,// 表盘缩略图
    val remark: String,// 表盘描述
    var isSelected: Boolean = false
)
