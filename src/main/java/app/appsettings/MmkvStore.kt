/*
 * Stores key-value data in two multi-process MMKV instances, a main one and a per-user one; the
 * isUser flag picks the user instance. initialize must run before any other call, because the
 * lateinit fields stay unset until then. It also imports three SharedPreferences files into the
 * main instance once, guarded by a flag kept in that instance. Objects are stored as Gson JSON
 * strings in the main instance.
 */
package app.appsettings

import android.content.Context
import android.content.SharedPreferences
import logging.Logger
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 描述：腾讯 MMKV
 */
object MmkvStore {

    lateinit var mmkvUser: MMKV
    lateinit var mmkv: MMKV

    private var initialized = false

    /**
     * 初始化
     */
    fun initialize(context: Context) {
        // Repeated calls after the first do nothing.
        if (!initialized) {
            MMKV.initialize(context)
            // The !! throws if MMKV returns no instance for the ID.
            mmkv = MMKV.mmkvWithID("MOGO_MAIN_MMKV", MMKV.MULTI_PROCESS_MODE)!!
            mmkvUser = MMKV.mmkvWithID("MOGO_USER_MMKV", MMKV.MULTI_PROCESS_MODE)!!
            // Migration runs only after both instances are assigned, because it reads and writes
            // mmkv.
            migrateFromSharedPreferences(context)
            initialized = true
        }
    }

    /**
     * 添加 key-value 到 SP缓存
     */
    fun putString(key: String, value: String?, isUser: Boolean = false): SharedPreferences.Editor = if (isUser) mmkvUser.putString(key, value) else mmkv.putString(key, value)


    fun removeValues(key: Array<String>, isUser: Boolean = false) {
        if (isUser) mmkvUser.removeValuesForKeys(key) else mmkv.removeValuesForKeys(key)
    }

    fun putBoolean(key: String, value: Boolean, isUser: Boolean = false): SharedPreferences.Editor = if (isUser) mmkvUser.putBoolean(key, value) else mmkv.putBoolean(key, value)


    fun putInt(key: String, value: Int, isUser: Boolean = false): SharedPreferences.Editor = if (isUser) mmkvUser.putInt(key, value) else mmkv.putInt(key, value)


    /**
     * 从 SP缓存 获值
     */
    fun getString(key: String, default: String = "", isUser: Boolean = false): String = if (isUser) mmkvUser.getString(key, default)
        ?: default else mmkv.getString(key, default) ?: default

    fun getBoolean(key: String, defaultValue: Boolean = false, isUser: Boolean = false): Boolean = if (isUser) mmkvUser.getBoolean(key, defaultValue) else mmkv.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int, isUser: Boolean = false): Int = if (isUser) mmkvUser.getInt(key, defaultValue) else mmkv.getInt(key, defaultValue)

    /**
     * Only the user instance is cleared; the main instance keeps its data.
     */
    fun clearUser() {
        mmkvUser.clearAll()
    }

    /**
     * Always writes to the main instance, because putString is called with isUser at its default
     * of false.
     */
    fun <T> putObject(keyName: String, obj: T) {
        val json = Gson().toJson(obj)
        putString(keyName, json)
    }


    fun <T> getObject(keyName: String, type: Class<T>): T? {
        var result: T? = null
        // A missing key gives the empty default, which the blank check turns into a null result.
        val content = getString(keyName)
        try {
            if (content.isNotBlank()) {
                result = Gson().fromJson(content, type)
            }
        } catch (e: Exception) {
            // A parse failure is printed and the method returns null.
            e.printStackTrace()
        }
        return result
    }

    /**
     * 数据迁移(SharedPreferences -> MMKV)
     * @param context
     */
    private fun migrateFromSharedPreferences(context: Context) {
        // The flag is written before the imports, so the import is not tried again on a later
        // launch even if it fails partway.
        if (getBoolean("mogo_is_import_sp")) {
            return
        }

        putBoolean("mogo_is_import_sp", true)

        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)?.let {
            mmkv.importFromSharedPreferences(it)
        }
        context.getSharedPreferences("mogos_location_sp", Context.MODE_PRIVATE)?.let {
            mmkv.importFromSharedPreferences(it)
        }
        context.getSharedPreferences("home_custom_component_sp", Context.MODE_PRIVATE)?.let {
            mmkv.importFromSharedPreferences(it)
        }
        Logger.tag("MMKVHelper").d("迁移SharedPreferences完成")

        // Every key now in the main instance is logged after the import.
        mmkv.allKeys()?.forEach {
            Logger.tag("MMKVHelper").d("key = $it")
        }
    }

}
