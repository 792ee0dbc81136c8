/*
 * Holds a store voucher record, with nested action, condition and style data, and moves it through
 * Android Parcels. Each class writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in that same order. Nullable numbers and nested objects get a 1 or 0 flag first,
 * so that null survives the round trip. Strings and the string list are written directly, because
 * Parcel encodes their null itself. Nested objects write into the same Parcel as their parent, so
 * the outer layout is the inner layouts joined end to end.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a nullable var with a non-null default, so StoreVoucherBean() builds empty nested
 * Action, Condition and Style objects rather than nulls.
 */
data class StoreVoucherBean(
		var action: Action? = Action(),
		var active_id: Int? = 0,
		var condition: Condition? = Condition(),
		var coupon_id: Int? = 0,
		var coupon_img: String? = "",
		var goods_categories: List<String>? = emptyList(),
		var name: String? = "",
		var start_date : Int?=0,
		var end_date : Int?=0,
		var promotion_id : Int?=0,
		var receive_status : Int?=0,
		var style: Style? = Style()
):Parcelable{
		/**
		 * The write order here must match the argument order in createFromParcel exactly; moving
		 * or adding a field on only one side shifts every later read.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
				out.apply {
						// A present value writes a flag of 1 followed by its payload, and null
						// writes only 0. For example, active_id = 5 writes 1 then 5, while a null
						// active_id writes a single 0.
						action?.also {
								writeInt(1)
								it.writeToParcel(this,flags)
						} ?: writeInt(0)
						active_id?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						condition?.also {
								writeInt(1)
								it.writeToParcel(this,flags)
						} ?: writeInt(0)
						coupon_id?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						// No flag is written here, because writeString records null on its own and
						// readString returns it as null.
						writeString(coupon_img)
						// A null list is read back as null by createStringArrayList, and an empty
						// list is read back as empty.
						writeStringList(goods_categories)
						writeString(name)
						start_date?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						end_date?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						promotion_id?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						receive_status?.also {
								writeInt(1)
								writeInt(it)
						} ?: writeInt(0)
						style?.also {
								writeInt(1)
								it.writeToParcel(this,flags)
						} ?: writeInt(0)
				}
		}

		/**
		 * Returns 0 because no field holds a file descriptor.
		 */
		override fun describeContents(): Int = 0

		/**
		 * Naming the companion CREATOR gives the class the static CREATOR field that the
		 * Parcelable mechanism looks up to rebuild instances.
		 */
		companion object CREATOR:Parcelable.Creator<StoreVoucherBean>{
				/**
				 * Kotlin evaluates the arguments left to right, so each flag is read just before
				 * its payload, in the same sequence writeToParcel used.
				 */
				override fun createFromParcel(`in`: Parcel): StoreVoucherBean {
						return StoreVoucherBean(
								if (`in`.readInt()==0) null else Action.CREATOR.createFromParcel(`in`),
								if (`in`.readInt()==0) null else `in`.readInt(),
								if (`in`.readInt()==0) null else Condition.CREATOR.createFromParcel(`in`),
								if (`in`.readInt()==0) null else `in`.readInt(),
								`in`.readString(),
								`in`.createStringArrayList(),
								`in`.readString(),
								if (`in`.readInt()==0) null else `in`.readInt(),
								if (`in`.readInt()==0) null else `in`.readInt(),
								if (`in`.readInt()==0) null else `in`.readInt(),
								if (`in`.readInt()==0) null else `in`.readInt(),
								if (`in`.readInt()==0) null else Style.CREATOR.createFromParcel(`in`)
						)
				}

				/**
				 * Gives the array factory that the Parcelable.Creator interface requires; it
				 * returns a typed array of nulls.
				 */
				override fun newArray(size: Int): Array<StoreVoucherBean?> = arrayOfNulls(size)

		}

		/**
		 * Writes a flagged action_json and then the type string; the outer voucher writes this
		 * block inline after its own action flag.
		 */
		data class Action(
				var action_json: ActionJson? = ActionJson(),
				var type: String? = ""
		):Parcelable{

				override fun writeToParcel(out: Parcel, flags: Int) {
						out.apply {
								action_json?.also {
										writeInt(1)
										it.writeToParcel(this,flags)
								} ?: writeInt(0)
								writeString(type)
						}
				}

				override fun describeContents(): Int = 0

				companion object CREATOR:Parcelable.Creator<Action>{
						override fun createFromParcel(`in`: Parcel): Action {
								return Action(
										if (`in`.readInt()==0) null else ActionJson.CREATOR.createFromParcel(`in`),
										`in`.readString()
								)
						}

						override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)

				}

				/**
				 * Writes two flagged ints around an unflagged currency_type string, so the read
				 * side must consume flag, int, string, flag, int.
				 */
				data class ActionJson(
						var amount: Int? = 0,
						var currency_type: String? = "",
						var percentage: Int? = 0
				):Parcelable{

						override fun writeToParcel(out: Parcel, flags: Int) {
								out.apply {
										amount?.also{
												writeInt(1)
												writeInt(it)
										}?:writeInt(0)
										writeString(currency_type)
										percentage?.also{
												writeInt(1)
												writeInt(it)
										}?:writeInt(0)
								}
						}

						override fun describeContents(): Int = 0

						companion object CREATOR:Parcelable.Creator<ActionJson>{
								override fun createFromParcel(`in`: Parcel): ActionJson {
										return ActionJson(
												if (`in`.readInt()==0) null else `in`.readInt(),
												`in`.readString(),
												if (`in`.readInt()==0) null else `in`.readInt()
										)
								}

								override fun newArray(size: Int): Array<ActionJson?> = arrayOfNulls(size)

						}

				}

		}

		/**
		 * Has the same layout as Action: a flagged nested json object followed by the type string.
		 */
		data class Condition(
				var condition_json: ConditionJson? = ConditionJson(),
				var type: String? = ""
		):Parcelable{



				override fun writeToParcel(out: Parcel, flags: Int) {
						out.apply {
								condition_json?.also {
										writeInt(1)
										it.writeToParcel(this,flags)
								}?:writeInt(0)
								writeString(type)
						}
				}

				override fun describeContents(): Int = 0

				companion object CREATOR:Parcelable.Creator<Condition>{
						override fun createFromParcel(`in`: Parcel): Condition {
								return Condition(
										if (`in`.readInt()==0) null else ConditionJson.CREATOR.createFromParcel(`in`),
										`in`.readString()
								)
						}

						override fun newArray(size: Int): Array<Condition?> = arrayOfNulls(size)

				}

				/**
				 * Writes a flagged amount and then currency_type, and the reader expects exactly
				 * that pair.
				 */
				data class ConditionJson(
						var amount: Int? = 0,
						var currency_type: String? = ""
				):Parcelable{
						override fun writeToParcel(out: Parcel, flags: Int) {
								out.apply {
										amount?.also {
												writeInt(1)
												writeInt(it)
										} ?: writeInt(0)
										writeString(currency_type)
								}
						}

						override fun describeContents(): Int = 0

						companion object CREATOR:Parcelable.Creator<ConditionJson>{
								override fun createFromParcel(`in`: Parcel): ConditionJson {
										return ConditionJson(
												if (`in`.readInt()==0) null else `in`.readInt(),
												`in`.readString()
										)
								}

								override fun newArray(size: Int): Array<ConditionJson?> = arrayOfNulls(size)
						}
				}
		}

		/**
		 * Holds eight string fields and writes them with no flags, since writeString keeps their
		 * nulls.
		 */
		data class Style(
				var bg_color: String? = "",
				var btn_fill_bg_color_end: String? = "",
				var btn_fill_bg_color_start: String? = "",
				var btn_fill_text_color: String? = "",
				var btn_outline_bg_color: String? = "",
				var btn_outline_text_color: String? = "",
				var primary_color: String? = "",
				var text_color: String? = ""
		):Parcelable{

				override fun writeToParcel(out: Parcel, flags: Int) {
						out.apply {
								writeString(bg_color)
								writeString(btn_fill_bg_color_end)
								writeString(btn_fill_bg_color_start)
								writeString(btn_fill_text_color)
								writeString(btn_outline_bg_color)
								writeString(btn_outline_text_color)
								writeString(primary_color)
								writeString(text_color)
						}
				}

				override fun describeContents(): Int = 0

				companion object CREATOR:Parcelable.Creator<Style>{
						/**
						 * Reads eight strings positionally, so reordering the constructor
						 * parameters would assign each value to the wrong field without any error.
						 */
						override fun createFromParcel(`in`: Parcel): Style {
								return Style(
										`in`.readString(),
										`in`.readString(),
										`in`.readString(),
										`in`.readString(),
										`in`.readString(),
										`in`.readString(),
										`in`.readString(),
										`in`.readString()
								)
						}

						override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
				}
		}

}
