/*
 * Runs the chat input bar: the text box, the one send button that changes role, the emoji and GIF
 * search panel, the picture picker, the bottom action panel and hold-to-talk voice recording.
 * setup must run first, because it binds the views, attaches the text and focus listeners, builds
 * the actions and applies the theme, and most members are lateinit values that it fills. Actions
 * call back into showActionView to place their view in one shared frame that shows a single child
 * at a time, and isActionShowing and hideAllPanels read the same map. The send button acts on its
 * string tag, which the icon setters keep in step with the typed text, the selected pictures and
 * the recording state. A main-thread Handler delays panel and keyboard steps by 50 or 300 ms.
 */
package com.zenrelor.im.ui.message.delegate.input

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.zenrelor.common.bean.GifEmotionBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.input.KeyListenerEditText
import com.zenrelor.common.widget.viewgroup.TouchableFrameLayout
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMGifEmotSearchAdapter
import com.zenrelor.im.giphy.GifEmotionHttpHelper
import com.zenrelor.im.helper.AudioRecorderHelper
import com.zenrelor.im.ui.chat.common.TipTextSink
import com.zenrelor.im.ui.message.delegate.action.AudioCallAction
import com.zenrelor.im.ui.message.delegate.action.EmojiAction
import com.zenrelor.im.ui.message.delegate.action.IPointAction
import com.zenrelor.im.ui.message.delegate.action.LocationAction
import com.zenrelor.im.ui.message.delegate.action.NameCardAction
import com.zenrelor.im.ui.message.delegate.action.SendPictureAction
import com.zenrelor.im.ui.message.delegate.action.VideoCallAction
import com.zenrelor.im.ui.message.delegate.action.panel.BottomPanelAction
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.OnCategoryChangeListener
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.widget.refresh.DefaultRefreshFooterHorizontal
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal

import java.io.File
import java.util.Locale

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import app.AppHolder
import app.ui.action.ActionHandler
import app.ui.action.ContainerAction
import pub.devrel.easypermissions.AfterPermissionGranted
import app.common.listener.SessionConfig
import app.appsettings.MmkvStore
import text.InputReporter
import textutil.TextLengthUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ext.showKeyboard

