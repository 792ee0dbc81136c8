/*
 * Mirrors remote H5 resources into two local directories, and keeps one JSON map file per
 * directory that records which local path each URL was saved to. cacheResources fills pendingQueue
 * with url/path pairs and starts one OkHttp download per pair. Each download removes one queue
 * entry when it ends, and once the queue is empty a CacheDoneEvent is posted on the event bus.
 * File bodies are written in GlobalScope IO coroutines that are kept in jobs so cancelAll can stop
 * them. readAlwaysMap and readDemandMap return the saved maps.
 */
package com.zenrelor.common.service.h5cache

import app.AppHolder
import app.appsettings.EventBusHelper
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.H5CacheResourceBean
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.http.IFreeHttp
import io.files.FileUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import app.storage.MediaFileStore

class H5CacheManager {
    /**
     * Pending downloads as (url, local path) pairs; only its size matters once downloads start,
     * because each finished download removes the head entry whatever its URL.
     */
    val pendingQueue = ConcurrentLinkedQueue<Pair<String, String>>()
    private val alwaysCacheDir = (MediaFileStore.cacheDirPath(AppHolder.context)+"/h5Cache/alwaysCache").trim()
    private val demandCacheDir = (MediaFileStore.cacheDirPath(AppHolder.context)+"/h5Cache/demandCache").trim()
    private val alwaysMapFile = alwaysCacheDir + "/CacheMap"
    private val demandMapFile = demandCacheDir + "/CacheMap"
    /**
     * Writer coroutines started from download responses; entries are only ever added here.
     */
    val jobs = ArrayList<Job>()

    private fun downloadResource(url: String, filePath: String) {
        val startTime = System.currentTimeMillis()
        Logger.d("开始下载文件: $url")
        val request = Request.Builder().url(url).build()
        IFreeHttp.getOkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(e)
                Logger.d("文件下载失败")
                // A failure still counts as finished, so one entry is removed and the countdown
                // keeps moving.
                pendingQueue.poll()
                if (pendingQueue.isEmpty()) {
                    Logger.d("下载队列已为空")
                    EventBusHelper.post(CacheDoneEvent())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is written off the OkHttp callback thread, and any existing file at
                // filePath is deleted first so the new body replaces it.
                val job = GlobalScope.launch(Dispatchers.IO) {
                    try {
                        response.use {
                            FileUtils.deleteFile(filePath)
                            if (!response.isSuccessful) {
                                throw IOException("HTTP ${response.code}")
                            }
                            val sink = File(filePath).sink().buffer()
                            sink.use { s -> s.writeAll(response.body!!.source()) }
                        }
                        Logger.d("文件下载成功，$url 费时: ${System.currentTimeMillis() - startTime}")
                    } catch (e: Exception) {
                        Logger.d("文件下载失败")
                        Logger.e(e)
                    }
                    // Runs after a success or a caught error alike, so each download removes
                    // exactly one entry.
                    pendingQueue.poll()
                    if (pendingQueue.isEmpty()) {
                        Logger.d("下载队列已为空")
                        EventBusHelper.post(CacheDoneEvent())
                    }
                }
                synchronized(jobs) {
                    jobs.add(job)
                }
            }

        })
    }

    fun cancelAll() {
        synchronized(jobs) {
            if (jobs.isNotEmpty()) {
                jobs.forEach { it?.cancel() }
            }
        }
    }

    fun cacheResources(data: H5CacheResourceBean?) {
        // 常驻缓存
        FileUtils.clearDir(alwaysCacheDir)
        FileUtils.ensureDir(alwaysCacheDir)
        val newAlwaysMap = LinkedTreeMap<String, String>()
        data?.always_cache?.forEach {
            if (it != null) {
                // The file name is the text after the last slash, e.g. a/b/app.js is saved as
                // alwaysCacheDir/app.js; with no slash the whole string is used, and two URLs with
                // the same last segment share one path.
                val saveUrl = (alwaysCacheDir + "/" + it.substringAfterLast("/",it)).trim()
                newAlwaysMap[it] = saveUrl
                pendingQueue.offer(Pair(it, saveUrl))
            }
        }
        val alwaysMapJson = JsonHelper.toJson(newAlwaysMap)
        FileUtils.writeString(alwaysMapFile, alwaysMapJson)

        // 按需缓存
        var newDemandMap = LinkedTreeMap<String, String>()
        // Without a map file the directory's contents can't be matched to URLs, so the directory
        // is emptied; an empty or malformed map leaves newDemandMap empty and everything is
        // fetched again.
        if (!FileUtils.exists(demandMapFile)) {
            FileUtils.clearDir(demandCacheDir)
        } else {
            val demandMapJson = FileUtils.readString(demandMapFile)
            if (demandMapJson != null && demandMapJson.isNotEmpty()) {
                try {
                    val type = object : TypeToken<LinkedTreeMap<String, String>>() {}.type
                    newDemandMap = JsonHelper.fromJson(demandMapJson, type)!!
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
        FileUtils.ensureDir(demandCacheDir)
        data?.demand_cache?.forEach {
            if (it != null) {
                // A URL is skipped only when the map knows it and its file is still on disk; map
                // entries for URLs that are no longer listed are kept.
                if (newDemandMap.containsKey(it) && FileUtils.exists(newDemandMap[it])) {
                    // 文件已缓存，无需重新下载
                } else {
                    val saveUrl = (demandCacheDir + "/" + it.substringAfterLast("/",it)).trim()
                    newDemandMap[it] = saveUrl
                    pendingQueue.offer(Pair(it, saveUrl))
                }
            }
        }

        // The queue is filled before any download starts, so with N entries it reaches empty only
        // after all N downloads have ended.
        val nothingToFetch = pendingQueue.isEmpty()
        pendingQueue.forEach { downloadResource(it.first, it.second) }

        // The demand map is saved right after the downloads are queued, not after they finish.
        val demandMapJson = JsonHelper.toJson(newDemandMap)
        FileUtils.writeString(demandMapFile, demandMapJson)
        if (nothingToFetch) {
            Logger.d("下载队列已为空")
            EventBusHelper.post(CacheDoneEvent())
        }
    }

    /**
     * Returns null when no map file exists, and an empty map when reading or parsing fails.
     */
    fun readAlwaysMap(): Map<String, String>? {
        if (!FileUtils.exists(alwaysMapFile)) {
            return null
        }
        var map = LinkedTreeMap<String, String>()
        try {
            val json = FileUtils.readString(alwaysMapFile)
            val type = object : TypeToken<LinkedTreeMap<String, String>>() {}.type
            map = JsonHelper.fromJson(json, type)!!
        } catch (e: Exception) {
            Logger.e(e)
        }
        return map
    }

    fun readDemandMap(): Map<String, String>? {
        if (!FileUtils.exists(demandMapFile)) {
            return null
        }
        var map = LinkedTreeMap<String, String>()
        try {
            val json = FileUtils.readString(demandMapFile)
            val type = object : TypeToken<LinkedTreeMap<String, String>>() {}.type
            map = JsonHelper.fromJson(json, type)!!
        } catch (e: Exception) {
            Logger.e(e)
        }
        return map
    }
}
