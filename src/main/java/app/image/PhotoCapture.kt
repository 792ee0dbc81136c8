/*
 * Starts the system camera with request code 1 and remembers where the photo will be written. Once
 * the result returns, the caller reads it through getCapturedUri or getCapturedFile and later
 * removes it with deleteCapture. On Android Q and later the target is a MediaStore entry under
 * Pictures/demoalbum; before Q it is a FileProvider uri for a path from MediaFileStore. The file
 * and uri live in the object, so a second takePhoto replaces the first one's references.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.storage.MediaFileStore
import com.zenrelor.mogosdk.util.storage.ImageMineType
import io.files.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 相机拍照
 */
object PhotoCapture {

    private var photoFile: File? = null //用来保持照片的File
    private var photoUri: Uri? = null //用来保持照片路径的Uri

    fun getCapturedUri():Uri?{
        return photoUri
    }


    fun getCapturedFile():File?{
        return photoFile
    }
    /**
     * 启动相机拍照并保存
     */
    fun takePhoto(activity: Activity) {
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //判断内存卡是否可用
        if (isExternalStorageMounted()) {
            val photoName =
                SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(
                    Date()
                ) + ".jpg"
            photoFile = File(MediaFileStore.imageFilePath(activity,photoName))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val imageType = ImageMineType.JPEG.mimeType
                val relativePath = Environment.DIRECTORY_PICTURES + "/" + "demoalbum"
                val sourceUri =  MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                photoUri = MediaFileStore.insertMediaEntry(activity, photoName, imageType, relativePath, sourceUri)
            } else {
                val authority = activity.packageName + ".file.provider"
                photoUri = FileProvider.getUriForFile(activity, authority, photoFile!!)

            }
            // Returning here starts no camera, so a null uri never leads to an activity result.
            if(photoUri == null){
                return
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        activity.startActivityForResult(openCameraIntent, 1)
    }

    //删除照片
    fun deleteCapture(context:Context) {
        // Below Q the photo is a plain file and is deleted directly; from Q on, its MediaStore row
        // is removed through the content resolver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FileUtils.delete(photoFile)
        }else{
            if(photoUri != null){
                try {
                    context.getContentResolver().delete(photoUri!!, null, null);
                } catch (e:Exception) {
                    e.printStackTrace();
                }
            }
        }
        photoFile = null
        photoUri = null
    }


    /**
     * 内存卡是否被挂在
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

}