/** 消息发送面板 */
class MsgInputPanel(
    val mContainer: SessionConfig,
    private val mView: ViewGroup,
    private val mViewGroupAudioExt: ViewGroup,
    private val mStopView: LottieAnimationView
) : ActionHandler, EasyPermissions.PermissionCallbacks, TipTextSink {

    /**
     * 底部添加區塊 面板
     */
    private lateinit var bottomPanelAction: BottomPanelAction

    /**
     * Picture picker action; its selection list reaches sendIconPic through the callback given in
     * initActions, and onActivityResult forwards activity results to it.
     */
    private lateinit var sendPicAction: SendPictureAction

    /**
     * Message text box; in GIF mode its text is also the search keyword.
     */
    private lateinit var etMsgInput: KeyListenerEditText
    /**
     * Emoji and GIF panel; switching it to category 2 puts the input into GIF search mode through
     * categoryChangeListener.
     */
    private lateinit var emojiAction: EmojiAction

    private lateinit var dividerBottomPanel: View
    private lateinit var vgLeftAction: LinearLayout
    private lateinit var rlyBottomInput: RelativeLayout
    private lateinit var llyMsgContainerInput: ViewGroup
    private lateinit var flyMsgSendBlue: FrameLayout
    private lateinit var flyLongPressVoice: FrameLayout
    private lateinit var tvPressToSpeak: TextView
    private lateinit var ivStopRecord: LottieAnimationView
    private lateinit var rlyRecordAudio: ViewGroup
    private lateinit var ivMsgIconSend: ImageView
    private lateinit var ivMsgAdd: ImageView
    private lateinit var ivEmoji: ImageView
    private lateinit var ivSendPic: ImageView
    /**
     * Created in initViewClickListeners, so it cannot be used before setup.
     */
    private lateinit var recorderHelper: AudioRecorderHelper
    private lateinit var ivExpandLeftAct: ImageView
    /**
     * These three stay null until initGifView runs; every GIF step uses safe calls, so before then
     * only the flags and the HTTP helper change.
     */
    private var gifContainerLayout: SmartRefreshHorizontal? = null
    private var gifRecyclerView: RecyclerView? = null
    private var gifLoadingView: LottieAnimationView? = null

    /**
     * Shared frame that holds every action's view; showActionView keeps one child visible, and
     * recording turns off touches on its children.
     */
    private lateinit var flyActionContainer: TouchableFrameLayout
    /** gif thumbnail */
    private var gifSearchAdapter: IMGifEmotSearchAdapter? = null

    /** 各按钮的actionView,一个action操作的视图为相同的 */
    private val actionViews: HashMap<ContainerAction, View> = HashMap()

    /** 输入框左侧动画 */
    private var focusState = false
    /**
     * Kept so that a new rotation can cancel one that is still running on the add icon.
     */
    private var rotateAnimator: ObjectAnimator? = null

    // ==================== States ====================
    private var showAddBtn = true
    private var showSendPicBtn = true
    /**
     * Set to true when recording starts and again after a cancelled recording; the add, emoji and
     * picture buttons ignore clicks while it is true.
     */
    var isInputLocked = false
    private var isDarkMode = false
    /**
     * True while the emoji button shows the emoji icon, so a click opens the panel; false while it
     * shows the keyboard icon, so a click calls resetInput.
     */
    private var isEmojiSelected = true
    /**
     * True in GIF search mode: edits start searches, and a key event on an empty box leaves the
     * mode.
     */
    private var isGifShown = false

    /**
     * The no-argument constructor binds to the looper of the thread that builds the panel; every
     * delayed UI step in this class goes through it.
     */
    private val handler = Handler()

    /**
     * Posted true when the box gains focus while the guide flag in MmkvStore is still unset.
     */
    val guideLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // ==================== Expand View Listener ====================
    private fun categoryChangeListener() = OnCategoryChangeListener { index ->
        if (index == 2) {
            // Category 2 turns the box into a GIF search field, hides the category tabs and
            // reopens the keyboard after 300 ms.
            setGifMode(true)
            emojiAction.setTabVisible(false)
            postRequestFocus(true)
        } else {
            // Any other category leaves GIF mode, closes the keyboard and shows the tabs again 300
            // ms later.
            setGifMode(false)
            hideKeyboard()
            handler.postDelayed({
                emojiAction.setTabVisible(true)
            }, 300)
        }
    }

    /**
     * Shown on the emoji button while the emoji panel is open, which lets the next tap return to
     * the keyboard.
     */
    private fun keyboardIconRes() =
        if (isDarkMode) R.mipmap.ic_im_msg_keyboard_grey else R.mipmap.ic_im_msg_keyboard_blue

    private fun emojiIconRes() =
        if (isDarkMode) R.mipmap.ic_im_emoji_white else R.mipmap.ic_im_emoji_blue

    /**
     * Built on first use; resetInput, searchGif and onDestroy share this one instance, so
     * clearAllDisposable reaches every search it started.
     */
    val gifEmotionHttpHelper by lazy {
        GifEmotionHttpHelper()
    }

    /**
     * 清空文本内容需要执行的操作
     */
    private fun resetInput() {
        // GIF requests are cleared first, and GIF mode is left before the text is cleared, so the
        // text watcher run by setText takes the non-GIF branch and starts no new search.
        gifEmotionHttpHelper.clearAllDisposable()
        setGifMode(false)
        setGifLoading(false)
        emojiAction.setContentVisible(true)
        etMsgInput.setText("")
        hideAllPanels()
        postRequestFocus(true)
    }

    /**
     * 图标旋转时的效果
     */
    private fun rotateAddIcon(isRotate: Boolean) {
        // Cancel existing animation
        rotateAnimator?.let { if (it.isRunning) it.cancel() }

        // Three cases: asked to rotate while the bottom panel is hidden gives 0→45 degrees; the
        // bottom panel showing gives 45→0 whatever isRotate is; otherwise nothing. hideAllPanels
        // relies on the second case by calling this only while the panel is visible.
        val animator = when {
            isRotate && !isActionShowing(bottomPanelAction) ->
                ObjectAnimator.ofFloat(ivMsgAdd, "rotation", 0F, 45F)
            isActionShowing(bottomPanelAction) ->
                ObjectAnimator.ofFloat(ivMsgAdd, "rotation", 45F, 0F)
            else -> null
        }
        rotateAnimator = animator
        animator?.start()
    }

    /**
     * The unfold icon appears only when the picker is about to open; toggleSendPic calls this
     * before show(), while isActionShowing is still false.
     */
    private fun updateSendPicIcon(isAnim: Boolean) {
        if (isAnim && !isActionShowing(sendPicAction)) {
            ivSendPic.setImageResource(
                if (isDarkMode) R.mipmap.im_ic_unfold_down_white
                else R.mipmap.im_ic_unfold_blue
            )
        } else {
            ivSendPic.setImageResource(
                if (isDarkMode) R.mipmap.im_ic_send_pic_white
                else R.mipmap.im_ic_send_pic_blue
            )
        }
    }

    // ==================== View Initialization ====================

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewClickListeners() {
        // Add button
        ivMsgAdd.clickWithTrigger {
            // A locked input ignores the tap; this lock is set by the recording listener below.
            if (isInputLocked) return@clickWithTrigger
            // Because showActionView waits 50 ms, the panel still reads as hidden here when the
            // icon is rotated to 45 degrees before show() is called.
            if (!isActionShowing(bottomPanelAction)) {
                hideKeyboard()
                rotateAddIcon(true)
                updateSendPicIcon(false)
                bottomPanelAction.show()
            } else {
                hideAllPanels()
                postRequestFocus(true)
            }
        }

        // Only collapses the left icons when focusState is true, because onInputFocusChanged
        // animates on a change of state alone.
        ivExpandLeftAct.clickWithTrigger { onInputFocusChanged(false) }

        // Emoji
        ivEmoji.clickWithTrigger {
            if (isInputLocked) return@clickWithTrigger
            trackEvent("iConnect_聊天页_gif表情_点击")
            // The true branch opens the emoji panel, which flips the flag through showActionView;
            // the false branch means the panel is open, and resetInput returns to plain text with
            // the keyboard.
            if (isEmojiSelected) {
                hideKeyboard()
                emojiAction.onClick()
            } else {
                resetInput()
            }
        }

        // Send picture
        ivSendPic.clickWithTrigger {
            if (isInputLocked) return@clickWithTrigger
            checkSendPicPermission()
        }

        // Send button
        flyMsgSendBlue.clickWithTrigger {
            trackEvent("iConnect_聊天页_发送按钮点击")
            // Tags come from setSendIcon "text", setKeyboardIcon "keyboard", setSendVoiceIcon
            // "sendVoice", setVoiceIcon "voice" and setSendPicIcon "sendPic"; else handles a null
            // tag before any setter has run.
            when (ivMsgIconSend.tag) {
                "text" -> {
                    sendText()
                    // Puts the text layout in view even if the voice layout was showing.
                    flyLongPressVoice.visibility = View.GONE
                    llyMsgContainerInput.visibility = View.VISIBLE
                    sendText()
                }
                "keyboard" -> {
                    // Leaves voice mode: panels close, the text box comes back with the voice
                    // icon, and the keyboard reopens after 300 ms.
                    hideAllPanels()
                    postRequestFocus(true)
                    showVoiceLayout(false)
                }
                "sendVoice" -> recorderHelper.finishRecord(false)
                "voice" -> checkSendAudioPermission()
                "sendPic" -> sendPicAction.sendSelectedFiles()
                else -> {
                    // The keyboard closes 300 ms later, after the permission check has run.
                    delayHideKeyboard()
                    checkSendAudioPermission()
                }
            }
        }

        // Voice recorder
        recorderHelper = AudioRecorderHelper(mContainer)
        // Gives the helper the hold-to-talk area and the outside overlays it drives while
        // recording.
        recorderHelper.initialize(flyLongPressVoice, mViewGroupAudioExt, mStopView)
        recorderHelper.setOnAudioStatusListener(object : AudioRecorderHelper.AudioStatusListener {
            // Recording locks the buttons and turns off touches in the action frame until the
            // record stops.
            override fun onStart() {
                isInputLocked = true
                flyActionContainer.setChildTouchable(false)
                flyActionContainer.isEnabled = false
            }
            // Returns to the voice layout with the keyboard tag and undoes the lock from onStart.
            override fun onRecordStop() = run {
                showVoiceLayout(true)
                setKeyboardIcon()
                isInputLocked = false
                flyActionContainer.setChildTouchable(true)
                flyActionContainer.isEnabled = true
            }
            // The file and its length become an audio message for the current session, sent
            // through the session's sender.
            override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
                val message = MessageBuilder.createAudioMessage(
                    mContainer.sessionId, mContainer.sessionType, audioFile, audioLength
                )
                mContainer.messageSender.sendMessage(message)
            }
            // The voice layout is shown first and its keyboard tag is then replaced with
            // "sendVoice", so the next send tap calls finishRecord(false); the lock and the
            // untouchable frame stay in place.
            override fun onPlayStop() = run {
                showVoiceLayout(true)
                setSendVoiceIcon()
                isInputLocked = true
                flyActionContainer.setChildTouchable(false)
                flyActionContainer.isEnabled = false
            }
            override fun onPlayStart() {}
        })
    }

    /**
     * Must run before any other init step, since they all use these views.
     */
    private fun initViews() {
        dividerBottomPanel = mView.findViewById(R.id._divider_bottom_panel)
        vgLeftAction = mView.findViewById(R.id._lly_action_left)
        etMsgInput = mView.findViewById(R.id.et_msg_input)
        ivMsgAdd = mView.findViewById(R.id.iv_msg_add)
        ivExpandLeftAct = mView.findViewById(R.id._iv_expand1)
        ivEmoji = mView.findViewById(R.id.iv_msg_emoji)
        ivSendPic = mView.findViewById(R.id.iv_pic_send)
        rlyBottomInput = mView.findViewById(R.id.rly_bottom_input)
        ivMsgIconSend = mView.findViewById(R.id.iv_msg_icon_white)
        flyMsgSendBlue = mView.findViewById(R.id.fly_msg_send_blue)
        flyLongPressVoice = mView.findViewById(R.id.fly_msg_container_voice)
        llyMsgContainerInput = mView.findViewById(R.id.lly_msg_container_input)
        tvPressToSpeak = mView.findViewById(R.id.tv_press_to_speak)
        ivStopRecord = mView.findViewById(R.id._iv_stop_record)
        rlyRecordAudio = mView.findViewById(R.id._rly_record_audio)

        flyActionContainer = mView.findViewById(R.id.fly_action_container)
        // The left area is 80 dp wide with the add button and 40 dp without; animateLeftActions
        // later changes this width.
        val layoutParams = vgLeftAction.layoutParams
        if (showAddBtn) {
            ivMsgAdd.visibility = View.VISIBLE
            layoutParams.width = 80f.dpToPx()
        } else {
            ivMsgAdd.visibility = View.GONE
            layoutParams.width = 40f.dpToPx()
        }
        vgLeftAction.layoutParams = layoutParams
    }

    /**
     * The annotation carries the same request code that is passed to EasyPermissions below.
     */
    @AfterPermissionGranted(REQUEST_CODE_AUDIO)
    fun checkSendAudioPermission() {
        // With permission, the voice layout is shown and panels and keyboard are closed; without
        // it, a request is made and the answer returns through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mView.context, *audioPermissions)) {
            showVoiceLayout(true)
            resetState()
        } else {
            // The cast needs the panel's view to carry an Activity context; any other context
            // throws ClassCastException here.
            EasyPermissions.requestPermissions(
                mView.context as Activity,
                R.string.i_permission_rejected_hint.getString(),
                REQUEST_CODE_AUDIO,
                *audioPermissions
            )
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PIC)
    fun checkSendPicPermission() {
        // With permission the picker toggles open or shut; otherwise the same request path as
        // audio runs, with REQUEST_CODE_PIC.
        if (EasyPermissions.hasPermissions(mView.context, *picPermissions)) {
            toggleSendPic()
        } else {
            EasyPermissions.requestPermissions(
                mView.context as Activity,
                R.string.i_permission_rejected_hint.getString(),
                REQUEST_CODE_PIC,
                *picPermissions
            )
        }
    }

    /**
     * Left empty: a grant does not repeat the action that asked for it.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    /**
     * Only this panel's two request codes are handled, and the settings dialog appears only when a
     * permission was permanently denied, because a plain denial can be asked again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_AUDIO ||
            requestCode == REQUEST_CODE_PIC) {
            if (EasyPermissions.somePermissionPermanentlyDenied(mView.context as Activity, perms)) {
                AppSettingsDialog.Builder(mView.context as Activity).build().show()
            }
        }
    }

    /**
     * The host must forward permission results here; EasyPermissions reports back to this object,
     * and the call and location actions get the same results for their own requests.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        videoCallAction.onRequestPermissionsResult(requestCode, permissions, grantResults)
        audioCallAction.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationAction.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Blank text is ignored; otherwise the voice layout closes, the box gets the text (its
     * watcher then gives the send tag), the cursor moves to its end and the keyboard opens.
     */
    override fun showTipText(text: CharSequence) = with(etMsgInput) {
        if (true == text.isNotBlank()) {
            showVoiceLayout(false)
            setText(text)
            setSelection(text.length)
            requestFocus()
            requestFocusAndShowKeyboard(true)
        }
    }

    /**
     * A null view is ignored; the layout work waits 50 ms while the scroll happens at once, so
     * code that reads isActionShowing right after show() still sees the old state.
     */
    override fun onExpandView(
        action: ContainerAction,
        view: View?,
        isShowInputViewGroup: Boolean,
        callback: (() -> Unit)?
    ) {
        if (null == view) return
        handler.postDelayed({
            // Decides whether the input row stays visible next to this action's view.
            if (isShowInputViewGroup) rlyBottomInput.visibility = View.VISIBLE
            else rlyBottomInput.visibility = View.GONE
            flyActionContainer.visibility = View.VISIBLE
            // Each action's view is added once and remembered, so showing it again only changes
            // visibility.
            if (!actionViews.containsKey(action)) {
                flyActionContainer.addView(view)
                actionViews[action] = view
            }

            // Children are matched by id, so each action view needs its own id; a child that
            // shares the id is left as it is.
            for (i in 0 until flyActionContainer.childCount) {
                val v = flyActionContainer.getChildAt(i)
                if (v.id == view.id) {
                    view.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }
            // The emoji panel puts the keyboard icon on the button and clears isEmojiSelected; any
            // other panel restores the emoji icon.
            if (emojiAction == action) {
                setEmojiIcon(keyboardIconRes(), false)
            } else {
                setEmojiIcon(emojiIconRes(), true)
            }
        }, 50)
        mContainer.messageSender.refreshMsgList()
    }

    /**
     * 用來重置狀態
     */
    fun resetState() {
        // GIF mode is left only when the box is blank, so a search that is being typed survives
        // the reset.
        if (etMsgInput.text.isNullOrBlank()) {
            setGifMode(false)
        }
        hideAllPanels()
        hideKeyboard()
    }

    // ==================== Gif Search ====================
    fun searchGif(keyword: String) {
        // A new keyword resets the GIF container and shows the spinner; repeating the same
        // keyword, as the callback in initGifView does with the current text, skips the spinner.
        if (!gifEmotionHttpHelper.isSameKeyword(keyword)) {
            gifContainerLayout?.finishLoadMore(false)
            gifContainerLayout?.resetNoMoreData()
            setGifLoading(true)
        } else {
            setGifLoading(false)
        }
        gifEmotionHttpHelper.searchGifs(keyword, object : GifEmotionHttpHelper.RequestCallback<List<GifEmotionBean>> {
            // On failure the spinner hides and a toast shows the server message, or the timeout
            // string when that message is null.
            override fun onFailed(msg: String?) {
                setGifLoading(false)
                gifContainerLayout?.finishLoadMore(false)
                AppHolder.context.showToast(
                    msg ?: R.string.request_timed_out.getString()
                )
            }
            // On success the list shows whether or not it has results; isAppend adds to the
            // current items, and otherwise the list is replaced, including with null.
            override fun onSuccess(data: List<GifEmotionBean>?, isAppend: Boolean) {
                gifContainerLayout?.visibility = View.VISIBLE
                setGifLoading(false)
                if (data.isNullOrEmptyList()) {
                    gifContainerLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    gifContainerLayout?.finishLoadMore()
                }
                if (isAppend) {
                    if (data != null) gifSearchAdapter?.addData(data.toMutableList())
                } else gifSearchAdapter?.setNewData(data)
            }
        })
    }

    // ==================== Activity Result ====================
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // pointAction is created in initActions, so the safe call only skips it before setup.
        sendPicAction.onActivityResult(requestCode, resultCode, data)
        pointAction?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stops the emoji panel and the recorder and clears pending GIF requests; call this once,
     * after setup.
     */
    fun onDestroy() {
        emojiAction.release()
        recorderHelper.release()
        gifEmotionHttpHelper.clearAllDisposable()
    }

    // ==================== Public API ====================
    fun isActionShowing(action: ContainerAction): Boolean {
        // False for any action whose view was never added; true only when both the shared frame
        // and that action's view are visible.
        if (!actionViews.containsKey(action)) return false
        return flyActionContainer.visibility == View.VISIBLE &&
                actionViews[action]?.visibility == View.VISIBLE
    }

    /**
     * Flags are stored first because initViews reads showAddBtn and initActions reads isDarkMode;
     * applyTheme runs last and sets the final colours and icons.
     */
    fun setup(isDarkMode: Boolean, showAddBtn: Boolean, showSendPicBtn: Boolean) {
        this.isDarkMode = isDarkMode
        this.showAddBtn = showAddBtn
        this.showSendPicBtn = showSendPicBtn
        initViews()
        initInputArea()
        initActions()
        initViewClickListeners()
        applyTheme()
    }

    /**
     * 初始化gif
     */
    fun initGifView(
        gifContainerLayout: SmartRefreshHorizontal,
        gifLoadingView: LottieAnimationView
    ) {
        // Call after setup, since the item click uses etMsgInput and resetInput.
        this.gifContainerLayout = gifContainerLayout
        gifRecyclerView = gifContainerLayout.findViewById(R.id._rcv_gif_emotion)
        this.gifLoadingView = gifLoadingView

        // The callback set on the container searches again with the current text when that text is
        // not blank, which searchGif treats as the same keyword.
        this.gifContainerLayout?.let {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(true)
            it.setEnableAutoLoadMore(true)
            it.setRefreshFooter(DefaultRefreshFooterHorizontal(mContainer.activity))
            it.setOnLoadMoreListener {
                etMsgInput.text?.let { text ->
                    if (text.isNotBlank()) searchGif(text.toString())
                }
            }
        }
        // Posted, so the container is hidden after the current main-thread work finishes.
        handler.post { this.gifContainerLayout?.visibility = View.GONE }

        // Horizontal list of GIF thumbnails.
        val layoutManager = LinearLayoutManager(mContainer.activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        gifRecyclerView?.layoutManager = layoutManager
        gifSearchAdapter = IMGifEmotSearchAdapter()
        gifRecyclerView?.adapter = gifSearchAdapter
        // Tapping a thumbnail sends that GIF as a custom message and then leaves GIF mode with an
        // empty box.
        gifSearchAdapter?.setOnItemClickListener { adapter, _, position ->
            sendGifEmotion(adapter.getItem(position) as GifEmotionBean)
            resetInput()
            etMsgInput.setText("")
        }
    }

    // ==================== Internal Helpers ====================

    /**
     * 隐藏所有展开的面板并重置相关图标
     */
    fun hideAllPanels() {
        // Icons are reset before the views are hidden, because isActionShowing needs those views
        // to still be visible.
        if (isActionShowing(bottomPanelAction)) rotateAddIcon(false)
        if (isActionShowing(sendPicAction)) updateSendPicIcon(false)
        // Hides every action view but leaves flyActionContainer visible.
        actionViews.forEach { (_, view) -> if (view.visibility == View.VISIBLE) view.visibility = View.GONE }

        // In GIF mode the panel stays in search mode with its emoji area shown; otherwise search
        // mode ends and the emoji icon comes back, so the next tap opens the panel.
        if (isGifShown) {
            /** 会话内 gif 显示 */
            emojiAction.setContentVisible(false)
            emojiAction.setPanelVisible(true)
        } else {
            /** 切换表情按钮 */
            emojiAction.setContentVisible(true)
            setEmojiIcon(emojiIconRes(), true)
        }
    }

    /**
     * 发送图片icon
     */
    fun setSendPicIcon() {
        // The tag makes the next send tap call sendPicAction.send().
        ivMsgIconSend.setImageResource(R.mipmap.ic_im_msg_send)
        ivMsgIconSend.tag = "sendPic"
    }

    /**
     * 发送语音
     */
    fun setSendVoiceIcon() {
        // The tag makes the next send tap call finishRecord(false).
        ivMsgIconSend.setImageResource(R.mipmap.ic_im_msg_send)
        ivMsgIconSend.tag = "sendVoice"
    }

    /**
     * 发送文字
     */
    fun sendText() {
        // The whole box is sent as it is; blank input sends nothing and leaves the box unchanged.
        val content = "${etMsgInput.text}"
        if (true == content.isBlank()) return

        val message = MessageBuilder.createTextMessage(
            mContainer.sessionId,
            mContainer.sessionType,
            content
        )

        mContainer.messageSender.sendMessage(message)
        // Clearing the box runs the text watcher, which puts the voice icon back.
        etMsgInput.setText("")
    }

    /**
     * 隐藏发送图片面板
     */
    fun hideSendPic() {
        // Does nothing unless the picker is open.
        if (isActionShowing(sendPicAction)) {
            sendPicAction.stop()
            hideAllPanels()
        }
    }

    /**
     * 按深色模式切换背景、文字与图标
     */
    fun applyTheme() = with(mView) {
        // Background colors
        dividerBottomPanel.setBackgroundResource(if (isDarkMode) R.color.black else R.color.bg_common_page)
        // The root view, the input row and both input shapes switch between the dark and light
        // resources.
        mView.setBackgroundResource(if (isDarkMode) R.color.grey_001E32 else R.color.bg_common_page)
        rlyBottomInput.setBackgroundResource(if (isDarkMode) R.color.grey_001E32 else R.color.white_1000)
        llyMsgContainerInput.setBackgroundResource(
            if (isDarkMode) R.drawable.shape_black_corner_10 else R.drawable.shape_grey_corner_10
        )
        flyLongPressVoice.setBackgroundResource(
            if (isDarkMode) R.drawable.shape_black_corner_10 else R.drawable.shape_grey_corner_10
        )

        // Text colors
        etMsgInput.setTextColor(
            (if (isDarkMode) R.color.white_1000 else R.color.black_151515).getColor()
        )
        // Hold-to-talk text follows the same colour as the input text.
        tvPressToSpeak.setTextColor(
            (if (isDarkMode) R.color.white_1000 else R.color.black_151515).getColor()
        )

        // Icons
        ivSendPic.setImageResource(
            if (isDarkMode) R.mipmap.im_ic_send_pic_white else R.mipmap.im_ic_send_pic_blue
        )
        // The stop-record view's background matches the input row.
        ivStopRecord.setBackgroundResource(
            if (isDarkMode) R.color.grey_001E32 else R.color.white_1000
        )
        // Sets only the icon, leaving isEmojiSelected as it was.
        ivEmoji.setImageResource(
            if (isDarkMode) R.mipmap.ic_im_emoji_white else R.mipmap.ic_im_emoji_blue
        )
    }

    /**
     * 输入框获取、失去焦点调整动画
     */
    fun animateLeftActions(isGetFocus: Boolean) {
        // Slides the add, picture and expand icons together.
        val viewList = listOf<View>(ivMsgAdd, ivSendPic,ivExpandLeftAct)
        // Stored before the animation starts, so onInputFocusChanged does not start the same
        // direction twice.
        focusState = isGetFocus
        // Example: 40 px add plus 40 px picture gives 80; the animation runs dx from 0 to 80 over
        // 360 ms.
        val transitionDx = ivMsgAdd.width.toFloat() + ivSendPic.width
        val valueAnimator = ValueAnimator.ofFloat(0f, transitionDx)
        valueAnimator.duration = 360
        valueAnimator.addUpdateListener { animation ->
            val dx = animation.animatedValue as Float
            viewList.forEach {
                // Gaining focus moves each icon from 0 to -80 px; losing it moves each from -80
                // back to 0.
                if (isGetFocus) {
                    it.translationX = -(dx / transitionDx) * transitionDx
                } else {
                    it.translationX = -(1 - dx / transitionDx) * transitionDx
                }
            }
            vgLeftAction.layoutParams = vgLeftAction.layoutParams.apply {
                // With 80: focus narrows the area from 80 to 40 px, and blur widens it from 40 to
                // 80 px.
                width = if (isGetFocus) (transitionDx - dx / 2).toInt() else (transitionDx / 2 + dx / 2).toInt()
            }
        }
        valueAnimator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initInputArea() {
        // Gaining focus collapses the left icons and closes panels, then either reopens the
        // keyboard after 300 ms or posts the guide when its flag is unset.
        etMsgInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onInputFocusChanged(hasFocus)
            if (hasFocus) {
                hideAllPanels()
                if (MmkvStore.getBoolean("app_guide_im_flag", false)) {
                    postRequestFocus(true)
                } else {
                    // 發送引導
                    guideLiveData.postAsync(true)
                }
            }
        }

        etMsgInput.addTextChangedListener(object : TextWatcher {
            // Kept from onTextChanged so the reporter gets the range of the last edit.
            var lastStart = 0
            var lastCount = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
            }

            override fun afterTextChanged(editable: Editable?) {
                // Blank text gives the voice tag; any other text gives the send tag and collapses
                // the left icons.
                if (null == editable
                    || true == editable.toString().isBlank()
                ) {
                    setVoiceIcon()
                } else{
                    setSendIcon()
                    onInputFocusChanged(true)
                }
                InputReporter.reportInput(mContainer.activity, editable, lastStart, lastCount)

                // The listener is removed so that these deletions do not run it again; one
                // character before the cursor is deleted each time until TextLengthUtils counts at
                // most 5000 or the cursor reaches 0. Example: a count of 5003 with the cursor at
                // the end removes the last three.
                var cursor: Int = etMsgInput.getSelectionEnd()
                etMsgInput.removeTextChangedListener(this)
                while (TextLengthUtils.getLength(editable.toString()) > 5000 && cursor > 0) {
                    editable?.delete(cursor - 1, cursor)
                    cursor--
                }

                // 按行数调整输入框高度
                if (etMsgInput.getLineCount() < 6) {
                    val tempHeight =
                        Math.max( 34f.dpToPx(),etMsgInput.getLineCount() * etMsgInput.getLineHeight())
                    etMsgInput.setHeight(tempHeight)
                } else {
                    etMsgInput.setHeight( 120f.dpToPx())
                }

                // The cursor goes back to where the trimming left it before the listener is
                // attached again.
                etMsgInput.setSelection(cursor)
                etMsgInput.addTextChangedListener(this)

                // Check @GIF command
                val text = editable?.toString()?.lowercase(Locale.ROOT)?.trim()
                // Typing "@gif", in any case and with spaces around it, clears the box and opens
                // GIF mode on category 2; the setText here runs this watcher again while
                // isGifShown is still false, so no search starts.
                if (text == "@GIF".lowercase(Locale.ROOT)) {
                    etMsgInput.setText("")
                    setGifMode(true)
                    emojiAction.setTabVisible(false)
                    emojiAction.expand(2) {
                        postRequestFocus(true)
                    }
                } else if (isGifShown) {
                    // Search gif as user types
                    gifContainerLayout?.visibility = View.VISIBLE
                    searchGif(etMsgInput.text.toString())
                }
            }
        })

        // When the box is already empty in GIF mode, any key event leaves GIF mode through
        // resetInput.
        etMsgInput.setOnEventListener(object : KeyListenerEditText.OnEventListener{
            override fun onEvent(editable: Editable?, event: KeyEvent) {
                if (etMsgInput.text?.length == 0 && isGifShown) {
                    resetInput()
                }
            }
        })
    }

    /**
     * Builds every action; the point action goes into the bottom panel only for one-to-one
     * sessions, and items reach the panel in the order added.
     */
    private fun initActions() {
        emojiAction = EmojiAction(mContainer)
        emojiAction.mOnCategoryChangeListener = categoryChangeListener()
        emojiAction.attach(mView, this, isDarkMode)

        sendPicAction = SendPictureAction(mContainer)
        // The picker reports its current selection through this lambda, which updates the send
        // button.
        sendPicAction.attach(mView, this, { sendIconPic(it) }, isDarkMode)

        videoCallAction = VideoCallAction(mContainer)
        audioCallAction = AudioCallAction(mContainer)
        pointAction = IPointAction(mContainer)
        val nameCardAction = NameCardAction(mContainer)
        locationAction = LocationAction(mContainer)

        val items = ArrayList<Any>()
        items.add(videoCallAction)
        items.add(audioCallAction)
        if (mContainer.sessionType == SessionTypeEnum.P2P) {
            items.add(pointAction!!)
        }
        items.add(nameCardAction)
        items.add(locationAction)

        bottomPanelAction = BottomPanelAction(mContainer)
        bottomPanelAction.setItems(items)
        // Registers this panel as the handler, so the bottom panel's show() arrives in
        // showActionView.
        bottomPanelAction.setMOnExpandViewListener(this)
    }

    /**
     * Opening closes the keyboard, shows the unfold icon, turns the add icon back and then shows
     * and expands the picker; closing hides it, resets panels and reopens the keyboard after 300
     * ms.
     */
    private fun toggleSendPic() {
        if (!isActionShowing(sendPicAction)) {
            hideKeyboard()
            updateSendPicIcon(true)
            rotateAddIcon(false)
            sendPicAction.start()
            sendPicAction.onClick()
        } else {
            sendPicAction.stop()
            hideAllPanels()
            postRequestFocus(true)
        }
    }

    /**
     * Built for every session type in initActions, though only shown in the panel for one-to-one
     * sessions.
     */
    private var pointAction: IPointAction? = null
    lateinit var audioCallAction: AudioCallAction
    lateinit var videoCallAction: VideoCallAction
    lateinit var locationAction: LocationAction

    /**
     * In GIF mode the list appears only if results exist, the box becomes a single-line search
     * field, and the panel goes into search mode.
     */
    private fun setGifMode(isShow: Boolean) {
        isGifShown = isShow
        if (isShow) {
            if (!(gifSearchAdapter?.data).isNullOrEmptyList()) gifContainerLayout?.visibility = View.VISIBLE
            etMsgInput.hint = R.string.im_search_gif.getString()
            etMsgInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
            etMsgInput.setSingleLine(true)
            emojiAction.setContentVisible(false)
        } else {
            gifContainerLayout?.visibility = View.GONE
            etMsgInput.hint = R.string.im_chat_input.getString()
            etMsgInput.imeOptions = EditorInfo.IME_NULL
            etMsgInput.setSingleLine(false)
            if (etMsgInput.lineCount < 6) {
                val tempHeight = Math.max(34f.dpToPx(),
                    etMsgInput.lineCount * etMsgInput.lineHeight
                )
                etMsgInput.height = tempHeight
            } else {
                etMsgInput.height = 120f.dpToPx()
            }
        }
    }

    /**
     * Animates only on a real change, and only when the add button exists; without it the left
     * area stays 40 dp.
     */
    private fun onInputFocusChanged(isGetFocus: Boolean) {
        if (isGetFocus != focusState && showAddBtn) {
            animateLeftActions(isGetFocus)
        }
    }

    /**
     * The tag makes the next send tap leave voice mode.
     */
    private fun setKeyboardIcon() {
        ivMsgIconSend.setImageResource(R.mipmap.ic_im_msg_keyboard)
        ivMsgIconSend.tag = "keyboard"
    }

    /**
     * The tag makes the next send tap check audio permission and open the voice layout.
     */
    private fun setVoiceIcon() {
        ivMsgIconSend.setImageResource(R.mipmap.ic_im_msg_voice)
        ivMsgIconSend.tag = "voice"
    }

    /**
     * The tag makes the next send tap send the typed text.
     */
    private fun setSendIcon() {
        ivMsgIconSend.setImageResource(R.mipmap.ic_im_msg_send)
        ivMsgIconSend.tag = "text"
    }

    /**
     * 按所选图片切换发送按钮图标
     */
    private fun sendIconPic(list: List<*>?) {
        // An empty selection puts back the voice or text tag based on the box; any selected item
        // gives the send-picture tag.
        if (list.isNullOrEmptyList()) {
            if(etMsgInput.text.isNullOrEmpty()){
                setVoiceIcon()
            }else{
                setSendIcon()
            }
        } else {
            setSendPicIcon()
        }
    }

    /**
     * Width and height are converted to Long; a null value stays null.
     */
    private fun sendGifEmotion(giphyData: GifEmotionBean) {
        val attachment = GifEmotionAttachment(
            giphyData.gif_url,
            giphyData.gif_thumb_url,
            giphyData.width?.toLong(),
            giphyData.height?.toLong()
        )
        val customMessage = MessageBuilder.createCustomMessage(
            mContainer.sessionId,
            mContainer.sessionType, attachment
        )
        mContainer.messageSender.sendMessage(customMessage)
    }

    /**
     * Keeps the icon and isEmojiSelected in step, which decides what the next emoji tap does.
     */
    private fun setEmojiIcon(resId: Int, isEmoji: Boolean) {
        ivEmoji.setImageResource(resId)
        isEmojiSelected = isEmoji
    }

    /**
     * The text container becomes INVISIBLE and keeps its space while the voice area shows;
     * returning sets the voice area GONE.
     */
    private fun showVoiceLayout(isShowVoiceLayout: Boolean) {
        if (isShowVoiceLayout) {
            flyLongPressVoice.visibility = View.VISIBLE
            llyMsgContainerInput.visibility = View.INVISIBLE
            setKeyboardIcon()
        } else{
            flyLongPressVoice.visibility = View.GONE
            llyMsgContainerInput.visibility = View.VISIBLE
            setVoiceIcon()
        }
    }

    /**
     * The false argument only shows the keyboard and scrolls, without asking for focus.
     */
    private fun requestFocusAndShowKeyboard(isRequestFocus: Boolean) {
        if (isRequestFocus) etMsgInput.requestFocus()
        mContainer.activity.showKeyboard(etMsgInput)
        mContainer.messageSender.refreshMsgList()
    }

    /**
     * Safe calls make this a no-op on the view before initGifView runs.
     */
    private fun setGifLoading(isShowing: Boolean) {
        if (isShowing) {
            gifLoadingView?.visibility = View.VISIBLE
            gifLoadingView?.playAnimation()
        } else{
            gifLoadingView?.visibility = View.GONE
            gifLoadingView?.pauseAnimation()
        }
    }

    private fun postRequestFocus(isRequestFocus: Boolean) {
        // Waits 300 ms before focusing and opening the keyboard.
        handler.postDelayed({ requestFocusAndShowKeyboard(isRequestFocus) }, 300)
    }

    /**
     * Clearing focus runs the box's focus listener with hasFocus false, which slides the left
     * icons back.
     */
    fun hideKeyboard() {
        mContainer.activity.hideKeyboard(etMsgInput)
        etMsgInput.clearFocus()
    }

    private fun delayHideKeyboard() {
        // Waits 300 ms before hiding the keyboard and clearing focus.
        handler.postDelayed({ hideKeyboard() }, 300)
    }

    /**
     * Asked for all at once in checkSendAudioPermission before the voice layout opens.
     */
    private val audioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Asked for all at once in checkSendPicPermission before the picker toggles.
     */
    private val picPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    companion object {
        // Passed to EasyPermissions and checked in onPermissionsDenied to tell the audio and
        // picture requests apart.
        private const val REQUEST_CODE_AUDIO = 17
        private const val REQUEST_CODE_PIC = 18
    }
}
