/*
 * Lists image formats, each constructed with its MIME type string.
 */
package com.zenrelor.mogosdk.util.storage

enum class ImageMineType(val mimeType: String) {
    JPEG("image/jpeg"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    PNG("image/png"),
    GIF("image/gif")
}
