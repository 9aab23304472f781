/*
 * Loads logistics details for an order. The repository call runs on the IO dispatcher, and the
 * result is stamped with itemId and posted to expressDetailData; a null result posts true to error
 * instead. loading is set on the main thread around the call.
 */
package order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.repo.ExpressDetailRepo

/**
 * Desc 物流详情页请求接口ViewModel
 */
class ExpressDetailRequestViewModel: ViewModel() {

    val expressDetailData = MutableLiveData<ExpressDetailResponse>()
    val error = MutableLiveData<Boolean>(false)

    val repository: ExpressDetailRepo by lazy {
        ExpressDetailRepo()
    }

    val loading = MutableLiveData<Boolean>(false)

    fun requestExpressDetail(oid: String, itemId: String) {
        viewModelScope.launch {
            loading.value = true
            withContext(Dispatchers.IO) {
                // async is awaited immediately, so the request runs sequentially inside the IO
                // block.
                val expressDetailRet = async { repository.requestExpressDetail(oid) }
                if (null == expressDetailRet.await()) {
                    error.postValue(true)
                } else {
                    val respData = expressDetailRet.await()
                    if (null == respData) {
                        error.postValue(true)
                    } else {
                        // 给响应数据设置itemId
                        respData.itemId = itemId
                        // postValue delivers later on the main thread, so observers can see
                        // loading turn false before this data arrives.
                        expressDetailData.postValue(respData)
                    }
                }
            }
            loading.value = false
        }
    }
}
