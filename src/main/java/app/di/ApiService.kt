/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation from each method's verb annotation, path, query parameters and body. Instances
 * come from ServiceHub.getService, which passes the class on to ApiServiceManager. Two calling
 * styles sit side by side. Methods returning an RxJava Observable make their request each time
 * they are subscribed. Suspend functions run the request inside a coroutine and return either the
 * decoded body or an ApiResult typed with CoroutineError. Most payloads arrive wrapped in
 * BaseEntity, while the login and user calls decode UserInfoEntity directly. Several endpoints are
 * declared once in each style.
 */
package app.di

import app.net.ApiResult
import com.google.gson.JsonObject
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.disney.Album
import com.alvetro.library.coremodel.disney.AlbumData
import com.alvetro.library.coremodel.http.data.AlbumEntity
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookFilterEntity
import com.alvetro.library.coremodel.http.data.BookListEntity
import com.alvetro.library.coremodel.http.data.BookLoadingEntity
import com.alvetro.library.coremodel.http.data.BookProgress
import com.alvetro.library.coremodel.http.data.BookProgressPost
import com.alvetro.library.coremodel.http.data.BookSearchEntity
import com.alvetro.library.coremodel.http.data.BookWordEntity
import com.alvetro.library.coremodel.http.data.CardShareEntity
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse
import com.alvetro.library.coremodel.http.data.GmkInfoEntity
import com.alvetro.library.coremodel.http.data.HotEntity
import com.alvetro.library.coremodel.http.data.LevelDetailEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.LevelIntroEntity
import com.alvetro.library.coremodel.http.data.LevelsEntity
import com.alvetro.library.coremodel.http.data.MineFavoriteEntity
import com.alvetro.library.coremodel.http.data.MineHaveReadEntity
import com.alvetro.library.coremodel.http.data.MineReadingEntity
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderGifts
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity
import com.alvetro.library.coremodel.http.data.PopupEntity
import com.alvetro.library.coremodel.http.data.ReportList
import com.alvetro.library.coremodel.http.data.ScheduleDialogEntity
import com.alvetro.library.coremodel.http.data.SettingInfo
import com.alvetro.library.coremodel.http.data.SplashEntity
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.UserSettingEntity
import com.alvetro.library.coremodel.http.data.VideoProgressPost
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.http.data.WordProgressEntity
import com.alvetro.library.coremodel.http.data.WordsProgressEntity
import com.alvetro.library.coremodel.http.data.WorksEntityV2
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit resolves a path that starts with a slash against the host root of the base URL. A path
 * without one, such as api/splash or api/books, resolves under the base URL's own path. The two
 * forms reach the same address only when the base URL has no path segment.
 */
interface ApiService {

    @GET("api/splash")
    fun getSplash(): Observable<BaseEntity<SplashEntity>>

    @GET("api/home/popups")
    fun getPopups(): Observable<BaseEntity<PopupEntity>>

    @GET("api/hot")
    fun getHot(): Observable<BaseEntity<HotEntity>>

    @GET("api/books/filters")
    fun getBookFilters(): Observable<BaseEntity<BookFilterEntity>>

    /**
     * The level is a non-null String, so an empty one is still sent ("level="); Retrofit leaves a
     * null readStatus, theme or series out of the query.
     */
    @GET("api/books")
    fun getBooks(@Query("level") level: String,
                 @Query("readStatus") readStatus: String?,
                 @Query("theme") theme: String?,
                 @Query("series") series: String?,
                 @Query("page") page: Int,
                 @Query("limit") limit: Int): Observable<BaseEntity<BookListEntity>>

    /**
     * Sends the same request as postWechatUrl, but as an Observable and without the leading slash.
     * The map is written as the body by the converter registered on the Retrofit instance.
     */
    @POST("api/wechat/url")
    fun postWechatUrlSync(@Body body: Map<String, String>): Observable<BaseEntity<Void>>

    /**
     * Pages with the pageIndex and pageSize keys, whereas the book and favorite lists use page and
     * limit.
     */
    @GET("api/operation/premium")
    fun getPremiumAlbums(@Query("pageIndex") pageIndex: Int,
                         @Query("pageSize") pageSize: Int): Observable<BaseEntity<AlbumData>>


