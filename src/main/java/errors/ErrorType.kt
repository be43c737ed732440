/*
 * The order of checks in fromThrowable matters: SocketTimeoutException is an IOException, so
 * testing it first keeps a timeout from becoming NO_NETWORK. A null throwable gives DEFAULT.
 */
package errors

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Why data could not be shown; LoadingLayoutView picks its texts and image from it.
 */
enum class ErrorType {
    DEFAULT,
    NO_NETWORK,
    TIMEOUT,
    NO_DOWNLOADS,
    EMPTY;

    companion object {
        /** A timeout is TIMEOUT, any other I/O failure NO_NETWORK, anything else DEFAULT. */
        @JvmStatic
        fun fromThrowable(throwable: Throwable?): ErrorType = when (throwable) {
            is SocketTimeoutException -> TIMEOUT
            is IOException -> NO_NETWORK
            else -> DEFAULT
        }
    }
}
