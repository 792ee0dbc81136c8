/*
 * ARouter provider contract for sharing a distribution card; every argument is defaulted, the
 * image to 80 by 80 and link_type to 0.
 */
package com.zenrelor.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IIMShareDistributionService : IProvider {
    fun shareDistribution(
        brief: String = "",
        content: String = "",
        image_width: Int = 80,
        image_height: Int = 80,
        image_url: String = "",
        link_path: String = "",
        link_type: Int?= 0,
        title: String = "",
    )
}