    /**
     * Uses the same path as postVideoProgress; only the body type differs, and both decode the
     * reply as BookProgress.
     */
    @POST("api/books/progress")
    fun postBookProgress(@Body body: BookProgressPost): Observable<BaseEntity<BookProgress>>

    /**
     * Retrofit sends a RequestBody exactly as the caller built it, content type included, without
     * passing it through a converter. The reply decodes straight to UserInfoEntity with no
     * BaseEntity wrapper, as it does for bindFlash, authUser and bindMobile.
     */
    @POST("/api/v2/user/flash")
    fun flashLogin(@Body body: RequestBody): Observable<UserInfoEntity>

    @POST("/api/v2/user/flash/bind")
    fun bindFlash(@Body body: RequestBody): Observable<UserInfoEntity>

    @POST("/api/user/auth")
    fun authUser(@Body body: RequestBody): Observable<UserInfoEntity>

    @POST("/api/user/auth")
    suspend fun authUserCoroutine(@Body body: RequestBody): ApiResult<UserInfoEntity, CoroutineError>

    /**
     * A suspend function that returns the body type directly throws from the call when the request
     * fails. A non-2xx status surfaces as Retrofit's HttpException and a transport failure as its
     * IOException, so callers need try/catch. getUserInfo sends the same GET as an Observable.
     */
    @GET("/api/user")
    suspend fun fetchUserInfo(): UserInfoEntity?

    @GET("/api/user")
    fun getUserInfo(): Observable<UserInfoEntity>

    @GET("/api/user/settings")
    suspend fun getUserSettings(): ApiResult<out BaseEntity<UserSettingEntity>, CoroutineError>

    /**
     * The mobile number and type travel as query parameters on a GET. The reply is read only for
     * its BaseEntity envelope, whose payload is typed Unit.
     */
    @GET("/api/user/sms")
    fun sendSms(
        @Query("mobile") mobile: String,
        @Query("type") type: String
    ): Observable<BaseEntity<Unit>>

    /**
     * Declares no body, so Retrofit supplies an empty one for the POST. Failures are thrown as
     * described for fetchUserInfo.
     */
    @POST("/api/user/guest")
    suspend fun createGuestUser(): UserInfoEntity?

    @POST("/api/user/mobile/bind")
    fun bindMobile(@Body body: RequestBody): Observable<UserInfoEntity>

    @GET("/api/user/sms/awareness")
    fun checkSmsAwareness(
        @Query("mobile") mobile: String,
        @Query("type") type: String
    ): Observable<BaseEntity<Unit>>

    /**
     * Both ids are non-null Strings, so each key is always present in the query, even when its
     * value is empty.
     */
    @GET("api/books/progress")
    fun getBookProgress(@Query("bookId") bookId: String,@Query("subLessonId") subLessonId: String): Observable<BaseEntity<BookProgress>>

    @GET("/api/books/loading")
    fun getBookLoading(@Query("bookId") bookId: String, @Query("subLessonId") subLessonId: String): Observable<BaseEntity<BookLoadingEntity>>

    /**
     * The argument named bookId is sent under the albumId query key.
     */
    @GET("/api/books/album")
    fun getBooksAlbum(@Query("albumId") bookId: String): Observable<BaseEntity<AlbumEntity>>

    @GET("/api/operation/books/album")
    fun getAlbum(@Query("albumId") albumId: String): Observable<BaseEntity<Album>>

    @POST("api/books/progress")
    fun postVideoProgress(@Body body: VideoProgressPost): Observable<BaseEntity<BookProgress>>

    /**
     * All three parameters are nullable, and a null value drops its key from the query entirely.
     */
    @GET("/api/books/detail")
    fun getBookDetail(@Query("bookId") bookId: String?, @Query("from") from: String?,
                      @Query("campaignId") campaignId: String?): Observable<BaseEntity<BookDetailEntity>>

