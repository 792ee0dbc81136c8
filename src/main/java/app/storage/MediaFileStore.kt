/*
 * Saves images, videos and raw bytes into the shared media collections through MediaStore, or into
 * plain files under the app cache or the shared Pictures and Movies folders. Each public call
 * first resolves a destination: either a content Uri from insertMediaEntry, or a path passed
 * through makeDirectory so its parent folders exist. It then hands an open output stream to
 * copyStream or writeBytes, which do the transfer and close the streams. Results come back as
 * Booleans, and caught exceptions are printed rather than rethrown. The object keeps no mutable
 * state, and its folder roots are fixed when it is first used.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object MediaFileStore {
    /**
     * Read once when the object initialises, and both shared folder paths below are built from it.
     */
    private val externalRoot = Environment.getExternalStorageDirectory().absolutePath
    private val picturesDir = "$externalRoot/Pictures/samplestudio"
    private val moviesDir = "$externalRoot/Movies/samplestudio"

    // Creates the parent folders of the path; the file itself is not created.
    private fun makeDirectory(path: String): File = File(path).apply {
        if (!exists()) {
            parentFile?.mkdirs()
        }
    }

    // MediaStore relative paths need API 29, so older devices get no entry.
    fun insertMediaEntry(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        externalUri: Uri,
    ): Uri? {
        // Below API 29 this returns null without calling the resolver, and every caller treats
        // null as failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        return context.contentResolver.insert(
            externalUri,
            ContentValues().apply {
                // These literal keys are the MediaStore display name, MIME type and relative path
                // columns; relativePath is a folder under the volume root.
                put("_display_name", fileName)
                put("mime_type", mimeType)
                put("relative_path", relativePath)
            },
        )
    }

    fun insertMediaBytes(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        externalUri: Uri,
        data: ByteArray,
    ): Boolean {
        // This repeats insertMediaEntry's version check, so older devices fail here before any
        // entry is attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val insertUri = insertMediaEntry(context, fileName, mimeType, relativePath, externalUri) ?: return false
        return writeBytesToUri(context, insertUri, data)
    }

    fun insertImageFile(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        sourcePath: String,
    ): Boolean {
        // The source is opened before the entry is inserted, so a missing sourcePath throws
        // FileNotFoundException to the caller instead of returning false.
        val inputStream = FileInputStream(File(sourcePath))
        val insertUri = insertMediaEntry(context, fileName, mimeType, relativePath, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            ?: return false.also { inputStream.close() }
        // copyStream closes inputStream whether or not the copy succeeds.
        return writeStreamToUri(context, insertUri, inputStream)
    }

    fun insertVideoFile(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        sourcePath: String,
    ): Boolean {
        val inputStream = FileInputStream(File(sourcePath))
        val insertUri = insertMediaEntry(context, fileName, mimeType, relativePath, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            ?: return false.also { inputStream.close() }
        return writeStreamToUri(context, insertUri, inputStream)
    }

    fun saveImageBytes(
        context: Context,
        fileName: String,
        mimeType: String,
        relativePath: String,
        data: ByteArray,
    ): Boolean = insertMediaBytes(
        context,
        fileName,
        mimeType,
        relativePath,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        data,
    )

    fun saveBitmap(
        bitmap: Bitmap,
        outputPath: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 100,
    ): Boolean = try {
        // FileOutputStream creates or truncates the file, which relies on makeDirectory having
        // made its parent folders.
        val fileOutputStream = FileOutputStream(makeDirectory(outputPath))
        bitmap.compress(format, quality, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        // Any exception, including failing to open the file, makes this return false.
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * If openOutputStream yields null, copyStream only drains and closes the source and still
     * returns true.
     */
    fun writeStreamToUri(
        context: Context,
        insertUri: Uri,
        sourceStream: InputStream,
    ): Boolean = copyStream(context.contentResolver.openOutputStream(insertUri), sourceStream)

    fun writeBytesToUri(
        context: Context,
        insertUri: Uri,
        data: ByteArray,
    ): Boolean = writeBytes(context.contentResolver.openOutputStream(insertUri), data)

    /**
     * Writes the whole array into a new or truncated file at path.
     */
    fun writeBytesToFile(path: String, data: ByteArray): Boolean = writeBytes(FileOutputStream(makeDirectory(path)), data)

    private fun copyFile(inputPath: String, outputPath: String): Boolean {
        // Blank or missing sources return false before any output file is created.
        if (inputPath.isBlank()) return false
        val sourceFile = File(inputPath)
        if (!sourceFile.exists()) return false
        return copyStream(FileOutputStream(makeDirectory(outputPath)), FileInputStream(sourceFile))
    }

    fun copyUriToFile(context: Context, sourceUri: Uri, outputPath: String, deleteSource: Boolean): Boolean {
        // A null input stream returns false before the output file is opened.
        val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return false
        val isSuccess = inputStream.use { copyStream(FileOutputStream(makeDirectory(outputPath)), it) }
        if (isSuccess && deleteSource) {
            // The source is deleted only after a successful copy, so a failed copy leaves it in
            // place.
            context.contentResolver.delete(sourceUri, null, null)
        }
        return isSuccess
    }

    fun cacheDirPath(context: Context): String = try {
        // externalCacheDir is null when external storage is unavailable, and both that case and an
        // exception fall back to the internal cache.
        context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
    } catch (e: Exception) {
        context.cacheDir.absolutePath
    }

    /**
     * For example, with cache "/c" and "a.jpg" this returns "/c/image/a.jpg" after creating
     * "/c/image".
     */
    fun imageFilePath(context: Context, fileName: String): String =
        makeDirectory("${cacheDirPath(context)}/image/$fileName").absolutePath

    fun videoFilePath(context: Context, fileName: String): String =
        makeDirectory("${cacheDirPath(context)}/video/$fileName").absolutePath

    /**
     * File drops the trailing slash, so only ".../image/zip" is created and the returned path ends
     * in fileName.
     */
    fun zipDirPath(context: Context, fileName: String): String =
        makeDirectory("${cacheDirPath(context)}/image/zip/$fileName/").absolutePath

    /**
     * makeDirectory creates only the parent, so this call ensures the cache folder and not "nim"
     * itself.
     */
    fun getStorageRootPath(context: Context): String =
        makeDirectory("${cacheDirPath(context)}/nim").absolutePath

    fun picturePath(fileName: String): String =
        makeDirectory("$picturesDir/$fileName").absolutePath

    /**
     * Copies bytes straight into the shared folder path with no MediaStore entry.
     */
    fun copyToPictures(name: String, sourcePath: String): Boolean = copyFile(sourcePath, "$picturesDir/$name")

    fun copyToMovies(name: String, sourcePath: String): Boolean = copyFile(sourcePath, "$moviesDir/$name")

    // With no output stream the input is only drained; both streams are closed afterwards.
    fun copyStream(outputStream: OutputStream?, inputStream: InputStream): Boolean = try {
        // read returns -1 at end of stream, and otherwise the count of bytes to write from the
        // buffer start.
        val buffer = ByteArray(1024)
        while (true) {
            val len = inputStream.read(buffer)
            if (len == -1) {
                break
            }
            outputStream?.write(buffer, 0, len)
        }
        // True is reached only once the read loop ends without an exception.
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        try {
            inputStream.close()
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // A missing output stream counts as success.
    fun writeBytes(outputStream: OutputStream?, data: ByteArray): Boolean {
        if (outputStream == null) return true
        return try {
            // The array is written in one call, and the stream is closed in the finally block on
            // both success and failure.
            outputStream.write(data)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
