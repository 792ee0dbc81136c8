/*
 * Holds a parsed package-detail API response: one group with its countries, its goods and
 * group-level logos and flags, every field nullable with an empty or zero default. genCountries
 * turns the response countries into Mogos2PackageDetailBean.Country. Each Goods then converts
 * itself into a Mogos2PackageDetailBean. Group-level values such as the APN link, logos, group
 * type and that country list are passed in as arguments.
 */
package com.zenrelor.store.bean

import app.appsettings.SizeFormatter

data class Mogos2PackageDetailApiResponseBean(
    var apn_link: String? = "",
    var collect_id: Long? = 0,
    var countries: List<Country>? = listOf(),
    var goods_list: List<Goods>? = listOf(),
    var goods_logo: String? = "",
    var goods_small_logo: String? = "",
    var national_flag_logo: String? = "",
    var group_id: Int? = 0,
    var group_name: String? = "",
    var group_type: Int? = 0,
    var is_collection: Int? = 0,
    var is_tutorial: Int? = 0,
) {
    data class Country(
        var apn: String? = "",
        var area_id: Int? = 0,
        var country_name: String? = "",
        var network_type: String? = "",
        var provider_title: String? = "",
    )

    data class Goods(
        var auto_speed: Int? = 0,
        var capacity: Int? = 0,
        var cs_id: String? = "",
        var days: Int? = 0,
        var flow_type: String? = "",
        var goods_details: String? = "",
        var goods_id: Int? = 0,
        var goods_name: String? = "",
        var goods_type: Int? = 0,
        var mark_price: String? = "",
        var max_days: Int? = 0,
        var min_days: Int? = 0,
        var price: String? = "",
        var purchase_note: String? = "",
        var purchase_note_add: String? = "",
    ) {
        /**
         * Combines this item's fields with group-level values from the caller. Every field read
         * with !! throws NullPointerException if it is null, so the whole conversion fails on one
         * missing required value.
         */
        fun convert(
            apn_link: String,
            packageType: Int,
            goods_logo: String,
            goods_small_logo: String,
            group_type: Int,
            countries: List<Mogos2PackageDetailBean.Country>?
        ): Mogos2PackageDetailBean {
            return Mogos2PackageDetailBean(
                apn_link,
                countries?.toMutableList(),
                days!!,
                flow_type,
                capacity.toString(),
                goods_name!!,
                goods_details!!,
                null,
                goods_id!!,
                goods_logo,
                goods_small_logo,
                SizeFormatter.format(capacity.toString()),
                goods_logo,
                mark_price!!,
                max_days!!,
                min_days!!,
                price!!,
                purchase_note!!,
                purchase_note_add!!,
                false,
                packageType,
                auto_speed
                    ?.let { it: Int ->
                        it == 1
                    } ?: false,
                group_type
            )
        }
    }

    /**
     * Builds a new list in the same order as countries, with two positions filled with empty
     * strings. Throws if countries, or any entry's country_name, provider_title or apn, is null.
     */
    fun genCountries(): List<Mogos2PackageDetailBean.Country> =
        mutableListOf<Mogos2PackageDetailBean.Country>().apply {
            countries!!.forEach {
                add(
                    Mogos2PackageDetailBean.Country(
                        it.country_name!!,
                        "",
                        "",
                        it.provider_title!!,
                        it.apn!!,
                        it.area_id,
                        it.network_type
                    )
                )
            }
        }
}
