/*
 * Handles a view intent whose URI carries appid and token query parameters, makes sure the user is
 * logged in, then asks AuthLoginViewModel for the app's auth info and returns the user's fields to
 * the caller when the login button is pressed. Control runs from onCreate, which checks the
 * parameters, to initViewAndEvent, which either calls login at once or opens /auth/main with
 * request code 170 and carries on in onActivityResult. The view model's result LiveData fills in
 * the app name, the logo and the userInfo that the button hands back. Missing parameters and
 * failed requests end with result code -2 and an "error" extra; a declined or abandoned login ends
 * with RESULT_CANCELED.
 */
package com.zenrelor.auth.view.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.UserInfo
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import glide.GlideImageRequest
import kotlinx.android.synthetic.main.profile_activity_auth_login.*
import app.AppHolder
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.showToast

class AuthLoginActivity : BaseActivity<AuthLoginViewModel>() {

    /**
     * Set only by a successful response, so until then the login button does nothing.
     */
    private var userInfo: UserInfo? = null

    private var appId: String? = null
    private var token: String? = null

    /**
     * appId and token are non-blank by the time this runs, because onCreate finishes the activity
     * when either is blank.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the login screen opened in initViewAndEvent
        if (requestCode == 170) {
            if (resultCode == Activity.RESULT_OK) {
                if (LoginManager.isLoggedIn()) {
                    viewModel.login(appId!!, token!!)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parameters are read only from a view intent with a data URI; any other launch leaves
        // both null and falls into the error branch below.
        if (Intent.ACTION_VIEW == intent.action &&
            intent.data != null
        ) {
            appId = intent.data?.getQueryParameter("appid")
            token = intent.data?.getQueryParameter("token")
        }
        // finish() here only marks the activity as finishing; super.onCreate still runs, and the
        // isFinishing guard in initViewAndEvent skips the rest of the setup.
        if (appId.isNullOrBlank() || token.isNullOrBlank()) {
            setResult(-2, Intent().apply {
                putExtra("error", "app id is empty")
            })
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_auth_login
    }

    override fun initViewAndEvent() {
        if (isFinishing) return
        // The non-null assertions hold because the isFinishing check above returns when either
        // value was blank.
        if (LoginManager.isLoggedIn()) {
            viewModel.login(appId!!, token!!)
        } else {
            navigateToActivity("/auth/main", this, 170)
        }
        _btn_login.clickWithTrigger {
            userInfo?.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("openid", openid)
                    putExtra("unionid", unionid)
                    putExtra("nickname", nickname)
                    putExtra("avatar", avatar)
                    putExtra("email", email)
                    putExtra("mobile", mobile)
                    putExtra("area_code", area_code)
                })
                finish()
            }
        }
        _iv_back.clickWithTrigger {
            onBackPressed()
        }
        viewModel.result.observeResult(this) {
            it?.apply {
                if (this.status == Status.SUCCESS) {
                    _tv_app_name.text = this.data?.app_name
                    userInfo = this.data?.user_info

                    GlideImageRequest.of(_iv_app_logo)
                        .forContext(this@AuthLoginActivity)
                        .roundCorners(10f.dpToPx())
                        .load(this.data?.app_icon)
                        .execute()

                }

                // A failed request shows the server message as a toast and ends with code -2, the
                // same code as the missing-parameter case.
                if (this.status == Status.ERROR) {
                    AppHolder.context.showToast(this.message)
                    setResult(-2, Intent().apply {
                        putExtra("error", "Request failed")
                    })
                    finish()
                }
            }
        }
    }

    companion object {

    }
}
