/*
 * Models the coupons offered for a store purchase, split into a usable and an unusable list of
 * CouponInfo entries. Each property is bound to a snake_case JSON key through JsonFieldName.
 * Nested types hold a coupon's discount action, its usage condition and its display colors. Every
 * property is nullable yet has a non-null default, so a bean built with no arguments holds empty
 * lists, zeros, empty strings and fresh nested objects rather than nulls.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

/**
 * Both lists default to empty, so a bean built with no arguments can be read without a null check,
 * though null may still be assigned later.
 */
data class StorePurchaseCouponBean(
    /**
     * 可以使用的优惠券
     */
    @JsonFieldName("available")
    var available: List<CouponInfo>? = emptyList(),

    /**
     * 不可使用的优惠券
     */
    @JsonFieldName("unavailable")
    var unavailable: List<CouponInfo>? = emptyList()
) {
    /**
     * One coupon entry; isAvailable is the only property with no JsonFieldName key, and it starts
     * as false whichever list holds the entry.
     */
    data class CouponInfo(
        @JsonFieldName("action")
        var action: Action? = Action(),


        @JsonFieldName("active_id")
        var activeId: Int? = 0,


        @JsonFieldName("condition")
        var condition: Condition? = Condition(),


        @JsonFieldName("coupon_code")
        var couponCode: String? = "",


        @JsonFieldName("coupon_id")
        var couponId: Int? = 0,


        @JsonFieldName("coupon_img")
        var couponImg: String? = "",


        @JsonFieldName("end_date")
        var endDate: Int? = 0,


        @JsonFieldName("goods_categories")
        var goodsCategories: List<String>? = emptyList(),


        @JsonFieldName("name")
        var name: String? = "",


        @JsonFieldName("promotion_id")
        var promotionId: Int? = 0,


        @JsonFieldName("start_date")
        var startDate: Int? = 0,


        @JsonFieldName("style")
        var style: Style? = Style(),

        @JsonFieldName("discount_amount")
        var discountAmount: Int? = 0,

        var isAvailable: Boolean = false
    ) {
        /**
         * Pairs a type string with an ActionJson that carries both a fixed amount with its
         * currency and a percentage.
         */
        data class Action(
            @JsonFieldName("action_json")
            var actionJson: ActionJson? = ActionJson(),

            @JsonFieldName("type")
            var type: String? = ""
        ) {
            data class ActionJson(
                @JsonFieldName("amount")
                var amount: Double? = 0.0,


                @JsonFieldName("currency_type")
                var currencyType: String? = "",


                @JsonFieldName("percentage")
                var percentage: Double? = 0.0
            )
        }

        /**
         * The ConditionJson holds an amount and its currency type, defaulting to 0.0 and an empty
         * string.
         */
        data class Condition(
            @JsonFieldName("condition_json")
            var conditionJson: ConditionJson? = ConditionJson(),


            @JsonFieldName("type")
            var type: String? = ""
        ) {
            data class ConditionJson(
                @JsonFieldName("amount")
                var amount: Double? = 0.0,


                @JsonFieldName("currency_type")
                var currencyType: String? = ""
            )
        }

        /**
         * Every color is a plain string defaulting to empty, and nothing here checks its format.
         */
        data class Style(
            @JsonFieldName("bg_color")
            var bgColor: String? = "",


            @JsonFieldName("btn_fill_bg_color_end")
            var btnFillBgColorEnd: String? = "",


            @JsonFieldName("btn_fill_bg_color_start")
            var btnFillBgColorStart: String? = "",


            @JsonFieldName("btn_fill_text_color")
            var btnFillTextColor: String? = "",


            @JsonFieldName("btn_outline_bg_color")
            var btnOutlineBgColor: String? = "",


            @JsonFieldName("btn_outline_text_color")
            var btnOutlineTextColor: String? = "",


            @JsonFieldName("primary_color")
            var primaryColor: String? = "",


            @JsonFieldName("text_color")
            var textColor: String? = ""
        )
    }
}
