/*
 * Models a store search response as nested data classes, pairing each property through
 * JsonFieldName with a snake_case JSON key. The top level holds a device status and a
 * SearchResult, which splits hits into five lists, one per product kind, each with its own item
 * class. Every property is nullable and has a default, so any of these objects can be built with
 * no arguments.
 */
package com.zenrelor.store.bean

import serialization.JsonFieldName

data class StoreSearchResult(
    @JsonFieldName("device_status")
    var deviceStatus: Int? = 0,
    @JsonFieldName("search_result")
    var searchResult: SearchResult? = SearchResult()
) {
    /**
     * The five lists are independent: an empty list means no hits of that kind, but readers must
     * also handle null, since the types allow it.
     */
    data class SearchResult(
        @JsonFieldName("esim")
        var esim: List<Esim>? = listOf(),
        @JsonFieldName("ivoice")
        var ivoice: List<Ivoice>? = listOf(),
        @JsonFieldName("mifi")
        var mifi: List<Mifi>? = listOf(),
        @JsonFieldName("mogos")
        var mogos: List<Mogos>? = listOf(),
        @JsonFieldName("igo")
        var iGo: List<IGo>? = listOf()
    ) {
        /**
         * An eSIM hit pairs group and product fields with a nested Esim record holding the banner,
         * name and supplier code; its price is an Int.
         */
        data class Esim(
            @JsonFieldName("esim")
            var esim: Esim? = Esim(),
            @JsonFieldName("group_id")
            var groupId: Int? = 0,
            @JsonFieldName("group_type")
            var groupType: Int? = 0,
            @JsonFieldName("name")
            var name: String? = "",
            @JsonFieldName("national_flag_logo")
            var nationalFlagLogo: String? = "",
            @JsonFieldName("price")
            var price: Int? = 0,
            @JsonFieldName("product_id")
            var productId: Int? = 0
        ) {
            data class Esim(
                @JsonFieldName("banner_image")
                var bannerImage: String? = "",
                @JsonFieldName("esim_id")
                var esimId: Int? = 0,
                @JsonFieldName("esim_name")
                var esimName: String? = "",
                @JsonFieldName("supplier_code")
                var supplierCode: String? = ""
            )
        }

        /**
         * Unlike IGo, lowest_price here is a String, and the item also carries a list of type
         * strings.
         */
        data class Ivoice(
            @JsonFieldName("lowest_price")
            var lowestPrice: String? = "",
            @JsonFieldName("shelves_id")
            var shelvesId: Int? = 0,
            @JsonFieldName("shelves_name")
            var shelvesName: String? = "",
            @JsonFieldName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @JsonFieldName("types")
            var types: List<String>? = listOf()
        )

        /**
         * Mifi and Mogos have the same three shelf fields but stay separate classes, so each list
         * keeps its own element type.
         */
        data class Mifi(
            @JsonFieldName("shelves_id")
            var shelvesId: Int? = 0,
            @JsonFieldName("shelves_name")
            var shelvesName: String? = "",
            @JsonFieldName("shelves_small_img")
            var shelvesSmallImg: String? = ""
        )

        data class Mogos(
            @JsonFieldName("shelves_id")
            var shelvesId: Int? = 0,
            @JsonFieldName("shelves_name")
            var shelvesName: String? = "",
            @JsonFieldName("shelves_small_img")
            var shelvesSmallImg: String? = ""
        )

        /**
         * Both prices are Double here, with underline_price kept alongside lowest_price.
         */
        data class IGo(
            @JsonFieldName("shelves_id")
            var shelvesId: Int? = 0,
            @JsonFieldName("shelves_name")
            var shelvesName: String? = "",
            @JsonFieldName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @JsonFieldName("lowest_price")
            var lowestPrice: Double? = 0.0,
            @JsonFieldName("underline_price")
            var underlinePrice: Double? = 0.0
        )
    }
}
