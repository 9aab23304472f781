/*
 * Retrofit declarations for two purchase endpoints. Each returns an RxJava Observable that emits
 * the parsed BaseEntity wrapper.
 */
package purchase.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import io.reactivex.Observable

interface PurchaseApi {

    /**
     * The ordersId argument is sent as the sguId query parameter here, and as spuId in
     * getPurchasePage.
     */
    @GET("/api/purchase/common/payDetail")
    fun getPayDetail(
        @Query("sguId") ordersId: String
    ): Observable<BaseEntity<PurchaseDialogDetailEntity>>

    @GET("/api/purchase/common/purchasePage")
    fun getPurchasePage(
        @Query("spuId") ordersId: String
    ): Observable<BaseEntity<PurchaseDetailPageEntity>>

}
