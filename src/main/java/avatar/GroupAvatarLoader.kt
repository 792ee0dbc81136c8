/*
 * Builds one square group-avatar bitmap from several avatar sources and shows it in an ImageView,
 * caching the result per team. The caller configures a Builder, builds a loader, sets avatars,
 * holder and team id, then calls into(). From there load() may reuse a cached team image;
 * otherwise it waits for the view to be measured and computeLayout() asks the layout strategy for
 * one rect per tile. loadAvatar() fetches each tile and posts a success or failure message to an
 * ImageLoadHandler. The listener then composites the tiles, displays them and, for a team, saves a
 * PNG and records it in TeamInfoCache.
 */
package avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.AppHolder
import app.collage.layout.DefaultLayoutStrategy
import app.collage.layout.LayoutStrategy
import glide.GlideImageRequest
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import app.image.BitmapUtils
import logging.Logger
import app.screen.PackageChecker
import app.storage.MediaFileStore
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlin.math.min
import com.zenrelor.mogosdk.ext.dpToPx

class GroupAvatarLoader(mBuilder: Builder) {
    private val builder: Builder = mBuilder.clone()
    private var imageView: ImageView? = null
    private var paint: Paint = Paint().apply { isAntiAlias = true }
    private var avatars: List<Any?>? = null
    private var rects: Array<RectF>? = null
    private var size: Int = 0
    private var holder: RecyclerView.ViewHolder? = null
    private var handler: ImageLoadHandler? = null
    private var teamId: String = ""

    /**
     * Receives the per-tile bitmaps once the handler has collected them all, and is the only place
     * that makes the holder recyclable again after load() locked it.
     */
    private val listener = object : ImageListener {

        override fun onBitmapsLoaded(bitmaps: Array<Bitmap?>) {
            val bitmap = composite(size, size, bitmaps)
            if (imageView != null) {
                if (teamId.isNotBlank()) {
                    GlideImageRequest.create().forContext(imageView!!.context)
                            .asBitmap().load(bitmap).execute<Bitmap> { result, _ ->
                                imageView!!.setImageBitmap(result)
                                // Team id, avatar count and file name are copied into locals
                                // before the background save, so a later setTeamId or setAvatars
                                // on this loader cannot change what gets recorded.
                                val curTeamId = teamId
                                val curTotal = avatars!!.size
                                val curFileName = "mogo_avatar_${teamId}.png"
                                Executors.newCachedThreadPool().submit {
                                    saveAvatar(bitmap, curFileName, curTeamId, curTotal)
                                }
                            }
                } else {
                    GlideImageRequest.of(imageView!!).forContext(imageView!!.context)
                            .load(bitmap).execute()
                }
            }
            holder?.setIsRecyclable(true)
        }
    }

    /**
     * Must run after the view has a size, because the tile rects, and so the Glide override sizes,
     * come from the view's smaller side.
     */
    private fun computeLayout() {
        val total = avatars!!.size

        size = min(imageView!!.width, imageView!!.height)

        // An unmeasured view falls back to a fixed 90dp square rather than laying out zero-sized
        // tiles.
        if (size == 0) {
            size = 90f.dpToPx()
        }
        // Pending messages from an earlier handler are dropped so tiles from a previous load
        // cannot reach the new listener.
        handler?.removeCallbacksAndMessages(null)
        handler = ImageLoadHandler(builder.placeholderBitmap(), total, listener)
        // The third argument is size / 16, for example 90 / 16 = 5 in integer division.
        rects = builder.strategy().computeRects(size, size, size / 16, total)
        rects?.forEachIndexed { i, rect ->
            val any = avatars!![i]
            loadAvatar(i, any, rect.width(), rect.height(), handler!!)
        }
    }

