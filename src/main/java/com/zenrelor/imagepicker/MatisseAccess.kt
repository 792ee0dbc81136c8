/*
 * Entry to the media picker: from(activity or fragment), then mimeTypes(...) gives a Selection whose
 * setters shape the request and whose forResult opens the system document picker for the chosen
 * media types (several items when more than one may be picked). The picked items come back in the
 * result Intent, read with getUris, getPaths and isOriginal.
 */
package com.zenrelor.imagepicker

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.zhihu.matisse.MimeType

class MatisseAccess private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?
) {

    fun mimeTypes(types: Set<MimeType>): Selection = Selection(this, types)

    class Selection internal constructor(private val access: MatisseAccess, private val types: Set<MimeType>) {
        private var countable = false
        private var maxSelectable = 1
        private var orientation = -1
        private var thumbnailScale = 0.5f
        private var themeId = 0
        private var imageEngine: MatisseCallback? = null
        private var imMode = false

        fun setCountable(countable: Boolean) = apply { this.countable = countable }
        fun maxSelectable(max: Int) = apply { this.maxSelectable = max }
        fun orientation(orientation: Int) = apply { this.orientation = orientation }
        fun thumbnailScale(scale: Float) = apply { this.thumbnailScale = scale }
        fun theme(themeId: Int) = apply { this.themeId = themeId }
        fun imageEngine(engine: MatisseCallback) = apply { this.imageEngine = engine }
        fun setImMode(imMode: Boolean) = apply { this.imMode = imMode }

        fun forResult(requestCode: Int) {
            val intent = pickIntent(types, maxSelectable > 1)
            when {
                access.fragment != null -> access.fragment.startActivityForResult(intent, requestCode)
                access.activity != null -> access.activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    companion object {
        const val EXTRA_ORIGINAL = "extra_result_original_enable"

        fun from(activity: Activity): MatisseAccess = MatisseAccess(activity, null)

        fun from(fragment: Fragment?): MatisseAccess = MatisseAccess(null, fragment)

        /** The system picker for the given media types; several items when multiple is true. */
        fun pickIntent(types: Set<MimeType>, multiple: Boolean): Intent {
            val mimes = types.map { it.toString() }.toTypedArray()
            return Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (mimes.size == 1) mimes[0] else "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        }

        fun getUris(data: Intent): List<Uri?> {
            val clip = data.clipData
            if (clip != null && clip.itemCount > 0) {
                return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            }
            return data.data?.let { listOf(it) } ?: emptyList()
        }

        fun getPaths(data: Intent): List<String?> {
            val context: Context = app.AppHolder.context
            return getUris(data).map { uri -> uri?.let { pathOf(context, it) } }
        }

        fun isOriginal(data: Intent): Boolean = data.getBooleanExtra(EXTRA_ORIGINAL, false)

        /** A file uri's own path, else the media store's file path, else the uri text. */
        private fun pathOf(context: Context, uri: Uri): String {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: uri.toString()
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                    if (c.moveToFirst()) {
                        val i = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (i >= 0 && !c.isNull(i)) return c.getString(i)
                    }
                }
            } catch (e: Exception) {
                // providers without a file path column fall through to the uri text
            }
            return uri.toString()
        }
    }
}
