/*
 * Drives an email verification screen: sendVerifyCode asks the server for a code and, only when
 * that succeeds, starts a 60-second countdown that rewrites countdownText once a second.
 * verifyEmail posts the email and code to the binding endpoint and, on success, marks the cached
 * user as email-authenticated. Each request pairs a CallbackBuilder of outcome lambdas with a
 * ViewModelCallback that forwards lifecycle events to them. Success is published as a success
 * Resource and failure as an error Resource with message and code, and every subscription goes
 * through addDisposable.
 */
package com.zenrelor.auth.view.verify

import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.model.Resource
import auth.request.AuthCodeApi
import app.live.util.LiveDataUtils

/**
 * 验证邮箱 ViewModel
 * 负责发送邮箱验证码和验证邮箱
 *
 * Email verification ViewModel
 * Responsible for sending email verification code and verifying email
 *
 * Email 인증 ViewModel
 * 이메일 발송 및 이메일 인증 담당
 */
class VerifyEmailViewModel : BaseViewModel() {

    /**
     * 倒计时文本 LiveData
     * 显示倒计时数字或倒计时结束后的提示文本
     *
     * Countdown text LiveData
     * Displays countdown numbers or the text shown after the countdown ends
     *
     * 카운트다운 텍스트 LiveData
     * 카운트다운 숫자 또는 종료 후 안내 텍스트 표시
     */
    val countdownText: MutableLiveData<String> = MutableLiveData<String>("60 s")

    /**
     * 倒计时结束或发送失败时为 true
     *
     * True once the countdown has finished or sending failed
     *
     * 카운트다운 종료 또는 발송 실패 시 true
     */
    var counting = false

    /**
     * 倒计时 Disposable
     *
     * Countdown Disposable
     *
     * 카운트다운 Disposable
     */
    private var countdownDisposable: Disposable? = null

    /**
     * 发送验证码结果
     * - LOADING: 发送成功，验证码已发送
     * - ERROR: 发送失败
     *
     * Send verification code result
     * - LOADING: Send success, code sent
     * - ERROR: Send failed
     *
     * 발송 결과
     * - LOADING: 발송 성공
     * - ERROR: 발송 실패
     */
    val sendCodeResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * 验证邮箱结果
     * - LOADING: 验证成功
     * - ERROR: 验证失败
     *
     * Verify email result
     * - LOADING: Verify success
     * - ERROR: Verify failed
     *
     * 인증 결과
     * - LOADING: 인증 성공
     * - ERROR: 인증 실패
     */
    val verifyResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * 启动倒计时
     * 60秒倒计时，结束后显示提示文本
     *
     * Start countdown
     * 60 seconds countdown, shows the end text afterwards
     *
     * 카운트다운 시작
     * 60초 카운트다운, 종료 후 안내 텍스트 표시
     */
    private fun startCountdown() {
        // A repeated send disposes the previous timer first, so two countdowns never write
        // countdownText at once.
        countdownDisposable?.let { removeDisposable(it); countdownDisposable = null }
        // Marks the countdown as running; it turns true again only on completion or a failed send.
        counting = false
        // With zero initial delay the first value arrives at once; take(61) passes ticks 0 to 60,
        // which map to 60 down to 0, so the text runs from "60 s" to "0 s" before completion
        // replaces it.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61L)
            .map { 60L - it }
            .doOnNext { LiveDataUtils.setValueSafely(countdownText, "$it s") }
            .doOnComplete {
                // Completion leaves the same state that a failed send sets in onFailure, so
                // counting reads the same way in both cases.
                counting = true
                LiveDataUtils.setValueSafely(countdownText, R.string.Emailauthentication_7.getString())
                // Clears the field so a later startCountdown has nothing left to dispose.
                countdownDisposable = null
            }
            .subscribe()
        // subscribe returns long before completion, so the field is still set here and the timer
        // joins the registered disposables.
        countdownDisposable?.let { addDisposable(it) }
    }

    /**
     * 发送邮箱验证码
     *
     * Send email verification code
     *
     * 이메일 인증 코드 발송
     */
    fun sendVerifyCode(email: String?) {
        // A null email sends nothing and leaves the countdown state untouched.
        email ?: return
        val callback = CallbackBuilder<Any>().apply {
            // The countdown starts only after the server accepts the request, not when
            // sendVerifyCode is called.
            onSuccess {
                startCountdown()
                LiveDataUtils.setValueSafely(sendCodeResult, Resource.success())
            }
            // A failure stops any running timer and shows the end text at once.
            onFailure {
                removeDisposable(countdownDisposable)
                countdownDisposable = null
                counting = true
                LiveDataUtils.setValueSafely(countdownText, R.string.Emailauthentication_7.getString())
                LiveDataUtils.setValueSafely(sendCodeResult, Resource.error(it.message, it.code))
            }
        }
        AuthCodeApi.sendEmailCode(email, 10).execute(object : ViewModelCallback<Any>(this) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            // Does not call super.onSuccess; the outcome is handled only by the builder's lambda.
            override fun onSuccess(t: Any) {
                callback.onSuccessFunc.invoke(t)
            }

            // super runs before the builder's handler, so the base callback sees the error first.
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }
        }).let { addDisposable(it) }
    }

    /**
     * 验证邮箱
     *
     * @param email      用户邮箱
     * @param verifyCode 验证码
     *
     * Verify email
     *
     * @param email      User email
     * @param verifyCode Verification code
     *
     * 이메일 인증
     *
     * @param email      사용자 이메일
     * @param verifyCode 인증 코드
     */
    fun verifyEmail(email: String, verifyCode: String) {
        val builder = CallbackBuilder<Any>()

        builder.run {
            // The flag is set only when a cached user exists, and the possibly null bean is still
            // passed to setUserInfo.
            onSuccess {
                LiveDataUtils.setValueSafely(verifyResult, Resource.success())
                val userBean: UserInfoBean? = UserManager.getUserInfoBean()
                userBean?.email_authentication = 1
                UserManager.setUserInfo(userBean)
            }

            onFailure {
                LiveDataUtils.setValueSafely(verifyResult, Resource.error(it.message, it.code))
            }
        }

        // A fixed method value plus the email and code form the body of the binding request.
        val params = HttpParams()
        params.run {
            put("method", "2")
            put("email", email)
            put("verification_code", verifyCode)
        }
        // Same forwarding as in sendVerifyCode: base callback first, then the builder's lambda,
        // except onSuccess, which skips super.
        val subscriber = object : ViewModelCallback<Any>(this) {

            override fun onStart() {
                super.onStart()
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(t: Any) {
                builder.onSuccessFunc.invoke(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc.invoke()
            }
        }
        // Registering the disposable ties the request to the same set as the countdown and the
        // code request.
        HttpRequests.post("v3/auth/binding", params, subscriber).let { addDisposable(it) }
    }
}
