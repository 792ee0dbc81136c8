/*
 * Wraps a result with its status, optional data, message and code. The factory functions build
 * success, error and loading values, and only error carries a code.
 */
package app.model

import com.zenrelor.mogosdk.ui.state.Status

data class Resource<T>(
    val status: Status, val data: T?, val message: String?, val code: String?
) {
    companion object Factory {
        fun <T> success(data: T? = null, message: String? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, message, null)
        }

        fun <T> error(msg: String?, code: String? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg, code)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }

}
