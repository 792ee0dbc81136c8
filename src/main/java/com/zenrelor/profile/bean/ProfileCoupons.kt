/*
 * Pairs an integer type with a ProfileCouponsBean payload; both can be reassigned.
 */
package com.zenrelor.profile.bean

class ProfileCoupons(
    var type: Int,
    var data:ProfileCouponsBean
)
