/*
 * Turns an exception from a network call into a numeric error code, first by its type and then by
 * substrings of its message. Route failures are judged by their last connect exception. The when
 * branches are tried in order, so subclasses must come before their parent types.
 */
package app.errors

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
     * Every non-IOException other than a route failure maps to 10000. IOExceptions map to a code grouped by family: 101xx
     * socket, 102xx DNS, 103xx TLS, 104xx service, 105xx protocol, 106xx interruption.
     */
    fun toErrorCode(originException: Exception): Int {
        // RouteException is not an IOException, so it is let through explicitly; anything else,
        // for example an IllegalStateException, returns 10000.
        if (originException !is IOException && originException !is RouteException) {
            return 10000
        }
        var exp: Throwable = originException
        if (exp is RouteException) {
            // originException still holds the route exception, so the fallback branch can tell
            // route failures apart.
            exp = exp.lastConnectException
        }
        when (exp) {
            is ConnectException -> {
                // ConnectException extends SocketException, so it is tested first; otherwise it
                // would yield 10100.
                return 10110
            }
            is SocketException -> {
                // Message checks are plain substring tests. A null message skips them and returns
                // the family's base code, here 10100.
                if (exp.message?.contains("port is out of range") == true) {
                    return 10101
                } else if (exp.message?.contains("exhausted proxy configurations") == true) {
                    return 10102
                }
                return 10100
            }
            is UnknownHostException -> {
                return 10200
            }
            is SSLHandshakeException -> {
                // Both SSLHandshakeException and SSLPeerUnverifiedException extend SSLException,
                // so they are matched before the 10300 branch.
                return 10310
            }
            is SSLPeerUnverifiedException -> {
                if (exp.message?.contains("not verified (no certificates)") == true) {
                    return 10321
                } else if (exp.message?.contains("Hostname") == true) {
                    return 10322
                }
                return 10320
            }
            is SSLException -> {
                return 10300
            }
            is UnknownServiceException -> {
                if (exp.message?.contains("CLEARTEXT communication not enabled for client") == true) {
                    return 10401
                } else if (exp.message?.contains("not permitted by network security policy") == true) {
                    return 10402
                } else if (exp.message?.contains("H2_PRIOR_KNOWLEDGE") == true) {
                    return 10403
                }
                return 10400
            }
            is ProtocolException -> {
                if (exp.message?.contains("Duplex connections") == true) {
                    return 10501
                } else if (exp.message?.contains("bytes but received") == true) {
                    return 10502
                } else if (exp.message?.contains("unexpected end of stream") == true) {
                    return 10503
                } else if (exp.message?.contains("many tunnel connections ") == true) {
                    return 10504
                }
                return 10500
            }
            is SocketTimeoutException -> {
                // SocketTimeoutException extends InterruptedIOException, which is why it is
                // matched ahead of the 10600 case.
                return 10610
            }
            is InterruptedIOException -> {
                return 10600
            }
            else -> {
                // A route failure whose last connect exception matched none of the cases above
                if (originException is RouteException) {
                    // Example: a RouteException whose last connect exception is a plain
                    // IOException lands here as 11000, not 10001.
                    return 11000
                }
                // For other IOExceptions the message decides. For example, "Canceled" gives 10002,
                // and no match gives 10001.
                if (exp.message?.contains("Canceled") == true) {
                    return 10002
                } else if (exp.message?.contains("throw with null exception") == true) {
                    return 10003
                } else if (exp.message?.contains("unexpected end of stream on") == true) {
                    return 10004
                }
                return 10001
            }
        }
    }

}
