/*
 * Holds a store eSIM listing (a list of packages, each with areas and an eSIM, plus the user's own
 * eSIM data) and makes it Parcelable by hand so it can be passed through a Parcel. Every nullable
 * field goes out as an int marker, 1 for present and 0 for null, followed by its value. Lists
 * write a marker, then their size, then each element. Each nested Creator reads back in exactly
 * the order its writeToParcel wrote, and nested objects are written inline, so any change to one
 * side has to be mirrored on the other or every later read shifts.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenrelor.common.bean.DeviceListBean
import com.google.gson.annotations.SerializedName

/**
 * 商店eSIM列表数据类
 *
 * @property packageList 套餐列表
 * @property userEsimData 用户eSIM数据
 */
data class StoreESimListData(
    @SerializedName("package_list") var packageList: List<Package?>? = listOf(),
    @SerializedName("user_esim_data") var userEsimData: UserEsimData? = UserEsimData(),
) : Parcelable {
    /**
     * 套餐数据类
     *
     * @property areaList 区域列表
     * @property esim eSIM 数据
     * @property groupId 组 ID
     * @property groupType 组类型
     * @property name 名称
     * @property nationalFlagLogo 国旗图标地址
     * @property price 价格
     * @property productId 产品 ID
     */
    data class Package(
        @SerializedName("area_list") var areaList: List<Area?>? = listOf(),
        @SerializedName("esim") var esim: Esim? = Esim(),
        @SerializedName("group_id") var groupId: Int? = 0,
        @SerializedName("group_type") var groupType: Int? = 0,
        @SerializedName("name") var name: String? = "",
        @SerializedName("national_flag_logo") var nationalFlagLogo: String? = "",
        @SerializedName("price") var price: Float? = 0f,
        @SerializedName("product_id") var productId: Int? = 0
    ) : Parcelable {

        /**
         * Returns 0 because none of the fields holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is areaList, esim, groupId, groupType, name, nationalFlagLogo, price
         * and productId, and Creator.createFromParcel must read them in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (areaList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size goes before the elements so the reader knows how many to loop over. For
                // example, areaList [Area(1, 2), null] writes the ints 1, 2, 1, 1, 1, 1, 2, 0: the
                // list marker, the size, the element marker, Area's two marker/value pairs, then 0
                // for the null element.
                dest.writeInt(areaList?.size!!)
                areaList?.forEach {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // Area is written inline with no class name, so the reader has to call
                        // Area.CREATOR directly instead of readParcelable.
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            if (esim == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Esim is written inline after its marker, the same way as the areas.
                esim?.writeToParcel(dest, flags)
            }
            if (groupId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(groupId!!)
            }
            if (groupType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(groupType!!)
            }
            // Strings get no marker because Parcel.writeString accepts null and readString returns
            // it back as null.
            dest.writeString(name)
            dest.writeString(nationalFlagLogo)
            if (price == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Price is written as a float, so the reader must use readFloat at this position,
                // not readInt.
                dest.writeFloat(price!!)
            }
            if (productId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(productId!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package> = Creator()
        }

        class Creator : Parcelable.Creator<Package> {

            /**
             * Each readInt() that returns 0 stands for a null field, so the value read for it is
             * skipped, matching the branches in writeToParcel.
             */
            override fun createFromParcel(source: Parcel): Package {
                val areaList: ArrayList<Area?>?
                if (source.readInt() == 0) {
                    areaList = null
                } else {
                    val size = source.readInt()
                    // The list is created with the read size as its capacity, then filled with one
                    // Area or null per element marker.
                    areaList = ArrayList(size)
                    for (it in 0 until size) {
                        if (source.readInt() == 0) {
                            areaList.add(null)
                        } else {
                            // Reads the inline Area that Package.writeToParcel wrote right after
                            // the marker 1.
                            areaList.add(Area.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val esim =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        Esim.CREATOR.createFromParcel(source)
                    }
                val groupId =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                val groupType =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                // These two strings come after groupType and before price, just as they were
                // written.
                val name = source.readString()
                val nationalFlagLogo = source.readString()
                val price =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readFloat()
                    }
                val productId =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                // Arguments are passed by position, so they must follow the order of the
                // constructor's parameters.
                return Package(
                    areaList,
                    esim,
                    groupId,
                    groupType,
                    name,
                    nationalFlagLogo,
                    price,
                    productId
                )
            }

            /**
             * Gives the platform a typed array of nulls for reading arrays of Package.
             */
            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 区域数据类
         *
         * @property areaId 区域 ID
         * @property sort 排序
         */
        data class Area(
            @SerializedName("area_id") var areaId: Int? = 0,
            @SerializedName("sort") var sort: Int? = 0
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes two marker/value pairs, so Area(5, null) gives 1, 5, 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (areaId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(areaId!!)
                }
                if (sort == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(sort!!)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Area> = Creator()
            }

            class Creator : Parcelable.Creator<Area> {

                /**
                 * Reads the two marker/value pairs back in the order areaId, sort.
                 */
                override fun createFromParcel(source: Parcel): Area {
                    val areaId =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    val sort =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    return Area(areaId, sort)
                }

                override fun newArray(size: Int): Array<Area?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * eSIM 数据类
         *
         * @property bannerImage 横幅图
         * @property esimId eSIM ID
         * @property esimName eSIM 名称
         * @property supplierCode 供应商代码
         */
        data class Esim(
            @SerializedName("banner_image") var bannerImage: String? = "",
            @SerializedName("esim_id") var esimId: Int? = 0,
            @SerializedName("esim_name") var esimName: String? = "",
            @SerializedName("supplier_code") var supplierCode: String? = ""
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The order is bannerImage, then the esimId marker and value, then esimName and
             * supplierCode, and the Creator below reads in that order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(bannerImage)
                if (esimId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(esimId!!)
                }
                dest.writeString(esimName)
                dest.writeString(supplierCode)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Esim> = Creator()
            }

            class Creator : Parcelable.Creator<Esim> {

                /**
                 * The strings come back with readString, and esimId is null when its marker is 0.
                 */
                override fun createFromParcel(source: Parcel): Esim {
                    val bannerImage = source.readString()
                    val esimId =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    val esimName = source.readString()
                    val supplierCode = source.readString()
                    return Esim(bannerImage, esimId, esimName, supplierCode)
                }

                override fun newArray(size: Int): Array<Esim?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * 用户eSIM数据类
     *
     * @property esimList eSIM列表
     * @property status 状态
     */
    data class UserEsimData(
        @SerializedName("esim_list") var esimList: List<DeviceListBean.ESimData?>? = listOf(),
        @SerializedName("status") var status: Int? = 0
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Unlike packageList, elements here are written with writeParcelable, which stores the
         * class name and handles null elements on its own, so no per-element marker is written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (esimList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size is written so the reader can loop over the same number of
                // readParcelable calls.
                dest.writeInt(esimList?.size!!)
                esimList?.forEach { dest.writeParcelable(it, flags) }
            }
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(status!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserEsimData> = Creator()
        }

        class Creator : Parcelable.Creator<UserEsimData> {

            override fun createFromParcel(source: Parcel): UserEsimData {
                val esimList: ArrayList<DeviceListBean.ESimData?>?
                if (source.readInt() == 0) {
                    esimList = null
                } else {
                    val size = source.readInt()
                    esimList = ArrayList(size)
                    // Each element is read with readParcelable, which uses the class loader of
                    // UserEsimData to resolve the class name stored by writeParcelable.
                    for (it in 0 until size) {
                        esimList.add(
                            source.readParcelable(
                                UserEsimData::class.java.classLoader
                            )
                        )
                    }
                }
                // Status follows the list, as a marker and then the value when it is present.
                val status =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                // Any null list element survives the round trip, because writeParcelable and
                // readParcelable encode null themselves.
                return UserEsimData(esimList, status)
            }

            override fun newArray(size: Int): Array<UserEsimData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The top level writes packageList first and userEsimData second, and each package is written
     * inline after a per-element marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (packageList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageList?.size!!)
            packageList?.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (userEsimData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // userEsimData is written inline, so the reader calls UserEsimData.CREATOR right after
            // the marker 1.
            userEsimData?.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreESimListData> = Creator()
    }

    class Creator : Parcelable.Creator<StoreESimListData> {

        /**
         * Mirrors writeToParcel: it reads the list marker, the size and the per-element markers,
         * then the marker for userEsimData.
         */
        override fun createFromParcel(source: Parcel): StoreESimListData {
            val packageList: ArrayList<Package?>?
            if (source.readInt() == 0) {
                packageList = null
            } else {
                val size = source.readInt()
                packageList = ArrayList(size)
                for (it in 0 until size) {
                    if (source.readInt() == 0) {
                        packageList.add(null)
                    } else {
                        packageList.add(Package.CREATOR.createFromParcel(source))
                    }
                }
            }
            val userEsimData =
                if (source.readInt() == 0) {
                    null
                } else {
                    UserEsimData.CREATOR.createFromParcel(source)
                }
            // A list that was empty when written comes back as an empty ArrayList, not as null,
            // because its marker was 1 and its size was 0.
            return StoreESimListData(packageList, userEsimData)
        }

        /**
         * Gives the platform a typed array of nulls for reading arrays of StoreESimListData.
         */
        override fun newArray(size: Int): Array<StoreESimListData?> {
            return arrayOfNulls(size)
        }
    }
}
