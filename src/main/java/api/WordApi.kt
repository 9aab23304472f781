/*
 * Declares the word bank's HTTP calls for Retrofit. Each suspend method issues a GET and returns
 * an ApiResult that holds either the BaseEntity-wrapped body or a CoroutineError. List calls page
 * with limit and last, detail calls take an id, and topic calls take a topicId.
 */
package api

import app.net.ApiResult
import com.alvetro.lib_coroutineretrofitadapter.CoroutineError
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.words.model.entity.GameConfig
import com.alvetro.library.words.model.entity.PersonPhraseListEntity
import com.alvetro.library.words.model.entity.PersonPhraseOverviewEntity
import com.alvetro.library.words.model.entity.PersonWordsListEntity
import com.alvetro.library.words.model.entity.PersonWordsOverviewEntity
import com.alvetro.library.words.model.entity.RelatedBooksEntity
import com.alvetro.library.words.model.entity.TopicOverviewEntity
import com.alvetro.library.words.model.entity.TopicWordsEntity
import com.alvetro.library.words.model.entity.WordDetailEntity
import com.alvetro.library.words.model.entity.WordsHomeEntity
import com.alvetro.library.words.model.entity.puschaseVipEntranceEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The word bank's calls: home, personal word and phrase lists, topics, word details and games.
 * Callers name some calls twice (wordList/fetchWordsList, getWordsHome/wordsHome, ...); both forms
 * reach the same path. Tabs (type): all, collected, notMastered.
 */
interface WordApi {
    /**
     * The path starts with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path the base URL carries.
     */
    @GET("/api/words/home")
    suspend fun getWordsHome(): ApiResult<BaseEntity<WordsHomeEntity>, CoroutineError>

    @GET("/api/words/home")
    suspend fun wordsHome(): ApiResult<BaseEntity<WordsHomeEntity>, CoroutineError>

    @GET("/api/words/vip/entrance")
    suspend fun getPurchaseVipEntrance(): ApiResult<BaseEntity<puschaseVipEntranceEntity>, CoroutineError>

    @GET("/api/words/overview")
    suspend fun overview(): ApiResult<BaseEntity<PersonWordsOverviewEntity>, CoroutineError>

    /**
     * Retrofit leaves a null query value out of the URL. wordList("collected", 20, null) requests
     * /api/words?type=collected&limit=20, and a non-null last is appended as a third parameter.
     */
    @GET("/api/words")
    suspend fun wordList(@Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<PersonWordsListEntity>, CoroutineError>

    @GET("/api/words")
    suspend fun fetchWordsList(@Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<PersonWordsListEntity>, CoroutineError>

    @GET("/api/wordsets/overview")
    suspend fun getPhraseOverview(): ApiResult<BaseEntity<PersonPhraseOverviewEntity>, CoroutineError>

    /**
     * Pages the same way as wordList but on /api/wordsets. limit is a non-null Int, so it is
     * always sent.
     */
    @GET("/api/wordsets")
    suspend fun getPhraseList(@Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<PersonPhraseListEntity>, CoroutineError>

    @GET("/api/wordsets")
    suspend fun getPersonPhraseList(@Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<PersonPhraseListEntity>, CoroutineError>

    /**
     * A null id is dropped from the query, so the request then goes out as a bare
     * /api/words/detail.
     */
    @GET("/api/words/detail")
    suspend fun fetchWordDetail(@Query("id") id: String?): ApiResult<BaseEntity<WordDetailEntity>, CoroutineError>

    @GET("/api/words/detail")
    suspend fun getWordDetail(@Query("id") id: String?): ApiResult<BaseEntity<WordDetailEntity>, CoroutineError>

    @GET("/api/words/related/books")
    suspend fun fetchRelatedBooks(@Query("id") id: String?): ApiResult<BaseEntity<RelatedBooksEntity>, CoroutineError>

    @GET("/api/words/games")
    suspend fun loadGameList(): ApiResult<BaseEntity<GameConfig>, CoroutineError>

    @GET("/api/words/games")
    suspend fun getGameConfig(): ApiResult<BaseEntity<GameConfig>, CoroutineError>

    /**
     * getOverview takes a topicId query, unlike overview(), which has no parameters and reads
     * /api/words/overview.
     */
    @GET("/api/topics/overview")
    suspend fun getOverview(@Query("topicId") topicId: String?): ApiResult<BaseEntity<TopicOverviewEntity>, CoroutineError>

    /**
     * Topic words take four query values in parameter order. With topicId "t1", type null, limit
     * 10 and last null, the request is /api/topics/words?topicId=t1&limit=10.
     */
    @GET("/api/topics/words")
    suspend fun getWords(@Query("topicId") topicId: String?, @Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<TopicWordsEntity>, CoroutineError>

    @GET("/api/topics/words")
    suspend fun fetchTopicWords(@Query("topicId") topicId: String?, @Query("type") type: String?, @Query("limit") limit: Int, @Query("last") last: String?): ApiResult<BaseEntity<TopicWordsEntity>, CoroutineError>
}
