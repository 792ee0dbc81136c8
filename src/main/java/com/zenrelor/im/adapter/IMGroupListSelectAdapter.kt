/*
 * Shows teams as a selectable list for forwarding and keeps a map of which teams are ticked.
 * setNewData pre-ticks teams already held by ForwardSelection, convert draws each checkbox from
 * the map, and a click updates the map, redraws that row and passes the team to ForwardSelection.
 * The map is keyed by the Team objects of the current data, so setNewData has to run before rows
 * are bound for earlier selections to appear.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.ui.forward.ForwardDest
import com.zenrelor.im.ui.forward.ForwardSelection
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.netease.nimlib.sdk.team.model.Team

/**
 * <pre>
 *     des   :选择群列表adapter
 * </pre>
 */
class IMGroupListSelectAdapter(mIsSingleSelect:Boolean,private val context:Context):BaseQuickAdapter<Team, BaseViewHolder>(R.layout.im_item_group_list_select) {
    private val singleSelect = mIsSingleSelect
    /**
     * A missing key means unticked; lookups use the Team object itself, not its id.
     */
    private val selectedMap = HashMap<Team, Boolean>()

    init {
        setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    }
    override fun setNewData(data: MutableList<Team>?) {
        val list = ForwardSelection.getSelectedDests()
        // Matching is by id, so teams picked elsewhere show as ticked here; entries already in the
        // map are kept.
        if (!data.isNullOrEmpty() && !list.isNullOrEmpty()){
            for (i in 0 until data.size){
                for (item in list){
                    if (item.sessionId == data[i].id) {
                        selectedMap[data[i]] = true
                    }
                }
            }
        }

        super.setNewData(data)
    }
    override fun convert(helper: BaseViewHolder, item: Team) {
        helper.setText(R.id._tv_group_name, item.name)
        // The avatar is drawn inside the fetch callback, whatever result code it reports.
        TeamInfoCache.getInstance().fetchTeam(item.id){code,t->
            AvatarHelper.showGroupAvatar(item.id,helper.getView(R.id.iv_group_avatar),context,helper)
        }

        val ivSelect = helper.getView<ImageView>(R.id._iv_select)
        if (selectedMap[item] == true){
            ivSelect.setImageResource(R.mipmap.ic_common_checkbox_selected)
        }else{
            ivSelect.setImageResource(R.mipmap.ic_common_checkbox_normal)
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val team = getItem(position)!!
        if (singleSelect) {
            // The rows ticked so far are redrawn too, so only the new one keeps its tick.
            data.forEachIndexed { i, t -> if (selectedMap[t] == true) notifyItemChanged(i) }
            selectedMap.clear()
            selectedMap[team] = true
        } else {
            // Multi-select toggles: a missing or false entry becomes true, and true becomes false.
            selectedMap[team] = selectedMap[team] != true
        }

        notifyItemChanged(position)
        ForwardSelection.select(ForwardDest(team.id, true))
    }
}
