/*
 * Fills the type and goods fields of a GoodsFavoritesListActivity from the Intent that launched
 * it. inject casts the target to that activity. It keeps the current type as the default when the
 * "type" extra is missing, and reads "goods" as a serializable ArrayList of ProfileFavoriteGoods.
 */
package com.zenrelor.profile.ui.favorites.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrelor.profile.bean.ProfileFavoriteGoods

class `GoodsFavoritesListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodsFavoritesListActivity
        substitute.type =
            substitute.intent.getIntExtra("type", substitute.type)

        substitute.goods =
            substitute.intent.getSerializableExtra("goods") as ArrayList<ProfileFavoriteGoods> /*com.zenrelor.profile.bean.ProfileFavoriteGoods*/
    }
}
