/*
 * Builds four launcher shortcuts and publishes them as the app's dynamic shortcut set.
 * createShortcuts gathers one ShortcutInfo per entry into a single list through buildShortcut,
 * then assigns the whole list to ShortcutManager, which replaces any dynamic shortcuts set
 * earlier. Every shortcut opens ShortCutIntentHandleActivity with its own value under NAVIGATE_TYPE_KEY,
 * and that value is how the activity tells the shortcuts apart.
 */
package com.zenrelor.mogo.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import com.zenrelor.mogo.R
import com.zenrelor.mogosdk.ext.getString

class DynamicShortcuts constructor(private val context: Context) {

    fun createShortcuts() {
        // getSystemService returns null where the shortcut service is unavailable; in that case
        // the list is still built but nothing is published.
        val shortcutManager: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)

        val shortcuts = ArrayList<ShortcutInfo>()

        buildShortcut( context, "id_mogo", R.string.app_3dtouch_mogos, R.mipmap.ic_3d_touch_mogos, shortcuts,  ShortCutIntentHandleActivity.TYPE_DEVICE)
        buildShortcut( context,"id_store", R.string.app_3dtouch_store, R.mipmap.ic_3d_touch_store, shortcuts,  ShortCutIntentHandleActivity.TYPE_STORE )
        buildShortcut( context,"id_topup", R.string.app_3dtouch_topup, R.mipmap.ic_3d_touch_topup, shortcuts,  ShortCutIntentHandleActivity.TYPE_TOPUP)
        buildShortcut( context,"id_ivoice", R.string.app_3dtouch_ivoice, R.mipmap.ic_3d_touch_ivoice, shortcuts,  ShortCutIntentHandleActivity.TYPE_IVOICE )

        shortcutManager?.dynamicShortcuts = shortcuts
    }

    /**
     * Appends one finished shortcut to the caller's list; the id is the key the system uses to
     * identify this shortcut.
     */
    private fun buildShortcut(
        context: Context,
        id: String?,
        shortLabel: Int,
        icon: Int,
        shortcuts: MutableList<ShortcutInfo>,
        shortCutValue: Int
    ) {
        val buider = ShortcutInfo.Builder(context, id)
            .setShortLabel(shortLabel.getString())
            .setIcon(Icon.createWithResource(context, icon))

        val intent = Intent(context, ShortCutIntentHandleActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        // CLEAR_TASK works only together with NEW_TASK; the pair starts the handler activity in a
        // fresh task and drops whatever activities that task already held.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(ShortCutIntentHandleActivity.NAVIGATE_TYPE_KEY, shortCutValue)

        buider.setIntent(intent)

        shortcuts.add(buider.build())
    }
}
