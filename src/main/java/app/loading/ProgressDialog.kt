/*
 * Loading dialog with a progress bar and a Lottie animation chosen from the book's sub-lesson
 * type. setProgress converts a 0 to 100 value into a fraction and applies it smoothly on the main
 * thread. onLoadingDone closes the dialog at once.
 */
package app.loading

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log.Logger
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.magicprogresswidget.MagicProgressBar

class ProgressDialog(context: Context, private val mItemData: BookInfoTicket?) : LoadingDialogBase(context) {
    lateinit var progressBar: MagicProgressBar

    companion object {}

    override fun onCreate() {
        super.onCreate()
        setContentView(layoutInflater.inflate(LayoutIds.LOADING_PROGRESS, null))

        // Throws if the layout lacks the progress bar view.
        progressBar = findViewById(ViewIds.MAGIC_PROGRESS)!!
    }

    override fun setProgress(progress: Float) {
        // For example, 50 becomes 0.5.
        val percent = progress / 100.0f
        Logger.warn("LoadingGameDialog", "setProgress percent:%s", percent)
        // Posting lets setProgress be called from any thread. A new handler is made on each call.
        Handler(Looper.getMainLooper()).post { applySmoothProgress(percent) }
    }

    override fun onLoadingDone() {
        dismiss()
    }

    private fun applySmoothProgress(progress: Float) {
        progressBar.setSmoothPercent(progress)
    }

    override fun show() {
        super.show()
        // A null ticket or sub-lesson makes every flag false, which gives the default animation.
        val isListen = this.mItemData?.subLesson?.isListen() == true
        val isPreview = this.mItemData?.subLesson?.isPreview() == true
        val isRecord = this.mItemData?.subLesson?.isRecord() == true
        val hasExercise = this.mItemData?.subLesson?.isExercise() == true
        val isWordGame = this.mItemData?.subLesson?.isWordGame() == true
        // Listen or preview wins over the other types, and otherwise record beats exercise and
        // word game. For example, a record sub-lesson that is also a preview still gets DEFAULT.
        val animationAssetName: Int = if (isListen || isPreview) {
            AnimationRes.DEFAULT
        } else {
            when {
                isRecord -> AnimationRes.RECORD
                hasExercise || isWordGame -> AnimationRes.EXERCISE
                else -> AnimationRes.DEFAULT
            }
        }
        // Looked up after super.show(), once the content view has been set in onCreate.
        val animation = findViewById<LottieAnimationView>(ViewIds.LOADING_ANIMATION)
        animation.setAnimation(animationAssetName)
        animation.playAnimation()
    }
}
