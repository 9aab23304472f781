package filter

// The log interceptor under the name the log filters (app.log2) import.
typealias LogInterceptor = interceptor.Interceptor
