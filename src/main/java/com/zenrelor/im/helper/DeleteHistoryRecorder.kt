/*
 * Keeps a per-account record of when chat history was deleted, in milliseconds, as one JSON map
 * under a single MmkvStore key and mirrored in an in-memory map. A server fetch replaces the whole
 * record through saveHistory, while a local delete submission adds one entry through
 * putDeleteTime. getCachedDeleteTime reads only the memory map, which stays empty until one of
 * those two writers runs. isDeleted and getDeleteTime parse the stored JSON on every call instead.
 */
package com.zenrelor.im.helper

import android.content.Context
import app.appsettings.MmkvStore
import logging.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.IMDeleteHistoryBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.router.service.IIMDeleteMsgHistoryService
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * 聊天记录删除历史：账号 → 删除时间（ms），缓存在内存并持久化到本地。
 */
@Route(path = "/im_service/delete_history")
class DeleteHistoryRecorder : IIMDeleteMsgHistoryService {
    companion object DeleteHistoryStore {
        private val DELETE_KEY = "delete_session_id_n_time"

        /** 内存缓存：account → 删除时间戳（ms） */
        var memoryMap = HashMap<String, Long>()

        /**
         * Returns the in-memory time for the account, or 0 when the map is empty or has no such
         * key (a null account included); storage is never read.
         */
        fun getCachedDeleteTime(account: String?): Long {
            if (memoryMap.isEmpty()) {
                return 0L
            }
            for ((key, value) in memoryMap.entries) {
                if (key == account) {
                    return value
                }
            }
            return 0
        }


        /** 判断 account 是否已被删除（本地历史里有则已删） */
        fun isDeleted(account: String?): Boolean {
            if (account.isNullOrEmpty()) {
                return false
            }
            val jsonStr = MmkvStore.getString(DELETE_KEY, "")
            // An empty or unparsable stored string gives a null map, so the account counts as not
            // deleted; any stored entry counts, whatever its time.
            val map: Map<String, Long>? = try {
                Gson().fromJson(jsonStr, object : TypeToken<Map<String, Long>?>() {}.type)
            } catch (e: Exception) {
                null
            }
            return map?.get(account) != null
        }


        /** 拉历史成功后用服务端记录覆盖本地 + 内存 */
        fun saveHistory(recordList: List<IMDeleteHistoryBean>?) {
            // Built fresh, so the server list replaces earlier local entries instead of merging
            // with them.
            val idTimeMap = HashMap<String, Long>()

            if (recordList.isNullOrEmpty()) {
                // 服务端无删除记录 → 清掉本地数据
                MmkvStore.putString(DELETE_KEY, "")
            } else {
                // Records missing an account or time are dropped; for a duplicate account the last
                // record's time wins.
                recordList.forEach {
                    val (_, account, time) = it
                    if (account != null && time != null) {
                        // A server time of 1500 becomes 1500000 ms; if the conversion throws, that
                        // record is logged and skipped while the others are still saved.
                        try {
                            idTimeMap[account] = time.toLong() * 1000 // 服务端是秒 → 转毫秒
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }
                }
            }
            // Reached on both branches, so an empty server list ends with an empty JSON map in
            // storage and an empty memory map.
            val json = Gson().toJson(idTimeMap)
            MmkvStore.putString(DELETE_KEY, json)
            memoryMap = idTimeMap
        }


        /**
         * Same lookup as getCachedDeleteTime but against storage, so it also sees records written
         * before the memory map was filled; a parse failure is logged and yields 0.
         */
        fun getDeleteTime(account: String?): Long {
            if (account.isNullOrEmpty()) {
                return 0L
            }
            val jsonStr = MmkvStore.getString(DELETE_KEY, "")

            val map: Map<String, Long>? = try {
                Gson().fromJson(jsonStr, object : TypeToken<Map<String, Long>?>() {}.type)
            } catch (e: Exception) {
                Logger.e(e)
                null
            }

            if (map != null && map.isNotEmpty()) {
                for ((key, value) in map.entries) {
                    if (key == account) {
                        return value
                    }
                }
            }
            return 0
        }

        /** 删除请求返回后写一笔本地记录，并更新内存缓存 */
        fun putDeleteTime(account: String, time: Long) {
            val jsonStr = MmkvStore.getString(DELETE_KEY, "")
            val map: HashMap<String, Long>? = try {
                Gson().fromJson(jsonStr, object : TypeToken<HashMap<String, Long>?>() {}.type)
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
            // Starting from the stored map keeps other accounts' entries; if storage is empty or
            // unreadable, only this account remains.
            val idTimeMap = map ?: HashMap()
            // Replaces any earlier time for the same account; the value is stored as given,
            // already in ms.
            idTimeMap[account] = time
            val json = Gson().toJson(idTimeMap)
            MmkvStore.putString(DELETE_KEY, json)
            memoryMap = idTimeMap
        }
    }

    override fun init(context: Context) {}

    /**
     * 拉取删除历史（/v3/im/cancel-msg），成功后用服务端记录覆盖本地。
     */
    override fun deleteMsgHistory(callback: (Boolean) -> Unit): Disposable {
        return HttpRequests.get(
            "/v3/im/cancel-msg",
            HttpParams(),
            object : SimpleApiCallback<ArrayList<IMDeleteHistoryBean>>() {
                override fun onSuccess(data: ArrayList<IMDeleteHistoryBean>?) {
                    // Runs before callback(true), so the caller sees the refreshed store; a
                    // failure leaves the local record unchanged.
                    DeleteHistoryStore.saveHistory(data)
                    callback(true)
                }

                override fun onFailure(e: ApiException) {
                    callback(false)
                }
            }
        )
    }

    /**
     * 提交删除历史到服务端；无论成功还是失败，都在本地记下删除时间，再回调结果。
     */
    fun submitIMMsgDeleteHistory(
        sessionType: Int,
        sessionId: String,
        time: Long,
        callback: (Boolean) -> Unit
    ): Disposable {
        val params = HttpParams()
        params.put("sessionId", sessionId)
        params.put("type", sessionType.toString())
        // A time of 1234567 ms is sent as "1234", while the local record keeps the full 1234567.
        params.put("time", (time / 1000).toString())// 服务端是秒

        // Both outcomes store the time under sessionId as the account key, so the local record is
        // set even when the server never records it.
        val builder = CallbackBuilder<Any?>()
        builder.onSuccess {
            DeleteHistoryStore.putDeleteTime(sessionId, time)
            callback(true)
        }
        builder.onFailure {
            DeleteHistoryStore.putDeleteTime(sessionId, time)
            callback(false)
        }

        // The anonymous callback only forwards each network event to the builder's matching
        // action.
        return HttpRequests.post("/v3/im/cancel-msg",
            params,
            object : SimpleApiCallback<Any?>() {
                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onSuccess(data: Any?) {
                    builder.onSuccessFunc(data)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }
            })
    }
}