    @GET("/api/books/mine/read")
    fun getMineHaveRead(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BaseEntity<MineHaveReadEntity>>

    @GET("/api/books/mine/favorite")
    fun getMineFavorites(@Query("page") page: Int, @Query("limit") limit: Int): Observable<BaseEntity<MineFavoriteEntity>>

    @POST("/api/books/mine/favorite")
    fun addFavorite(@Body body :Map<String,String>) :Observable<BaseEntity<Unit>>

    /**
     * Unlike addFavorite, which puts the id in a body map, this DELETE carries bookId as a query
     * parameter.
     */
    @DELETE("/api/books/mine/favorite")
    fun removeFavorite(@Query("bookId") bookId: String): Observable<BaseEntity<Unit>>

    /**
     * A List query parameter expands to one pair per element, so listOf("a", "b") gives
     * bookIds=a&bookIds=b, and an empty list sends no bookIds at all.
     */
    @GET("/api/books/mine/reading")
    fun getMineReading(@Query("bookIds") bookIds: List<String>): Observable<BaseEntity<MineReadingEntity>>

    @GET("/api/levels")
    fun getLevels(): Observable<BaseEntity<LevelsEntity>>

    /**
     * Returns the BaseEntity directly, so failures throw as they do for fetchUserInfo, while
     * postBabyGuide delivers its result as an ApiResult.
     */
    @POST("/api/babies")//宝宝建码
    suspend fun createBaby(@Body body :BabyParamEntity): BaseEntity<LevelEntity>

    @POST("/api/babies/guide")//引导建宝宝
    suspend fun postBabyGuide(@Body body :RequestBody): ApiResult<out BaseEntity<LevelEntity>, CoroutineError>

    @GET("/api/levels/intro")//级别简介
    suspend fun getLevelIntro(): BaseEntity<LevelIntroEntity>

    @GET("/api/books/word")//单词释义接口
    fun getBookWord(@Query("bookId") bookId: String?): Observable<BaseEntity<BookWordEntity>>

    @GET("api/levels/detail")//级别权益
    fun getLevelDetail(@Query("level") level: String): Observable<BaseEntity<LevelDetailEntity>>

    @PATCH("/api/babies")
    fun addBaby(@Body body :RequestBody) :Observable<BaseEntity<Unit>>

    @POST("/api/babies/switch")
    suspend fun switchBaby(@Body body :Map<String, @JvmSuppressWildcards Any>): ApiResult<out BaseEntity<Unit>, CoroutineError>

    @POST("/api/levels/switch")//切换级别
    fun switchLevel(@Body body :HashMap<String,String>) :Observable<BaseEntity<Unit>>

    /**
     * With Unit as the response type, Retrofit discards the reply body without decoding it, so the
     * subscriber only learns whether the call succeeded; startPaying works the same way.
     */
    @POST("/api/tracking/activate")//埋点激活
    fun activateTracking(@Body body :HashMap<String,String>) :Observable<Unit>

    @POST("/api/words/progress")
    fun postWordProgress(@Body body: WordProgressEntity): Observable<BaseEntity<WordsProgressEntity>>

    @GET("/api/card/share")
    fun getCardShare(): Observable<BaseEntity<CardShareEntity>>

    @GET("/api/vip")
    fun getVip(): Observable<BaseEntity<VipEntity>>

    /** Cancels the signed-in account (注销账号, the settings page). */
    @POST("/api/user/cancel")
    fun cancelAccount(): Observable<BaseEntity<Unit>>

    @GET("/api/vip")
    suspend fun getVipCoroutine(): ApiResult<out BaseEntity<VipEntity>, CoroutineError>

    @GET("/api/ggraggregation/achievement/works")
    suspend fun getWorks(@Query("page") page: Int, @Query("limit") limit: Int): ApiResult<out BaseEntity<WorksEntityV2>, CoroutineError>

    @GET
    @Streaming
    fun fetchUrl(@Url url: String): Observable<ResponseBody>

    @GET("/api/resource/package/base")
    fun getPackageBase(): Observable<BaseEntity<ArrayList<String>>>

    @POST("/api/wechat/url")
    suspend fun postWechatUrl(@Body body :Map<String,String>): ApiResult<out BaseEntity<Void>, CoroutineError>

    /**
     * The search criteria travel in a BookSearchEntity body on a POST, and the reply reuses
     * BookListEntity from getBooks.
     */
    @POST("/api/courseresouce/books/search")//搜索书籍
    fun searchBooks(@Body body : BookSearchEntity): Observable<BaseEntity<BookListEntity>>

    /**
     * The payload stays a Gson JsonObject, so callers read its fields by name, as they also do for
     * postBookShare, createCharge and exchangeRedeem.
     */
    @GET("/api/order")
    fun getOrder(@Query("id") id: String): Observable<BaseEntity<JsonObject>>

    @GET("/api/order/list")
    suspend fun getOrderList(): ApiResult<out BaseEntity<OrderListResponse>, CoroutineError>

    @GET("/api/order/detail")
    suspend fun getOrderDetail(@Query("oid") oid: String): ApiResult<out BaseEntity<OrderDetailResponse>, CoroutineError>

    @GET("/api/order/logistics/detail")
    suspend fun getLogisticsDetail(@Query("oid") oid: String): ApiResult<out BaseEntity<ExpressDetailResponse>, CoroutineError>

    @GET("/api/user/address")
    suspend fun getUserAddress(): ApiResult<out BaseEntity<UserAddressResponse>, CoroutineError>

    @GET("/api/user/hasgmk")
    suspend fun hasGmk(): ApiResult<out BaseEntity<GmkInfoEntity>, CoroutineError>

    @GET("/api/order/gifts")
    suspend fun getOrderGifts(@Query("oid") oid: String): ApiResult<out BaseEntity<OrderGifts>, CoroutineError>

    @POST("/api/books/share/callback")
    fun postBookShare(@Body body: HashMap<String,String>): Observable<BaseEntity<JsonObject>>

    @GET("/api/report/list")
    suspend fun getReportList(): ApiResult<out BaseEntity<ReportList>, CoroutineError>

    /**
     * A HashMap<String, Any> body can mix value types. HashMap is invariant, so no wildcard
     * appears in its JVM signature, which is why it needs no annotation, unlike the Map in
     * switchBaby.
     */
    @POST("/api/order/charge")
    fun createCharge(@Body body: HashMap<String, Any>): Observable<BaseEntity<JsonObject>>

    @GET("/api/redeem/detail")
    suspend fun getRedeemDetail(@Query("id") id: String): ApiResult<out BaseEntity<OrderRedeemResponse>, CoroutineError>

    @POST("/api/redeem/exchange")
    fun exchangeRedeem(@Body body: HashMap<String, String>): Observable<BaseEntity<JsonObject>>

    @POST("/api/order/charge/paying")
    fun startPaying(@Body body: HashMap<String, String>): Observable<Unit>

    @GET("/api/user/overview")
    suspend fun getParentCenter(): ApiResult<out BaseEntity<ParenterCenterEntity>, CoroutineError>

    @GET("/api/schedules/weekly/dialog")
    suspend fun getScheduleDialog(): ApiResult<out BaseEntity<ScheduleDialogEntity>, CoroutineError>

    /**
     * Sends a PATCH whose body is the given map, and reads the reply only for its BaseEntity
     * envelope.
     */
    @PATCH("/api/baby/score/standard")
    suspend fun getScheduleStandard(@Body body: Map<String, String>): ApiResult<out BaseEntity<Void>, CoroutineError>

    /**
     * Sends back as the PUT body the same UserAddressResponse type that getUserAddress returns.
     */
    @PUT("/api/order/address")
    suspend fun updateOrderAddress(@Body body: UserAddressResponse): ApiResult<out BaseEntity<Unit>, CoroutineError>

    @PUT("api/devices/tokens/push")
    fun updatePushToken(@Body body: Map<String, String>): Observable<Any>

    @POST("/api/books/share/times/callback")
    fun postShareCallback(): Observable<BaseEntity<Unit>>

    @GET("/api/settings")
    fun getSettings(): Observable<BaseEntity<SettingInfo>>

}