    /**
     * Loads one tile at the rect's size and reports it to the handler with the tile index in arg1;
     * tryCount limits error handling to a single fallback attempt.
     */
    private fun loadAvatar(i: Int, any: Any?, width: Float, height: Float, handler: Handler, tryCount: Int = 0) {
        try {
            // The builder's gap also serves as the corner radius of RoundedCornersTransformation,
            // applied after the shape chosen by scaleType.
            GlideImageRequest.create().forContext(imageView!!.context).asBitmap().placeholder(R.mipmap.ic_default_avatar_boy).override(width.toInt(), height.toInt())
                    .transforms(
                            when (builder.scaleType()) {
                                // scaleType 1 is circle, 2 rounded, 3 square, and any other value
                                // falls back to circle.
                                1 -> CircleCrop()
                                2 -> FitCenter()
                                3 -> CenterCrop()
                                else -> CircleCrop()
                            },
                            RoundedCornersTransformation(builder.gap(), 0, RoundedCornersTransformation.CornerType.ALL)).load(any).execute<Bitmap> { loaded, isError ->
                        if(isError) {
                            // Retry once with the error image before reporting a failure
                            if (tryCount == 0) {
                                loadAvatar(i, builder.errorRes(), width, height, handler, tryCount + 1)
                            } else {
                                // After the error image has also failed, the tile is reported as a
                                // failure with no bitmap.
                                handler.obtainMessage(ImageLoadHandler.whatError, i, -1, null).sendToTarget()
                            }
                        } else {
                            handler.obtainMessage(ImageLoadHandler.whatSuccess, i, -1, loaded).sendToTarget()
                        }
                    }
        } catch (e: IllegalArgumentException) {
            handler.obtainMessage(ImageLoadHandler.whatError, i, -1, null).sendToTarget()
            val message: Any = e
            if (message is String) {
                Logger.e(message)
            } else {
                Logger.e(e)
            }
        }
    }

    /**
     * A cached team image is used only when its recorded tile count equals the current avatar
     * count (0 when avatars is null) and its bitmap is present; otherwise the whole image is
     * rebuilt.
     */
    private fun load() {
        if (imageView == null) return

        if (teamId.isNotBlank()) {
            val pair = TeamInfoCache.getInstance().getAvatar(teamId)
            if (pair != null) {
                val tagSize = pair.first
                val bitmap = pair.second
                if (tagSize == avatars?.size ?: 0 && bitmap != null) {
                    GlideImageRequest.of(imageView!!).forContext(imageView!!.context).load(bitmap).execute()
                    return
                }
            }
        }

        // With no avatars, a single placeholder resource tile is drawn instead, so the layout
        // always gets at least one tile.
        if (avatars.isNullOrEmpty()) {
            avatars = arrayListOf(builder.placeholderRes())
        }

        // Keeps the RecyclerView from reusing the holder while tiles are still loading; the
        // listener turns this back on.
        holder?.setIsRecyclable(false)
        // A single framed, rounded avatar gets no gap; this writes to this loader's own copy of
        // the Builder, so other loaders built from the same Builder keep their gap.
        if (avatars?.size == 1 && builder.cornerRadius() > 0 && builder.border() > 0 && builder.gap() > 0) {
            builder.setGap(0)
        }

        // post() defers layout until after the view's next layout pass; if the size is still 0,
        // computeLayout falls back to 90dp.
        if (imageView!!.width == 0 || imageView!!.height == 0) {
            imageView!!.post {
                if (imageView!!.width == 0 || imageView!!.height == 0) {
                    Logger.e("获取到的宽高依然为0")
                }
                computeLayout()
            }
        } else {
            computeLayout()
        }
    }

    /**
     * Runs on a background thread: it shrinks the composite to 60 by 60, writes it as PNG, and
     * maps the team id to that file and tile count in TeamInfoCache.
     */
    private fun saveAvatar(bitmap: Bitmap, fileName: String, curTeamId: String, curTotal: Int) {
        val mc = BitmapUtils.compress(bitmap, 60, 60)
        val filePath = MediaFileStore.imageFilePath(imageView!!.context, fileName)
        MediaFileStore.saveBitmap(mc, filePath, Bitmap.CompressFormat.PNG)
        TeamInfoCache.getInstance().put(curTeamId, curTotal, filePath)
    }

