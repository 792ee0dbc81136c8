/*
 * Holds one constant base URL string, exposed as downloadUrl.
 */
package com.zenrelor.common.http

object DownloadConfig {
    val downloadUrl: String = "https://api.sample-co.example/download/"
}
