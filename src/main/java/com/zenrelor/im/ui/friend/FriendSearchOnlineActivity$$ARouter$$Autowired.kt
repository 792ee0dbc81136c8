/*
 * Router injector that copies the "keyword" extra into FriendSearchOnlineActivity.keyword whenever
 * the router calls inject on that activity.
 */
package com.zenrelor.im.ui.friend

import com.alibaba.android.arouter.facade.template.ISyringe

class `FriendSearchOnlineActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FriendSearchOnlineActivity
        substitute.keyword = substitute.intent.getStringExtra("keyword") ?: substitute.keyword
    }
}
