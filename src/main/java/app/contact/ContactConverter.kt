/*
 * Builds ContactBean objects from IM user profiles and team members; the functions are members
 * of the ContactConverter object.
 */
package app.contact

import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

object ContactConverter {

fun fromNimUserInfo(userInfo: NimUserInfo): ContactBean {
    val contactBean = ContactBean()
    contactBean.id = userInfo.account
    contactBean.avatar = userInfo.avatar
    contactBean.name = NimUserInfoCache.getInstance().getUserDisplayName(userInfo.account)
    contactBean.extensionMap = userInfo.extensionMap ?: HashMap()
    return contactBean
}


fun fromTeamMember(teamMember: TeamMember): ContactBean {
    val contactBean = ContactBean()
    contactBean.id = teamMember.account
    contactBean.name = teamMember.teamNick
    // The avatar stays null when the cache has no entry for the account, and no extension map is
    // copied on this path.
    contactBean.avatar = NimUserInfoCache.getInstance().getUserInfo(teamMember.account)?.avatar
    return contactBean
}
}
