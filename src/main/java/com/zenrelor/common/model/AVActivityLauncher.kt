/*
 * Opens the audio/video call screens by route path and attaches the call details as extras. The
 * group extra keys are exposed so the receiving screen reads the same names that are written here.
 * Outgoing one-to-one calls, incoming one-to-one calls and group calls each have their own
 * launcher, and all of them set FLAG_ACTIVITY_NEW_TASK.
 */
package com.zenrelor.common.model

import android.content.Intent
import java.io.Serializable
import com.zenrelor.mogosdk.ext.navigateToActivity

object AVActivityLauncher {

    private const val CALL_KEY = "call"
    private const val TEAM_ID_KEY = "teamid"
    private const val ROOM_ID_KEY = "roomid"
    private const val ACCOUNTS_KEY = "accounts"
    private const val TEAM_NAME_KEY = "teamName"
    private const val IS_VIDEO_KEY = "isVideo"


    /**
     * These read-only accessors return the private constants, so callers share the key strings but
     * cannot change them.
     */
    val teamIdKey: String
        get() = TEAM_ID_KEY

    val teamNameKey: String
        get() = TEAM_NAME_KEY

    val roomIdKey: String
        get() = ROOM_ID_KEY


    /**
     * For an outgoing one-to-one call, CALL_IN is false and callType is passed through as
     * CALL_TYPE; account may be null.
     */
    fun launchP2P(account: String?, callType: Int) {
        navigateToActivity("/im/av_chat/p2p") {
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("CALL_ACCOUNT", account)
                .withBoolean("CALL_IN", false)
                .withInt("CALL_TYPE", callType)
        }
    }

    fun launchGroup(
        isReceiveCall: Boolean,
        teamId: String,
        roomId: String,
        accounts: ArrayList<String>,
        teamName: String,
        isVideo: Boolean
    ) {
        navigateToActivity("/im/av_chat/group") {
            // TEAM_ID_KEY and the getters hold the same strings, so mixing them here still writes
            // the same extra names.
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withBoolean(callKey, isReceiveCall)
                .withString(TEAM_ID_KEY, teamId).withString(roomIdKey, roomId)
                .withStringArrayList(accountsKey, accounts).withString(teamNameKey, teamName)
                .withBoolean(isVideoKey, isVideo)
        }
    }

    /**
     * For an incoming one-to-one call, the whole payload goes under CALL_IN_DATA with CALL_IN set
     * to true. FLAG_ACTIVITY_SINGLE_TOP makes an instance already on top receive it instead of a
     * new one being stacked.
     */
    fun launchP2P(data: Serializable) {
        navigateToActivity("/im/av_chat/p2p") {
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withSerializable("CALL_IN_DATA", data)
                .withBoolean("CALL_IN", true)
        }
    }

    val isVideoKey: String
        get() = IS_VIDEO_KEY

    val accountsKey: String
        get() = ACCOUNTS_KEY

    val callKey: String
        get() = CALL_KEY
}
