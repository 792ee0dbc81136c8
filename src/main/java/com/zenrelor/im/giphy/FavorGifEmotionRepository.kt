/*
 * Keeps the local store of favorite GIF emotions in step with the server and answers lookups
 * against it. getAllGifEmotionFromRemote fetches the full list, deduplicates it and hands it to
 * cacheData, which replaces the stored set through FavorGifEmotionManager. The add, delete and
 * contains calls then act on that same manager state directly, and this object holds no state of
 * its own.
 */
package com.zenrelor.im.giphy

import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionManager
import io.reactivex.disposables.Disposable
import logging.Logger

object FavorGifEmotionRepository {

    /**
     * Replaces the stored favorites wholesale: an empty result wipes them, and otherwise the
     * entries are copied into a new ArrayList before setData.
     */
    internal fun cacheData(data: List<FavorGifEmotionBean>?) {
        if (data.isNullOrEmpty()) {
            FavorGifEmotionManager.deleteAllData()
        } else {
            val list = arrayListOf<FavorGifEmotionBean>()
            list.addAll(data!!)
            FavorGifEmotionManager.setData(list)
        }
    }

    fun getAllGifEmotionFromRemote(): Disposable {
        val params = HttpParams()
        val builder = CallbackBuilder<GifEmotionList?>()
        // Entries that share a gif_url keep only the first one, so a response of three items with
        // two identical URLs caches two.
        builder.onSuccess { response ->
            val data = response?.list
                ?.distinctBy { it.gif_url }
            cacheData(data)
        }
        // On failure the error is only logged and the existing cache is left untouched.
        builder.onFailure { e ->
            Logger.e(e.toString())
        }
        // 将请求回调转发给 builder 中的处理
        return HttpRequests.post("/v3/im/emoji-list", params, object : SimpleApiCallback<GifEmotionList?>() {
            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onSuccess(result: GifEmotionList?) {
                builder.onSuccessFunc(result as GifEmotionList?)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }
        })
    }

    fun addGifEmotion(favorGifEmotion: FavorGifEmotionBean) {
        FavorGifEmotionManager.addData(favorGifEmotion)
    }

    fun deleteGifEmotion(id: Int?) {
        if (id == null) return
        // Removes only the first entry with a matching id; a null id, a null store or no match
        // does nothing.
        FavorGifEmotionManager.allData
            ?.firstOrNull { favorGifEmotion -> favorGifEmotion.id == id }
            ?.let { favorGifEmotion ->
                FavorGifEmotionManager.deleteData(favorGifEmotion)
            }
    }

    fun isContainsGifEmotion(gifUrl: String?): Boolean {
        // A null URL is reported as already contained.
        if (gifUrl == null) return true
        return FavorGifEmotionManager.allData
            ?.firstOrNull { favorGifEmotion -> (favorGifEmotion?.gif_url == gifUrl) } != null
    }
}
