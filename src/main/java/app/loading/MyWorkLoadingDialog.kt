package app.loading

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.magicprogresswidget.MagicProgressBar

/**
 * Loading dialog of a lesson that replays the child's own recording ("my work"): the default
 * loading animation over the progress bar (0–100, shown as a fraction).
 */
class MyWorkLoadingDialog(context: Context, private val mItemData: BookInfoTicket?) : LoadingDialogBase(context) {
    private lateinit var progressBar: MagicProgressBar

    override fun onCreate() {
        super.onCreate()
        setContentView(layoutInflater.inflate(LayoutIds.LOADING_PROGRESS, null))
        progressBar = findViewById(ViewIds.MAGIC_PROGRESS)!!
        findViewById<LottieAnimationView>(ViewIds.LOADING_ANIMATION).apply {
            setAnimation(AnimationRes.DEFAULT)
            playAnimation()
        }
    }

    override fun setProgress(progress: Float) {
        Handler(Looper.getMainLooper()).post { progressBar.setSmoothPercent(progress / 100.0f) }
    }

    override fun onLoadingDone() {
        dismiss()
    }
}
