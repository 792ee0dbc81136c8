/*
 * Copies bundled raw resources into the app's private files directory as linphone configuration
 * files. The user config and XSD files are written only when absent, so existing settings survive.
 * The factory config and both assistant files are overwritten on every install. Paths are fixed
 * when the object is first used. copyResource gets only the file name, because openFileOutput
 * resolves names inside that same directory.
 */
package com.zenrelor.ivoice.linphone

import android.content.Context
import app.AppHolder
import com.zenrelor.ivoice.R
import java.io.File
import java.io.IOException

object LinphoneConfigInstaller {
    /**
     * Read at first access of this object, so mAppContext must already be set by then.
     */
    private val filesDirPath = AppHolder.context.filesDir.absolutePath
    private val linphoneRcFactoryPath = "$filesDirPath/linphonerc"
    private val linphoneAssistantCreatePath = "$filesDirPath/linphone_assistant_create.rc"
    private val defaultAssistantCreatePath = "$filesDirPath/default_assistant_create.rc"
    private val lpConfigXsdPath = "$filesDirPath/lpconfig.xsd"
    private val linphoneRcPath = "$filesDirPath/.linphonerc"

    @Throws(IOException::class)
    private fun copyResource(context: Context, resourceId: Int, target: String) {
        // MODE_PRIVATE truncates an existing file, so each copy fully replaces the old content.
        val outputStream = context.openFileOutput(target, Context.MODE_PRIVATE)
        val inputStream = context.resources.openRawResource(resourceId)
        val bufferSize = 8048
        val buffer = ByteArray(bufferSize)
        var length = 0
        while (inputStream.read(buffer).also { length = it } != -1) {  // 循环读取，直到流结束
            outputStream.write(buffer, 0, length) // 将读取的数据写入目标文件
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    @Throws(IOException::class)
    private fun copyIfMissing(context: Context, resourceId: Int, target: String) {
        val file = File(target)
        // This check uses the full path and the write uses the bare name, but both point into
        // filesDir.
        if (!file.exists()) {
            copyResource(context, resourceId, file.name)
        }
    }

    @Throws(IOException::class)
    fun install(context: Context) {

        copyIfMissing(context, R.raw.linphonerc_default, linphoneRcPath)
        copyResource(
            context, R.raw.linphonerc_factory, File(linphoneRcFactoryPath).name
        )
        copyIfMissing(context, R.raw.lpconfig, lpConfigXsdPath)
        copyResource(
            context,
            R.raw.default_assistant_create, File(defaultAssistantCreatePath).name
        )
        copyResource(
            context,
            R.raw.linphone_assistant_create, File(linphoneAssistantCreatePath).name
        )
    }
}
