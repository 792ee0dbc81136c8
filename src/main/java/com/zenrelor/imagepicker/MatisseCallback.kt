/*
 * The image engine handed to the picker: loads thumbnails and full images of picked media with
 * Glide.
 */
package com.zenrelor.imagepicker

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

class MatisseCallback {

    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView)
    }

    fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).into(imageView)
    }
}
