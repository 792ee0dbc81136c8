/*
 * Base RecyclerView adapter that keeps its own list of Parcelable items and inflates each row's
 * ViewBinding by reflection from the subclass's second type argument. Every bind is passed to the
 * subclass's bindItem. Data comes in only through setData, which replaces the whole list and
 * refreshes every row. items exposes that same backing list read-only, so it reflects later
 * setData calls.
 */
package com.zenrelor.mogosdk.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基础的adapter数据绑定
 */
abstract class BaseRecyclerViewAdapter<bean : Parcelable, VB : ViewBinding> :
    RecyclerView.Adapter<BaseRecyclerViewViewHolder<VB>>() {

    /** 列表数据集合 */
    private val mutableItems = mutableListOf<bean>()

    /** 列表数据集合对外访问对象 */
    val items: List<bean>
        get() = mutableItems

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder<VB> {
        // 通过反射调用泛型参数 VB 的静态 inflate 方法创建 ViewBinding
        val vb: VB = with(this.javaClass) {
            // The cast holds only when the concrete subclass directly extends this class with
            // fixed type arguments. For example, FooAdapter : BaseRecyclerViewAdapter<Foo,
            // ItemFooBinding> gives index 1 = ItemFooBinding.
            val type = genericSuperclass as ParameterizedType
            val cls = type.actualTypeArguments[1]
            val declaredMethod =
                (cls as Class<*>).getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
            // inflate is static, so the receiver is null, and false leaves attaching the row to
            // RecyclerView.
            declaredMethod.invoke(null, LayoutInflater.from(parent.context), parent, false)
        } as VB

        return BaseRecyclerViewViewHolder(vb)
    }

    final override fun onBindViewHolder(
        holder: BaseRecyclerViewViewHolder<VB>,
        position: Int
    ) = with(holder) {
        // Reads the holder's current adapterPosition rather than the position argument.
        val pos = adapterPosition
        bindItem(holder, holder.binding, mutableItems[pos], pos)
    }

    /**
     * 绑定条目数据
     * */
    abstract fun bindItem(holder: BaseRecyclerViewViewHolder<VB>, binding: VB, data: bean, adapterPosition: Int)

    /**设置数据*/
    fun setData(newData: List<bean>) = with(mutableItems) {
        val snapshot = newData.toList()
        clear()
        addAll(snapshot)
        notifyDataSetChanged()
    }

    /** 条目数 */
    override fun getItemCount() = mutableItems.size
}
