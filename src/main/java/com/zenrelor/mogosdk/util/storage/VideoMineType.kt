/*
 * Lists video file extensions, each constructed with its MIME type string; several extensions
 * share one type.
 */
package com.zenrelor.mogosdk.util.storage

enum class VideoMineType(name: String) {
    M4U("video/vnd.mpegurl"),
    M4V("video/x-m4v"),
    MOV("video/quicktime"),
    MPE("video/mpeg"),
    MPEG("video/mpeg"),
    MPG("video/mpeg"),
    MPG4("video/mp4"),
    MP4("video/mp4")
}
