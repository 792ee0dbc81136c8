/*
 * Builds a UCrop request that writes the cropped JPEG into the app's external pictures directory,
 * then launches it from an activity. crop is the only public entry point. createCrop fixes the
 * aspect ratio, turns off free-style resizing, hides the bottom controls and sets a white toolbar
 * and status bar. The result comes back through the activity's onActivityResult under
 * UCrop.REQUEST_CROP.
 */
package app.image

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * 裁剪
 */
object ImageCropper {

    private fun createCrop(context:Context,sourceUri:Uri,aspectRatioX:Float,aspectRatioY:Float):UCrop{
        // 在sd卡当前应用的专属目录下，应用卸载后会删除该目录
        var obtainPhotoDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (obtainPhotoDir != null && !obtainPhotoDir.exists()) {
            obtainPhotoDir.mkdirs()
        }
        // The millisecond timestamp gives each crop its own output file, so earlier results are
        // not overwritten by later ones.
        val targetUri = Uri.fromFile(File(obtainPhotoDir, "avatar_" + System.currentTimeMillis() + ".jpg"))
        val crop: UCrop = UCrop.of(sourceUri, targetUri)

        val options: UCrop.Options = UCrop.Options()
        // 设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        //隐藏裁剪组件行,旋转 / 缩放都隐藏掉
        options.setHideBottomControls(true)

        // 设置工具栏颜色
        options.setToolbarColor(Color.WHITE);
        // 设置状态栏颜色
        options.setStatusBarColor(Color.WHITE);
        // 是否能调整裁剪框
        options.setFreeStyleCropEnabled(false);

        crop.withOptions(options)
        crop.withAspectRatio(aspectRatioX, aspectRatioY)
        return crop
    }

    fun crop(activity:AppCompatActivity,sourceUri: Uri,aspectRatioX:Float,aspectRatioY:Float){
        createCrop(activity,sourceUri,aspectRatioX,aspectRatioY).start(activity, UCrop.REQUEST_CROP)
    }
}
