/*
 * Small file helpers on plain paths or File objects: existence, deletion (files or whole trees),
 * emptying and creating directories, reading and writing a file as UTF-8 text, and telling video
 * files by their extension. Every call is null-safe and reports failure by its return value.
 */
package io.files

import java.io.File

object FileUtils {

    private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v", "ts", "flv", "wmv")

    fun exists(path: String?): Boolean = !path.isNullOrBlank() && File(path).exists()

    /** Deletes the file, or the directory with everything in it. */
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    fun deleteFile(path: String?): Boolean = !path.isNullOrBlank() && delete(File(path))

    fun deleteFile(file: File?): Boolean = delete(file)

    /** Removes everything inside the directory and keeps the directory itself. */
    fun clearDir(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val children = File(path).listFiles() ?: return true
        return children.all { it.deleteRecursively() }
    }

    fun ensureDir(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    fun isVideoFile(path: String?): Boolean =
        !path.isNullOrBlank() && path.substringAfterLast('.', "").lowercase() in videoExtensions

    /** The file's text, or "" if it is missing or cannot be read. */
    fun readString(path: String?): String = try {
        if (exists(path)) File(path!!).readText(Charsets.UTF_8) else ""
    } catch (e: Exception) {
        ""
    }

    fun writeString(path: String?, content: String?): Boolean = try {
        if (path.isNullOrBlank()) {
            false
        } else {
            val file = File(path)
            file.parentFile?.mkdirs()
            file.writeText(content ?: "", Charsets.UTF_8)
            true
        }
    } catch (e: Exception) {
        false
    }
}
