/*
 * Maps the exception from a failed network call to a numeric error code;
 * PerformanceReporter.reportApi reports this code in place of the HTTP status whenever an
 * exception is present. The hundreds place groups the exception family: 101xx socket, 102xx
 * unknown host, 103xx TLS, 104xx unknown service, 105xx protocol and 106xx interrupted. The last
 * digits then pick a cause by looking for a substring in the exception message.
 */
package app.di

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.connection.RouteException

object ErrorCodeMapper {
    /**
     * Anything that is neither an IOException nor a RouteException maps to 10000. A RouteException is judged by its last
     * connect exception instead of itself.
     */
    fun toErrorCode(originException: Exception): Int {
        if (originException !is IOException && originException !is RouteException) return 10000
        val isRouteException = originException is RouteException
        // A RouteException is replaced by its last connect exception, so a route failure caused by
        // a ConnectException yields 10110. Code 11000 applies only when that cause matches no
        // branch.
        val exception: Throwable = if (isRouteException) (originException as RouteException).lastConnectException else originException
        // A null message becomes an empty string, so every contains test fails and the family's
        // default code is used.
        val message = exception.message.orEmpty()
        // Branch order matters, because a subtype must be tested before its supertype.
        // ConnectException comes before SocketException, the two SSL subtypes come before
        // SSLException, and SocketTimeoutException (10610) comes before InterruptedIOException
        // (10600).
        return when (exception) {
            is ConnectException -> 10110
            is SocketException -> when {
                message.contains("port is out of range") -> 10101
                message.contains("exhausted proxy configurations") -> 10102
                else -> 10100
            }
            is UnknownHostException -> 10200
            is SSLHandshakeException -> 10310
            is SSLPeerUnverifiedException -> when {
                message.contains("not verified (no certificates)") -> 10321
                message.contains("Hostname") -> 10322
                else -> 10320
            }
            is SSLException -> 10300
            is UnknownServiceException -> when {
                message.contains("CLEARTEXT communication not enabled for client") -> 10401
                message.contains("not permitted by network security policy") -> 10402
                message.contains("H2_PRIOR_KNOWLEDGE") -> 10403
                else -> 10400
            }
            is ProtocolException -> when {
                message.contains("Duplex connections") -> 10501
                message.contains("bytes but received") -> 10502
                message.contains("unexpected end of stream") -> 10503
                message.contains("many tunnel connections ") -> 10504
                else -> 10500
            }
            is SocketTimeoutException -> 10610
            is InterruptedIOException -> 10600
            else -> when {
                isRouteException -> 11000
                else -> when {
                    // Reached by any IOException of another type. The message text then picks the
                    // code, with 10001 as the default.
                    message.contains("Canceled") -> 10002
                    message.contains("throw with null exception") -> 10003
                    message.contains("unexpected end of stream on") -> 10004
                    else -> 10001
                }
            }
        }
    }
}
