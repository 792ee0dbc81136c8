/*
 * Models the coupons offered for a store purchase, split into a usable and an unusable list of
 * CouponInfo entries. Each property is bound to a snake_case JSON key through SerializedName.
 * Nested types hold a coupon's discount action, its usage condition and its display colors. Every
 * property is nullable yet has a non-null default, so a bean built with no arguments holds empty
 * lists, zeros, empty strings and fresh nested objects rather than nulls.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so a bean built with no arguments can be read without a null check,
 * though null may still be assigned later.
 */
data class StorePurchaseCouponBean(
    /**
     * 可以使用的优惠券
     */
    @SerializedName("available")
    var available: List<CouponInfo>? = emptyList(),

    /**
     * 不可使用的优惠券
     */
    @SerializedName("unavailable")
    var unavailable: List<CouponInfo>? = emptyList()
) {
    /**
     * One coupon entry; isAvailable is the only property with no SerializedName key, and it starts
     * as false whichever list holds the entry.
     */
    data class CouponInfo(
        @SerializedName("action")
        var action: Action? = Action(),


        @SerializedName("active_id")
        var activeId: Int? = 0,


        @SerializedName("condition")
        var condition: Condition? = Condition(),


        @SerializedName("coupon_code")
        var couponCode: String? = "",


        @SerializedName("coupon_id")
        var couponId: Int? = 0,


        @SerializedName("coupon_img")
        var couponImg: String? = "",


        @SerializedName("end_date")
        var endDate: Int? = 0,


        @SerializedName("goods_categories")
        var goodsCategories: List<String>? = emptyList(),


        @SerializedName("name")
        var name: String? = "",


        @SerializedName("promotion_id")
        var promotionId: Int? = 0,


        @SerializedName("start_date")
        var startDate: Int? = 0,


        @SerializedName("style")
        var style: Style? = Style(),

        @SerializedName("discount_amount")
        var discountAmount: Int? = 0,

        var isAvailable: Boolean = false
    ) {
        /**
         * Pairs a type string with an ActionJson that carries both a fixed amount with its
         * currency and a percentage.
         */
        data class Action(
            @SerializedName("action_json")
            var actionJson: ActionJson? = ActionJson(),

            @SerializedName("type")
            var type: String? = ""
        ) {
            data class ActionJson(
                @SerializedName("amount")
                var amount: Double? = 0.0,


                @SerializedName("currency_type")
                var currencyType: String? = "",


                @SerializedName("percentage")
                var percentage: Double? = 0.0
            )
        }

        /**
         * The ConditionJson holds an amount and its currency type, defaulting to 0.0 and an empty
         * string.
         */
        data class Condition(
            @SerializedName("condition_json")
            var conditionJson: ConditionJson? = ConditionJson(),


            @SerializedName("type")
            var type: String? = ""
        ) {
            data class ConditionJson(
                @SerializedName("amount")
                var amount: Double? = 0.0,


                @SerializedName("currency_type")
                var currencyType: String? = ""
            )
        }

        /**
         * Every color is a plain string defaulting to empty, and nothing here checks its format.
         */
        data class Style(
            @SerializedName("bg_color")
            var bgColor: String? = "",


            @SerializedName("btn_fill_bg_color_end")
            var btnFillBgColorEnd: String? = "",


            @SerializedName("btn_fill_bg_color_start")
            var btnFillBgColorStart: String? = "",


            @SerializedName("btn_fill_text_color")
            var btnFillTextColor: String? = "",


            @SerializedName("btn_outline_bg_color")
            var btnOutlineBgColor: String? = "",


            @SerializedName("btn_outline_text_color")
            var btnOutlineTextColor: String? = "",


            @SerializedName("primary_color")
            var primaryColor: String? = "",


            @SerializedName("text_color")
            var textColor: String? = ""
        )
    }
}
