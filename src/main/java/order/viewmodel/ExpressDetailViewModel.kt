/*
 * LiveData holder for a loading flag and an express detail response; it makes no requests itself.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse

class ExpressDetailViewModel : ViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val expressDetail: MutableLiveData<ExpressDetailResponse> = MutableLiveData()
}
