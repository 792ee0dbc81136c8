/*
 * Shows a user's saved shipping addresses in a RecyclerView and keeps that list in step with add,
 * edit and delete actions made elsewhere. Each holder fills its row from one StoreUserAddress and
 * hides any line whose value is blank. It also joins city, province and zipcode into one
 * comma-separated line. The adapter makes sure at most one address carries the default flag.
 * Whenever it inserts or updates an entry marked default, it first clears the flag on every other
 * entry. Each list change is followed by the matching notify call, so only the affected rows are
 * redrawn.
 */
package com.zenrelor.store.view.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreUserAddress
import kotlinx.android.synthetic.main.store_dialog_address_exist_list_item.view.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class StoreAddressListAdapter :
    RecyclerView.Adapter<StoreAddressListAdapter.StoreAddressListAdapterHolder>() {

    class StoreAddressListAdapterHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(data: StoreUserAddress) {
            // 收货人名称
            containerView._address_exist_name?.text = data.consignee
            // 小区楼栋号信息
            containerView._address_exist_apartment?.text = data.houseCode
            // Blank or null fields are hidden with GONE rather than INVISIBLE, so the card shrinks
            // to fit the lines that are present.
            containerView._address_exist_apartment?.visibility = if (data.houseCode.isNullOrBlank()) View.GONE else View.VISIBLE
            // 街道的具体信息
            containerView._address_exist_street?.text = data.address
            containerView._address_exist_street?.visibility = if (data.address.isNullOrBlank()) View.GONE else View.VISIBLE
            // When city is blank, the line starts with province alone, which may be null.
            // Otherwise it is city plus a comma, and province may add nothing after that comma.
            var cityAndPostalcode: String? = if (data.city.isNullOrBlank()) {
                data.province
            } else {
                data.city + "," + (data.province ?: "")
            }
            // Worked cases for this line: city Lyon with no province or zip gives Lyon. The same
            // city with zip 69001 gives Lyon,69001. Province P with zip Z gives Lyon,P,Z. With no
            // city or province, the line is the zipcode alone.
            cityAndPostalcode = if (cityAndPostalcode.isNullOrBlank()) {
                data.zipcode
            } else {
                if (data.province.isNullOrBlank()) {
                    if (data.zipcode.isNullOrBlank()) {
                        // 去掉末尾的逗号
                        cityAndPostalcode.substring(0, cityAndPostalcode.length - 1)
                    } else {
                        cityAndPostalcode + data.zipcode
                    }
                } else {
                    if (data.zipcode.isNullOrBlank()) {
                        cityAndPostalcode
                    } else {
                        cityAndPostalcode + "," + data.zipcode
                    }
                }
            }
            containerView._address_exist_city_postal_code?.text = cityAndPostalcode
            containerView._address_exist_city_postal_code?.visibility = if (cityAndPostalcode.isNullOrBlank()) View.GONE else View.VISIBLE
            containerView._address_exist_country?.text = data.countryName
            containerView._address_exist_country?.visibility = if (data.countryName.isNullOrBlank()) View.GONE else View.VISIBLE;
            // The area code and mobile are joined into one string, but only a blank mobile hides
            // the row.
            containerView._address_exist_phone?.text = "+${data.areaCode} ${data.mobile}"
            containerView._address_exist_phone?.visibility = if (data.mobile.isNullOrBlank()) View.GONE else View.VISIBLE
            containerView._address_exist_email?.text = data.email
            containerView._address_exist_email?.visibility = if (data.email.isNullOrBlank()) View.GONE else View.VISIBLE
            // The default badge shows only when isDefault is exactly 1. Any other value hides it.
            containerView._address_exist_is_default?.visibility = if (data.isDefault == 1) View.VISIBLE else View.GONE
        }

        /**
         * The data and position are captured at bind time, so the edit callback reports the values
         * from the last bind.
         */
        fun bindEditClick(editClickListener: OnEditClickListener?, data: StoreUserAddress, position: Int) {
            val v = containerView.findViewById<FrameLayout>(R.id._address_exist_edit)
            v?.clickWithTrigger(1500L){
                editClickListener?.onEditClick(data, position)
            }
        }
    }

    // Backing list for the rows. It is changed only through the methods below, and each change is
    // paired with a notify call.
    private val addresses = mutableListOf<StoreUserAddress>()

    private var itemClickListener: OnAddressClickListener? = null
    private var editClickListener: OnEditClickListener? = null
    // Replaces the whole list and redraws everything, so there are no item animations.
    fun setAddresses(list: List<StoreUserAddress>) {
        addresses.clear()
        addresses.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 移除指定地址
     */
    fun removeAddress(addressId: Int) {
        // An id of -1 is treated as no address and ignored.
        if (addressId == -1) {
            return
        }
        // The index is found before removal because notifyItemRemoved needs the position the row
        // had while it was still in the list.
        var lastIndex = -1
        addresses.forEachIndexed { index, storeScriptBeanItem ->
            if (storeScriptBeanItem.addressId == addressId) {
                lastIndex = index
            }
        }
        val iterator = addresses.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().addressId == addressId) {
                iterator.remove()
                break
            }
        }
        // An id that is not in the list removes nothing and sends no notification.
        if (lastIndex != -1) {
            notifyItemRemoved(lastIndex)
        }
    }

    fun addAddress(address: StoreUserAddress) {
        // The default flag is cleared on existing entries first, so the new address becomes the
        // only default.
        if (address.isDefault == 1) {
            clearDefault()
        }
        // New addresses always go to the top, at position 0.
        addresses.add(0, address)
        notifyItemInserted(0)
    }

    /**
     * 取消其他地址的默认地址标记
     */
    fun clearDefault() {
        // The matching list entries are changed in place. Each changed row is notified on its own,
        // so its badge redraws.
        addresses.forEachIndexed { index, storeUserAddress ->
            if (storeUserAddress.isDefault == 1) {
                storeUserAddress.isDefault = 0
                notifyItemChanged(index)
            }
        }
    }

    fun updateAddress(updateItem: StoreUserAddress) {
        // clearDefault runs even if the id is never found below. In that case the old default
        // loses its flag and nothing is added.
        if (updateItem.isDefault == 1) {
            clearDefault()
        }
        var lastIndex = -1
        // 设置最新的地址信息
        addresses.forEachIndexed { index, storeUserAddress ->
            if (storeUserAddress.addressId == updateItem.addressId) {
                lastIndex = index
            }
        }
        if (lastIndex != -1) {
            // The entry is replaced by the whole new object, matched on addressId. Its position in
            // the list does not change.
            addresses[lastIndex] = updateItem
            notifyItemChanged(lastIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreAddressListAdapterHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_dialog_address_exist_list_item, parent, false)
        return StoreAddressListAdapterHolder(v)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: StoreAddressListAdapterHolder, position: Int) {
        // The click lambda reads addresses[adapterPosition] when the click happens, not when the
        // row is bound. This way it follows rows that have moved since binding.
        holder.bind(addresses[holder.adapterPosition])
        holder.itemView.clickWithTrigger {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(addresses[pos])
        }
        holder.bindEditClick(editClickListener, addresses[holder.adapterPosition], holder.adapterPosition)
        val layoutParam = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the last row gets a 10dp bottom margin. Every other row is set back to 0, because a
        // recycled holder may still carry the margin from an earlier last row.
        if (holder.adapterPosition == itemCount - 1) {
            layoutParam.bottomMargin = 10f.dpToPx();
        } else {
            layoutParam.bottomMargin = 0
        }
        holder.itemView.layoutParams = layoutParam
    }

    fun setOnEditClickListener(editClickListener: OnEditClickListener) {
        this.editClickListener = editClickListener
    }

    fun setOnItemClickListener(itemClickListener: OnAddressClickListener) {
        this.itemClickListener = itemClickListener
    }

    // Implemented by the caller that opens the address editor. It receives the address and the
    // position captured at bind time.
    interface OnEditClickListener {
        fun onEditClick(address: StoreUserAddress, position: Int)
    }

    interface OnAddressClickListener {
        fun onItemClick(address: StoreUserAddress)
    }
}
