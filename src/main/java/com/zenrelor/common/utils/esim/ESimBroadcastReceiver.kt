/*
 * Handles the result broadcast of an eSIM operation and turns it into callbacks, cleanup and logs.
 * It reacts only to the download, switch, delete and nickname actions, and only on Android P or
 * later. When the result is OK or ERROR it is final: the receiver calls the callback, unregisters
 * itself from `registeredContext` and finishes any activity it holds. A resolvable error instead
 * opens a host activity and starts the system resolution flow with the same `pendingIntent`, so
 * the follow-up result comes back to this same receiver. `pendingIntent` and `registeredContext`
 * must therefore be set before the first broadcast arrives, as `ESimManager.download` does.
 */
package com.zenrelor.common.utils.esim

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.euicc.EuiccManager
import androidx.fragment.app.FragmentActivity
import app.LogSwitch
import com.zenrelor.common.R
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.pages.activity.AppTranslateActivity
import logging.Logger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

class ESimBroadcastReceiver(private val callback: ESimReceiverCallback): BroadcastReceiver() {
    /**
     * Passed to `startResolutionActivity` so the retried operation reports back through the same
     * broadcast; it stays null unless the creator sets it.
     */
    var pendingIntent: PendingIntent? = null
    /**
     * The context this receiver was registered on, kept so the receiver can unregister itself
     * after a final outcome; if it is null, the receiver stays registered.
     */
    var registeredContext: Context? = null
    /**
     * Host activity received from `AppTranslateActivity` during resolution, kept so it is closed
     * once a final OK or ERROR result arrives.
     */
    private var activity: FragmentActivity? = null

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a missing action is ignored.
        val action = intent?.action ?: return
        if (action != "download_subscription" && action != "switch_to_subscription" && action != "delete_subscription" && action != "update_nickname") {
            return
        }

        // The EUICC APIs used below need API 28, so on older systems the broadcast is dropped
        // without logging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        val euiccService = context.getSystemService(Context.EUICC_SERVICE)
        val euiccManager = euiccService as EuiccManager

        // -1 marks an extra that is absent; the detail-logging block further down runs only when
        // `detailedCode` was actually sent.
        val detailedCode = intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, -1)
        val operationCode = intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_OPERATION_CODE, -1)
        val reasonCode = intent.getStringExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_SMDX_REASON_CODE)
        val subjectCode = intent.getStringExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_SMDX_SUBJECT_CODE)
        val errorCode = intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_ERROR_CODE, -1)

        // `resultCode` is the broadcast result set by the system when it fires the
        // `PendingIntent`; any other value skips straight to logging.
        when (resultCode) {
            EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                Logger.i("eSIM 处理成功")
                if (action == "download_subscription") {
                    // Reloads the cached profile list so the new iccid is found and `download`
                    // will not start it again.
                    ESimManager.getInstance().refresh()
                    // 刷新esim列表 & esim订单列表
                    val map = hashMapOf("notification_name" to "update_esim_order")
                    MogoFlutterBridge.instance?.sendEvent("notification", map)
                }
                callback.onSuccess()
                registeredContext?.unregisterReceiver(this)
                activity?.finish()
            }

            EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                Logger.i("eSIM 有错误需要用户处理，开启相关处理程序（比如 确认是否安装esim)")
                // Resolution needs an activity. The receiver stays registered here because the
                // resolution result is broadcast to it again.
                AppTranslateActivity.start(callback.getActivity()) { activity ->
                    this.activity = activity
                    // The original result intent must be handed back to the resolution activity;
                    // `pendingIntent` receives that outcome.
                    euiccManager.startResolutionActivity(activity, 121, intent, pendingIntent)
                }
            }

            EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> {
                Logger.i("eSIM 发生错误，程序已停止")
                callback.onError()

                // Only a failed download shows the user a toast; the other actions fail silently
                // apart from `onError`.
                if (action == "download_subscription") {
                    context.showToast(R.string.esim_download_failed.getString())
                }

                registeredContext?.unregisterReceiver(this)
                activity?.finish()
            }
        }

        Logger.i(
            "onReceive： " +
                    "resultCode: $resultCode, " +
                    "detailedCode: $detailedCode, " +
                    "operationCode: $operationCode, " +
                    "subjectCode: $subjectCode, " +
                    "reasonCode: $reasonCode, " +
                    "errorCode: $errorCode"
        )

        Logger.i("-------------------------------------------------")
        // Details are logged only when the system sent a detailed code. One specific operation
        // code is logged as an error, together with the subject and reason codes.
        if (detailedCode != -1) {
            if (operationCode == 10) {
                Logger.e("设备安装eSIM失败，错误码：$operationCode, subjectCode：$subjectCode, reasonCode: $reasonCode}")
            } else {
                Logger.i("设备安装eSIM失败，错误码：$errorCode, 详细信息：${getErrorMessage(detailedCode)}")
            }

            // The developer toast appears only when the log switch is on.
            if (LogSwitch.isDebugMode) {
                context.showToast(getErrorMessage(errorCode))
            }
        }
    }

    /**
     * Maps known detailed error codes to readable messages; any unlisted value, including the -1
     * default, gives an empty string.
     */
    private fun getErrorMessage(errorCode: Int): String {
        return when(errorCode){
            10000 -> "由于设备被运营商锁定，诸如下载/切换到另一个配置文件之类的操作失败"
            10001 -> "激活码无效。"
            10002 -> "确认码无效。"
            10003 -> "配置文件的载体与LPA不兼容"
            10004 -> "eUICC上没有更多空间可用于新配置文件。"
            10005 -> "等待操作完成时超时。"
            10006 -> "设备上的eUICC丢失或有缺陷"
            10007 -> "eUICC卡（硬件）版本与软件不兼容"
            10008 -> "设备中没有可用的SIM卡"
            10009 -> "无法将配置文件加载到eUICC卡上"
            10010 -> "由于配置文件规范规则，无法将配置文件加载到eUICC上。"
            10011 -> "地址丢失，例如SMDS / SMDP地址丢失"
            10012 -> "身份验证所需的证书无效或丢失"
            10013 -> "没有可用的个人资料。"
            10014 -> "无法建立连接"
            10015 -> "响应格式无效"
            10016 -> "该操作当前很忙，请稍后再试"
            else -> ""
        }
    }
}
