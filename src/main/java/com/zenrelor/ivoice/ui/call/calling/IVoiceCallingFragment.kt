/*
 * Drives the screen shown during a voice call: it binds the view model's live data to labels,
 * icons and dialogs, and forwards taps to the view model or to LinphoneCallManager. The view model
 * owns the call data. The fragment only observes it and reacts, finishing the page on missing
 * data, errors or end-of-call events. The proximity sensor and a proximity wake lock turn the
 * screen off while the phone is held close. Both are set up in onCreate, registered from initView
 * and torn down by unregisterSensor when the call ends, a blocking dialog appears or the fragment
 * is destroyed.
 */
package com.zenrelor.ivoice.ui.call.calling

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.linphone.LinphoneCallManager
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.widget.dialog.CallFinishInfoDialog
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil

import glide.GlideImageRequest
import logging.Logger
import app.support.CsChatManager
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.ext.observeResult

@Route(path = "/ivoice/call/calling")
class IVoiceCallingFragment : IVoiceBaseFragment<IVoiceCallingModel>(), SensorEventListener {

    /**
     * The four system handles below are filled once in onCreate. unregisterSensor clears the wake
     * lock and power manager, so later sensor events no longer reach the lock.
     */
    private var sensorManager: SensorManager? = null
    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var proximitySensor: Sensor? = null

    /**
     * Opens a chat through CsChatManager with one tagging entry, then closes the page, so the call
     * screen never stays open after this choice.
     */
    private fun onBlacklistConfirm() {
        CsChatManager.instance.startChat(hashMapOf("客服入口" to "iVoice通话界面-运营商繁忙弹框"))
        finishPage()
    }


    override fun getLayoutId() = R.layout.ivoice_fragment_calling

    /**
     * The sensor manager must be read before the proximity sensor is looked up. If the device has
     * no proximity sensor, proximitySensor stays null and only FLAG_KEEP_SCREEN_ON governs the
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, this::class.java.simpleName)
    }

    /**
     * Releasing here covers the case where the page is torn down without a finish or balance event
     * having already released the lock.
     */
    override fun onDestroy() {
        unregisterSensor()
        super.onDestroy()
    }

    // Screen goes off while the proximity sensor reports the phone held close
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event yields a null distance, which is not 0f, so it falls to the release branch.
        val distance = event?.values?.get(0)
        // Only an exact 0 reading counts as near. For example, a reading of 5 releases a held
        // lock, and 0 acquires it.
        if (distance == 0f) {
            if (wakeLock?.isHeld != true) {
                // The timeout of 2 * 60 * 60 * 1000 = 7,200,000 ms caps how long the screen can
                // stay off if no far reading arrives. The isHeld check avoids acquiring the same
                // lock twice.
                wakeLock?.acquire(2 * 60 * 60 * 1000L)
            }
        } else {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Logger.d("accuracy => $accuracy")
    }

