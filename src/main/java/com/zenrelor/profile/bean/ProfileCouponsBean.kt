/*
 * Payload of a ProfileCoupons row. No screen reads its fields yet, so it declares none.
 */
package com.zenrelor.profile.bean

class ProfileCouponsBean