    private fun composite(width: Int, height: Int, avatars: Array<Bitmap?>): Bitmap {
        // ARGB_8888 keeps an alpha channel.
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (PackageChecker.isDarkMode(AppHolder.context)) {
            canvas.drawColor(Color.TRANSPARENT)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        // Tiles are scaled and shifted to sit inside the border, for example width 90 and border 2
        // give scale 86/90 ≈ 0.956 and an offset of 2 on each axis.
        val scale: Float = (width * 1.0f - builder.border() * 2) / width
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(builder.border() * 1.0f, builder.border() * 1.0f)
        // i walks the bitmaps in step with the rects, so bitmap i is drawn into rect i.
        var i = 0
        rects?.forEachIndexed { _, rect ->
            try {
                // mapRect rewrites the stored rect in place, so the rects hold the inset
                // coordinates from here on.
                matrix.mapRect(rect)
                // A tile that failed to load is drawn with the builder's placeholder bitmap.
                if (avatars[i] == null) {
                    canvas.drawBitmap(builder.placeholderBitmap()!!, null, rect, null)
                } else {
                    canvas.drawBitmap(avatars[i]!!, null, rect, null)
                }
            } catch (e: Exception) {
                e.message
            }
            i++
        }
        if (builder.border() > 0) {
            paint.color = builder.borderColor()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = builder.border() * 1.0f
            // The stroke is inset by half the corner radius, for example radius 6 gives a
            // rectangle from 3 to size - 3 with 6-pixel corners.
            var clip = builder.cornerRadius() * 1.0f / 2
            canvas.drawRoundRect(clip, clip, size - clip, size - clip, builder.cornerRadius() * 1.0f, builder.cornerRadius() * 1.0f, paint)
        }
        return bitmap
    }

    /**
     * Starts loading; the avatars, holder and team id should be set before this call because
     * load() reads them at once.
     */
    fun into(view: ImageView) {
        this.imageView = view
        load()
    }

    fun setAvatars(avatars: List<Any?>?): GroupAvatarLoader {
        this.avatars = avatars
        return this
    }

    fun setAvatar(avatar: Any?): GroupAvatarLoader {
        return setAvatars(arrayListOf(avatar))
    }

    fun setHolder(holder: RecyclerView.ViewHolder): GroupAvatarLoader {
        this.holder = holder
        return this
    }

    fun setTeamId(teamId: String): GroupAvatarLoader {
        this.teamId = teamId
        return this
    }

    /**
     * Holds the drawing options shared by the loaders it builds, with defaults of a 2px border, 6
     * corner radius, 6 gap and circle tiles.
     */
    class Builder(context: Context) : Cloneable {

        private var defaultBitmap: Bitmap? = null
        /**
         * The context is held weakly, so the builder does not keep it alive.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        private var borderWidth = 2
        private var borderColor = Color.parseColor("#ff00ff")
        private var cornerRadius = 6
        private var gap = 6
        private var columns = 2

        /**
         * 头像裁剪类型
         */
        private var scaleType = 1
        /**
         * 占位图片
         */
        @DrawableRes
        private var placeholder: Int = R.mipmap.ic_default_avatar_boy
        /**
         * 出错时图片
         */
        @DrawableRes
        private var error: Int = placeholder
        /**
         * 布局策略
         */
        private var strategy: LayoutStrategy = DefaultLayoutStrategy()

        /**
         * Decodes the error resource, not the placeholder resource, and returns null once the
         * context has been collected.
         */
        fun placeholderBitmap(): Bitmap? {
            if (defaultBitmap == null) {
                val makePlaceholderDefaultBitmap = contextRef.get()?.let {
                    BitmapUtils.drawableToBitmap(
                        it,
                        errorRes()
                    )
                }
                return makePlaceholderDefaultBitmap
            }
            return defaultBitmap
        }

        fun setScaleType(scaleType: Int): Builder {
            this.scaleType = scaleType
            return this
        }


        fun setBorder(borderWidth: Int): Builder {
            this.borderWidth = borderWidth
            return this
        }

        /**
         * The value set here is the tile gap that loadAvatar also uses as the tile corner radius.
         */
        fun setGap(corner: Int): Builder {
            this.gap = corner
            return this
        }

        fun setRadius(cornerRadius: Int): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun setBorderColor(@ColorInt color: Int): Builder {
            this.borderColor = color
            return this
        }

        fun setPlaceholder(@DrawableRes placeHolder: Int): Builder {
            this.placeholder = placeHolder
            return this
        }

        fun setError(@DrawableRes placeHolder: Int): Builder {
            this.error = placeHolder
            return this
        }

        fun scaleType(): Int {
            return scaleType
        }

        fun border(): Int {
            return borderWidth
        }

        fun gap(): Int {
            return gap
        }

        fun cornerRadius(): Int {
            return cornerRadius
        }

        fun borderColor(): Int {
            return borderColor
        }

        fun strategy(): LayoutStrategy {
            return strategy
        }

        fun placeholderRes(): Int {
            return placeholder
        }

        fun errorRes(): Int {
            return error
        }

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Builder {
            return super.clone() as Builder
        }

        fun build(): GroupAvatarLoader {
            return GroupAvatarLoader(this)
        }
    }
}
