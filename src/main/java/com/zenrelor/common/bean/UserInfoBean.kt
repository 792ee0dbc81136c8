/*
 * Holds a user's profile data, with nested privacy settings and membership details whose status
 * code drives the member checks below.
 */
package com.zenrelor.common.bean

data class UserInfoBean(
    var area_code: String?,
    var email: String?,
    var head_pic: String?,
    var ifree_id: String?,
    var im: IMBean?,
    var ipoints: Int,
    var nickname: String?,
    var personality: String?,
    var phone: String?,
    var share_url: String?,
    var username: String?,
    var sex: Int,
    var ifree_id_status : Int,
    var ireward_amount : Int,
    var ivoice_noitce_status: Int?,
    var privacy_config: PrivacyConfig?,
    var share_id: String? = "",
    var user_id: String? = "",
    var email_authentication: Int = 0,
    var mogo_club: Int? = 0,
    var member_info: MemberInfo?
) {
    data class PrivacyConfig(
        var findYourselfByEmail: String?,
        var findYourselfByPhone: String?,
        var allowStramgersSendMsg: String?
    )



    /**
     * The default member_status of -1 matches none of the checks below, so an unset membership
     * counts as neither expired, member nor active.
     */
    data class MemberInfo(
        var member_status : Int = -1,
        var member_list_id : Int = 0,
        var member_level_code : String = "",
        var member_name : String = "",
        var member_end_time : Int = 0,
        var level : Int = 0,
        var member_day:String = ""
    ){
        val isExpired: Boolean get() {
            return member_status == 2 || member_status == 3
        }

        /**
         * Status 0 or 1 counts as member, isVipActived narrows this to 1 alone, and isExpired
         * covers the separate values 2 and 3.
         */
        val isVip: Boolean get() {
            return member_status == 0 || member_status == 1
        }

        val isVipActived: Boolean get() {
            return member_status == 1
        }
    }

    /**
     * Null parts become empty, so area_code "86" with phone null gives "86".
     */
    fun getPhoneNumber() = "${area_code ?: ""}${phone ?: ""}"
}
