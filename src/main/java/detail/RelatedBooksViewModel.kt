package detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleUseValue
import com.alvetro.library.words.model.entity.RelatedBooksEntity

/**
 * Base of the word and phrase detail view models: the related books panel they open. The panel
 * (RelatedBooksFragment) shows [books]; [dialogEvent] carries the source tag that opens it.
 */
abstract class RelatedBooksViewModel : ViewModel() {
    val books = MutableLiveData<RelatedBooksEntity>()
    val dialogEvent = MutableLiveData<SingleUseValue<String>>()
    private val showing = MutableLiveData<Boolean>(false)

    abstract fun getSourceTag(): String

    fun relatedBooksShowing(): MutableLiveData<Boolean> = showing
}
