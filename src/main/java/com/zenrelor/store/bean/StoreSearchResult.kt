/*
 * Models a store search response as nested data classes, pairing each property through
 * SerializedName with a snake_case JSON key. The top level holds a device status and a
 * SearchResult, which splits hits into five lists, one per product kind, each with its own item
 * class. Every property is nullable and has a default, so any of these objects can be built with
 * no arguments.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class StoreSearchResult(
    @SerializedName("device_status")
    var deviceStatus: Int? = 0,
    @SerializedName("search_result")
    var searchResult: SearchResult? = SearchResult()
) {
    /**
     * The five lists are independent: an empty list means no hits of that kind, but readers must
     * also handle null, since the types allow it.
     */
    data class SearchResult(
        @SerializedName("esim")
        var esim: List<Esim>? = listOf(),
        @SerializedName("ivoice")
        var ivoice: List<Ivoice>? = listOf(),
        @SerializedName("mifi")
        var mifi: List<Mifi>? = listOf(),
        @SerializedName("mogos")
        var mogos: List<Mogos>? = listOf(),
        @SerializedName("igo")
        var iGo: List<IGo>? = listOf()
    ) {
        /**
         * An eSIM hit pairs group and product fields with a nested Esim record holding the banner,
         * name and supplier code; its price is an Int.
         */
        data class Esim(
            @SerializedName("esim")
            var esim: Esim? = Esim(),
            @SerializedName("group_id")
            var groupId: Int? = 0,
            @SerializedName("group_type")
            var groupType: Int? = 0,
            @SerializedName("name")
            var name: String? = "",
            @SerializedName("national_flag_logo")
            var nationalFlagLogo: String? = "",
            @SerializedName("price")
            var price: Int? = 0,
            @SerializedName("product_id")
            var productId: Int? = 0
        ) {
            data class Esim(
                @SerializedName("banner_image")
                var bannerImage: String? = "",
                @SerializedName("esim_id")
                var esimId: Int? = 0,
                @SerializedName("esim_name")
                var esimName: String? = "",
                @SerializedName("supplier_code")
                var supplierCode: String? = ""
            )
        }

        /**
         * Unlike IGo, lowest_price here is a String, and the item also carries a list of type
         * strings.
         */
        data class Ivoice(
            @SerializedName("lowest_price")
            var lowestPrice: String? = "",
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @SerializedName("types")
            var types: List<String>? = listOf()
        )

        /**
         * Mifi and Mogos have the same three shelf fields but stay separate classes, so each list
         * keeps its own element type.
         */
        data class Mifi(
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = ""
        )

        data class Mogos(
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = ""
        )

        /**
         * Both prices are Double here, with underline_price kept alongside lowest_price.
         */
        data class IGo(
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @SerializedName("lowest_price")
            var lowestPrice: Double? = 0.0,
            @SerializedName("underline_price")
            var underlinePrice: Double? = 0.0
        )
    }
}
