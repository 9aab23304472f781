package booknav

import account.AccountCenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleUseValue
import com.alvetro.library.coremodel.http.data.BookDetailEntity

/**
 * The book-detail page's settings of this app flavour: whether recorded works are shown
 * (recordEnabled), and the one-off request to bind a phone that follows a first finished recording
 * of a guest (bindPhoneResult).
 */
class FlavorViewModel : ViewModel() {

    val recordEnabled = MutableLiveData(true)

    val bindPhoneResult = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * Called with the previously shown detail (null on the first load) and the new one.
     */
    fun bindDetail(old: BookDetailEntity?, new: BookDetailEntity) {
        if (old != null && !old.isRecordComplete() && new.isRecordComplete() && AccountCenter.instance.isGuest) {
            bindPhoneResult.value = SingleUseValue(Unit)
        }
    }
}
