/*
 * Launches a UCrop crop screen for the picture picker and writes results into a "Sandbox" folder
 * under the app's external files directory. The crop engine gets its options from
 * createCropOptions, which asks getOutputDir for the output path. It then attaches a Glide-backed
 * image loader so UCrop can show thumbnails and decode bitmaps, and finally opens the crop screen
 * so the result goes back to the calling fragment. The class is registered as a router service
 * under a fixed path, and context has to be assigned before a crop starts because the output
 * directory is resolved from it.
 */
package com.alvetro.library.module_camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvetro.library.common.arouter.CameraService
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import app.util5.ContextUtils

@Route(path = "/ggr_camera/cameraService")
class CameraManager : CameraService {

    /**
     * As a lateinit property, reading this before it is assigned throws
     * UninitializedPropertyAccessException, and getOutputDir reads it on every crop.
     */
    lateinit var context: Context

    override fun init(context: Context?) {}

    //图片裁剪
    private val cropFileEngine = object : CropFileEngine {
        // dataSource is handed unchanged to UCrop together with the source and destination, and
        // requestCode is the code the fragment will receive the crop result under.
        override fun onStartCrop(
            fragment: Fragment, srcUri: Uri, destinationUri: Uri,
            dataSource: java.util.ArrayList<String>, requestCode: Int
        ) {
            val options: UCrop.Options = createCropOptions()
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    // Glide.with refuses a destroyed activity, so loading stops here once the
                    // context is no longer alive.
                    if (!ContextUtils.isContextAlive(context)) {
                        return
                    }
                    // Preview images are always requested at a fixed 180 by 180 pixels, whatever
                    // size the view has.
                    Glide.with(context).load(url)
                        .override(180, 180)
                        .into(imageView)
                }

                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    // Decodes a bitmap no larger than maxWidth by maxHeight and hands it to UCrop
                    // through the callback rather than into a view.
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                call.onCall(resource)
                            }

                            // When the request is cleared, UCrop gets null through the same
                            // callback instead of a bitmap.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                call.onCall(null)
                            }
                        })
                }
            })
            // Passing both the activity and the fragment makes the result arrive in the fragment's
            // onActivityResult under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    private fun createCropOptions(): UCrop.Options {
        val options: UCrop.Options = UCrop.Options()
        options.setFreeStyleCropEnabled(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        //圆
        options.setCircleDimmedLayer(false)
        options.setCropOutputPathDir(getOutputDir())
        options.isCropDragSmoothToCenter(false)
        // GIF and WebP images bypass cropping and are also barred from it on the next line.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(true)
        options.isForbidSkipMultipleCrop(false)
        // Lets the user zoom the image up to 100 times its fitted size.
        options.setMaxScaleMultiplier(100f)
        options.setHideBottomControls(true)
        options.setToolbarTitle("裁剪")
        return options
    }

    private fun getOutputDir(): String {
        val outputDirTmp = context.getExternalFilesDir("")
        // If getExternalFilesDir returns null, the parent is null and File treats "Sandbox" as a
        // path relative to the process working directory.
        val outputDir = File(outputDirTmp?.absolutePath, "Sandbox")
        if (!outputDir.exists()) {
            // mkdirs also creates any missing parent folders.
            outputDir.mkdirs()
        }
        // The trailing separator is part of the returned value, giving a path such as
        // ".../files/Sandbox/".
        return outputDir.absolutePath + File.separator
    }
}
