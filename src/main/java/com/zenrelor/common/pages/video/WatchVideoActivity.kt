/*
 * Full-screen guide video (route /common/guide_video). Extras: videoPath (URL or file path to play),
 * thumbPath (cover image URL) or thumbPathResId (cover drawable), and fromPath (the page that opened
 * it, reported as this page's name). The video plays in the CommonVideoPlayerStd of the layout and
 * follows the activity's pause/resume; back first leaves the player's full-screen mode.
 */
package com.zenrelor.common.pages.video

import android.view.View
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zenrelor.common.databinding.ActivityWatchVideoBinding
import com.zenrelor.mogosdk.ui.view.activity.BaseViewBindingActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

@Route(path = "/common/guide_video")
class WatchVideoActivity : BaseViewBindingActivity<BaseViewModel, ActivityWatchVideoBinding>() {

    private var videoPath: String? = null
    private var fromPath: String? = null
    private var thumbPathResId: Int = 0
    private var thumbPath: String? = null

    override fun initViewAndEvent() {
        videoPath = intent.getStringExtra("videoPath")
        fromPath = intent.getStringExtra("fromPath")
        thumbPathResId = intent.getIntExtra("thumbPathResId", 0)
        thumbPath = intent.getStringExtra("thumbPath")
        if (videoPath.isNullOrBlank()) {
            finish()
            return
        }
        binding.rlProgressbar.visibility = View.GONE
        val player = binding.VideoPlayer
        player.setUp(videoPath, "")
        val poster = player.posterImageView
        when {
            !thumbPath.isNullOrBlank() -> Glide.with(this).load(thumbPath).into(poster)
            thumbPathResId != 0 -> poster.setImageResource(thumbPathResId)
        }
        player.startVideo()
    }

    override fun getPageName(): String = fromPath ?: ""

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