    /**
     * Safe to call repeatedly, as the finish and balance observers and onDestroy may all reach it.
     * After the first call, wakeLock is null, so the isHeld check and release are skipped.
     */
    private fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        wakeLock = null
        powerManager = null
    }

    /**
     * Uses SENSOR_DELAY_FASTEST so the screen reacts quickly when the phone is raised to the ear.
     * Nothing is registered when the device has no proximity sensor.
     */
    private fun registerSensor() {
        proximitySensor?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_FASTEST)
        }
    }

    override fun initArgs() {
        // The call manager is prepared before the view model reads the arguments, so anything the
        // arguments trigger finds it ready.
        LinphoneCallManager.instance.init(requireContext())
        viewModel.initFromBundle(arguments)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, R.color.black_001E32.getColor())
        BarUtil.setStatusBarLightIcons(activity)
        // requireView throws when no view exists yet, so this step depends on being called after
        // the view is created.
        BarUtil.addStatusBarPadding(activity, requireView().findViewById<SuperTextView>(R.id._tv_calling_network_tip))
    }

    /**
     * Observers are attached before the click handlers and the keypad, and the sensor is
     * registered last, once the screen is wired up.
     */
    override fun initView() {
        initObserve()
        initClickEvent()
        initKeypad()
        registerSensor()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key press by returning true, so the call cannot be left with back.
        // Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            // 不做任何操作，屏蔽返回事件
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initKeypad() {
        // The slot order must match numSymbol: slot i sends numSymbol[i]. For example, slot 9 is
        // the asterisk view and sends "*", and slot 10 sends "0". Reordering one array without the
        // other sends the wrong tone.
        val keys = arrayOfNulls<LinearLayout>(12)
        keys[0] = requireView().findViewById(R.id._lly_num_1)
        keys[1] = requireView().findViewById(R.id._lly_num_2)
        keys[2] = requireView().findViewById(R.id._lly_num_3)
        keys[3] = requireView().findViewById(R.id._lly_num_4)
        keys[4] = requireView().findViewById(R.id._lly_num_5)
        keys[5] = requireView().findViewById(R.id._lly_num_6)
        keys[6] = requireView().findViewById(R.id._lly_num_7)
        keys[7] = requireView().findViewById(R.id._lly_num_8)
        keys[8] = requireView().findViewById(R.id._lly_num_9)
        keys[9] = requireView().findViewById(R.id._lly_num_asterisk)
        keys[10] = requireView().findViewById(R.id._lly_num_0)
        keys[11] = requireView().findViewById(R.id._lly_num_pound_key)
        val numSymbol = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#")
        // A slot whose view is missing from the layout is null and gets no listener.
        keys.forEachIndexed { index, linearLayout ->
            linearLayout?.setOnClickListener {
                LinphoneCallManager.instance.sendDtmf(numSymbol[index])
            }
        }
    }

    private fun initClickEvent() {
        requireView().findViewById<ImageView>(R.id._iv_calling_button).clickWithTrigger {
            viewModel.endCurrentCall()
        }

        // Switching to keypad mode shows the digit pad and its state label and hides both function
        // groups. The hide label below reverses exactly these five visibilities.
        requireView().findViewById<ImageView>(R.id._iv_calling_keyboard_icon).clickWithTrigger {
            requireView().findViewById<TextView>(R.id._tv_calling_keyboard_hide)
                .visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id._number_point_layout)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id._tv_calling_keyboard_state).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id._group_top_function_info)
                .visibility = View.GONE
            requireView().findViewById<Group>(R.id._group_bottom_function_icon)
                .visibility = View.GONE
        }

        // The icon's isSelected flag is the only record of speaker state: selected means the
        // speaker is on. Each tap flips the flag, the image and the view model setting together.
        requireView().findViewById<ImageView>(R.id._iv_calling_audio_icon).clickWithTrigger {
            val audioIcon = requireView().findViewById<ImageView>(R.id._iv_calling_audio_icon)
            if (audioIcon.isSelected) {
                audioIcon.setImageResource(R.drawable.btn_hands_free_nor)
                audioIcon.isSelected = false
                viewModel.setSpeakerEnabled(false)
            } else {
                audioIcon.setImageResource(R.mipmap.ic_im_video_hf_selected)
                audioIcon.isSelected = true
                viewModel.setSpeakerEnabled(true)
            }
        }

        // Here selected means muted, so selecting the icon calls setMicEnabled(false), and
        // deselecting it turns the mic back on.
        requireView().findViewById<ImageView>(R.id._iv_calling_micro_icon).clickWithTrigger {
            val microIcon = requireView().findViewById<ImageView>(R.id._iv_calling_micro_icon)
            if (microIcon.isSelected) {
                microIcon.setImageResource(R.drawable.btn_microphone_off)
                microIcon.isSelected = false
                viewModel.setMicEnabled(true)
            } else {
                microIcon.setImageResource(R.mipmap.ic_im_video_mute_selected)
                microIcon.isSelected = true
                viewModel.setMicEnabled(false)
            }
        }

        requireView().findViewById<TextView>(R.id._tv_calling_keyboard_hide).clickWithTrigger {
            requireView().findViewById<RelativeLayout>(R.id._number_point_layout)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id._tv_calling_keyboard_hide)
                .visibility = View.GONE
            requireView().findViewById<TextView>(R.id._tv_calling_keyboard_state).visibility = View.GONE
            requireView().findViewById<Group>(R.id._group_top_function_info)
                .visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id._group_bottom_function_icon)
                .visibility = View.VISIBLE
        }

    }

    private fun initObserve() {
        // A null value, or SUCCESS with null data, closes the page, and SUCCESS with data is bound
        // into the view model. Statuses other than SUCCESS and ERROR are ignored.
        viewModel.callingInfo.observeResult(viewLifecycleOwner) {
            if (it != null) {
                if (it.status == Status.SUCCESS) {
                    val msg = it.message
                    val data = it.data
                    if (data == null) {
                        finishPage()
                    } else {
                        viewModel.updateCallingInfo(data)
                    }
                }

                if (it.status == Status.ERROR) {
                    val content = it.message
                    val code = it.code
                    // A blacklist error keeps the page open until the user picks an option in the
                    // dialog. Any other error shows the message as a toast and closes the page.
                    if (code == "error_blacklist") {
                        showBlacklistDialog()
                    } else {
                        requireContext().showToast(content, 1)
                        finishPage()
                    }
                }
            } else {
                finishPage()
            }
        }

        viewModel.timeText.observeResult(viewLifecycleOwner) {
            // The same state text goes to both labels, so it stays visible whether or not the
            // keypad is showing.
            requireView().findViewById<TextView>(R.id._tv_calling_state).text = it
            requireView().findViewById<TextView>(R.id._tv_calling_keyboard_state).text = it
        }

        viewModel.noticeState.observeResult(viewLifecycleOwner) {
            // Only a pair whose first value is true ends the call. The second value is handed to
            // the summary dialog unchanged.
            if (it != null && it.first) {

                // The sensor is released first, so holding the phone close cannot turn the screen
                // off while the summary dialog is shown.
                unregisterSensor()

                // Type 1 marks an outgoing call and 2 an incoming one, and it selects which tip
                // text the dialog gets.
                val type = if (viewModel.outgoing) 1 else 2
                val tip = if (type == 1) {
                    viewModel.callerSid
                } else {
                    viewModel.callSid
                }
                val callInfo = viewModel.getCallFrom()
                val dialog = CallFinishInfoDialog(
                    requireActivity(),
                    tip,
                    type,
                    it.second,
                    callInfo
                )
                // The page closes only when the summary dialog is dismissed, not when the call
                // ends.
                dialog.setOnDismissListener { finishPage() }
                dialog.show()
            }
        }

        viewModel.closePage.observeResult(viewLifecycleOwner) {
            if (it == true) {
                finishPage()
            }
        }

        viewModel.hangupText.observeResult(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id._tv_calling_button_text).text = it
        }

        // This observer only ever shows the bottom icons. Hiding them happens only through the
        // keypad toggle.
        viewModel.hangupVisible.observeResult(viewLifecycleOwner) {
            if (it == true) {
                requireView().findViewById<Group>(R.id._group_bottom_function_icon).visibility =
                    View.VISIBLE
            }
        }

        viewModel.callFromText.observeResult(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id._tv_calling_phone).text = it
        }

        viewModel.price.observeResult(viewLifecycleOwner) {
            if (it != null) requireView().findViewById<TextView>(R.id._tv_calling_fee).text =
                R.string.ivoice_calling_min.getString(it)
        }
        viewModel.countryLogo.observeResult(viewLifecycleOwner) {
            if (it != null) GlideImageRequest
                .of(requireView().findViewById<ImageView>(R.id._tv_calling_fee_country)).forView(requireView().findViewById<ImageView>(R.id._tv_calling_fee_country))
                .forContext(requireContext())
                .load(it)
                .execute()
        }

        viewModel.freeMinutesText.observeResult(viewLifecycleOwner) {
            if (it != null) {
                // Free time is shown only when it is non-empty, not "00:00:00" and the current
                // price is not 0f. For example, "00:05:00" at price 0.5 is shown, while the same
                // time at price 0 clears the label. A null price is not equal to 0f, so it also
                // allows the text. A null freeMinutesText leaves the label unchanged.
                if (it.isNotEmpty() && viewModel.price.currentValue() != 0f && it != "00:00:00")
                    requireView().findViewById<TextView>(R.id._tv_calling_free).text =
                        R.string.ivoice_calling_freetime.getString(it)
                else
                    requireView().findViewById<TextView>(R.id._tv_calling_free).text = ""
            }
        }


        // Only a pair whose second value is true shows the dialog. The first value decides what
        // the negative button does.
        viewModel.limitState.observeResult(viewLifecycleOwner) { pair ->
            if (pair != null && pair.second) {

                // The dialog cannot be cancelled, so the user must pick top-up or later, and the
                // proximity lock is dropped so the screen stays on for that choice.
                unregisterSensor()

                AppAlertDialog.Builder(activity)
                    .setTitle(R.string.i_tip_text.getString())
                    .setMessage(R.string.ivoice_calling_no_ipoint.getString())
                    .setNegativeText(R.string.ivoice_calling_deal_late.getString())
                    .setPositiveText(R.string.ivoice_keypad_topup.getString())
                    .setCancelable(false)
                    .setPositiveListener {
                        navigateToFragmentWithActivity("/store/display", "/topup/frg")
                        trackEvent("商城_充值iPoint页_访问") { map ->
                            map["上一级页面"] = "iVoice来电页"
                        }
                        // Leaving for top-up always stops the call and closes the page after the
                        // navigation and the tracking event.
                        LinphoneCallManager.instance.hangup()
                        finishPage()
                    }
                    .setNegativeListener {
                        // When first is true, the call keeps running and the balance is reloaded.
                        // Otherwise the call is stopped and the page closes.
                        if (pair.first) {
                            viewModel.finishCallUi()
                        } else {
                            LinphoneCallManager.instance.hangup()
                            finishPage()
                        }
                    }
                    .create()
                    .show()
            }
        }

        viewModel.lowBalance.observeResult(viewLifecycleOwner) {
            // A null value hides the tip as well, because only an exact true shows it.
            if (it == true) {
                requireView().findViewById<SuperTextView>(R.id._tv_calling_network_tip).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<SuperTextView>(R.id._tv_calling_network_tip).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Both buttons end by closing the page: the positive one after starting the chat in
     * onBlacklistConfirm, the negative one directly.
     */
    private fun showBlacklistDialog() {
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.riskcontrol_notification.getString())
            .setMessage(R.string.riskcontrol_ivoice_blacklist.getString())
            .setPositiveText(R.string.riskcontrol_ivoice_blacklist_cs.getString())
            .setNegativeText(R.string.riskcontrol_next_time.getString())
            .setPositiveListener { onBlacklistConfirm() }
            .setNegativeListener { onBlacklistCancel() }
            .create()
            .show()
    }

    private fun onBlacklistCancel() {
        finishPage()
    }

}
