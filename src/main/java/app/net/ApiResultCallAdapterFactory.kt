package app.net

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts suspend Retrofit methods declared to return ApiResult<S, E>: Retrofit asks for a
 * Call<ApiResult<S, E>>, which ResultCallAdapterFactory makes from a Call<S> and the converter of
 * E for error bodies. Other return types are left to the next factory.
 */
class ApiResultCallAdapterFactory(private val errorHandler: ErrorHandler? = null) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) {
            return null
        }
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ResultCallAdapterFactory<Any, Any>(successType, errorBodyConverter, errorHandler)
    }
}
