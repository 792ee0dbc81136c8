/*
 * Keeps a process-wide, in-memory list of favourite GIF stickers that callers replace, append to
 * or prune, and hands the list back sorted by add time.
 */
package com.zenrelor.im_framework.core.widget.emoji.gifemotion

object FavorGifEmotionManager {

    private val mGifEmotionList:ArrayList<FavorGifEmotionBean>  = arrayListOf()
    val allData:List<FavorGifEmotionBean>
        get() {
            if (mGifEmotionList.size > 1)
                // Sorts in place by comparing add_time as strings, with nulls first, so the stored
                // list itself stays reordered.
                mGifEmotionList.sortWith(Comparator { favorEmotionBean, favorEmotionBean1 -> compareValues(favorEmotionBean.add_time, favorEmotionBean1.add_time) })
            // Returns the live backing list, so later setData or addData calls change what earlier
            // callers hold.
            return mGifEmotionList
        }

    fun setData(data: ArrayList<FavorGifEmotionBean>){
        mGifEmotionList.clear()
        mGifEmotionList.addAll(data)
    }

    fun addData(data: FavorGifEmotionBean) {
        mGifEmotionList.add(data)
    }

    fun deleteAllData() {
        mGifEmotionList.clear()
    }

    fun deleteData(data: FavorGifEmotionBean) {
        // Removes the first bean equal in every field, so a copy that differs in any field is left
        // in the list.
        mGifEmotionList.remove(data)
    }

    fun getDisplayCount(): Int {
        return mGifEmotionList.size
    }
}
