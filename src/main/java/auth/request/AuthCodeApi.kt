/*
 * Builds, without sending, POST requests that send and verify auth codes, either by phone with a
 * method the caller chooses or by email with the method fixed to 3. Phone and email share one send
 * endpoint and one verify endpoint, so the requests differ only in their method and contact
 * fields.
 */
package auth.request

import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.request.PostRequest

object AuthCodeApi {
    fun sendCode(
        country_code: String,
        phone: String,
        type: Int,
        method: Int?
    ): PostRequest {
        val httpParams = HttpParams().apply {
            put("type", type.toString())
            // A null method is sent as the text "null", since toString is called on the nullable
            // value.
            put("method", method.toString())
            put("country_code","${country_code}".trim(*charArrayOf()))
            put("phone", phone)
        }
        return IFreeHttp.post("v3/auth/code/send"
        ).params(httpParams)
    }

    fun verifyCode(
        code: String,
        country_code: String,
        phone: String,
        type: Int,
        method: Int
        ): PostRequest {
        val httpParams = HttpParams().apply {
            put("type", type.toString())
            put("country_code","${country_code}".trim(*charArrayOf()))
            put("phone", phone)
            // Verification adds the user's code to the same type, contact and method fields that
            // the send request uses.
            put("verification_code", code)
            put("method", method.toString())
        }
        return IFreeHttp.post("v3/auth/code/verify"
        ).params(httpParams)
    }

    fun sendEmailCode(
        email: String,
        type: Int
    ): PostRequest {
        val httpParams = HttpParams().apply {
            put("type", type.toString())
            // Email requests fix method to 3 instead of taking it as a parameter.
            put("method", "3")
            put("email", email)
        }
        return IFreeHttp.post("v3/auth/code/send"
        ).params(httpParams)
    }

    fun verifyEmailCode(
        code: String,
        email: String,
        type: Int,
    ): PostRequest {
        val httpParams = HttpParams().apply {
            put("type", type.toString())
            put("email", email)
            put("verification_code", code)
            put("method", "3")
        }
        return IFreeHttp.post("v3/auth/code/verify"
        ).params(httpParams)
    }
}
