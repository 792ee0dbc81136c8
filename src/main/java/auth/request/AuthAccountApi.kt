/*
 * Builds, without sending, a POST request to the account-check endpoint. The public function
 * checks by email using method 2.
 */
package auth.request

import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.request.PostRequest

object AuthAccountApi {

    fun checkEmailAccount(
        email: String,
    ): PostRequest {
        return checkAccount(
            method = 2,
            email = email
        )
    }

    private fun checkAccount(
        method: Int,
        email: String? = null,
        countryCode: String? = null,
        phone: String? = null
    ): PostRequest {
        val httpParams = HttpParams(
            "method", method.toString()
        )
        // Method 1 sends country code and phone, method 2 sends email, and any other value throws
        // before a request is built.
        when(method) {
            1 -> {
                httpParams.put("country_code", countryCode)
                httpParams.put("phone", phone)
            }
            2 -> {
                httpParams.put("email", email)
            }
            else -> {
                throw RuntimeException("")
            }
        }
        return IFreeHttp.post("v3/auth/check-account").params(httpParams)

    }
}
