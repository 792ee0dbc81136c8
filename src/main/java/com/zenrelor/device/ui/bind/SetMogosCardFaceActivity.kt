/*
 * Shows a two-column grid of card faces for the ICCID passed in by routing, lets the user pick one
 * and saves the choice. initViewAndEvent needs a non-blank iccid, otherwise the activity finishes
 * before anything is wired. It sets up the toolbar save button, the adapter, the reload hook and
 * two LiveData observers, then starts the first load. The view model's cardFaceList drives the
 * loading view and fills the grid with the first face preselected. setCardFaceResult reports the
 * save and, on success, returns RESULT_OK and closes the screen.
 */
package com.zenrelor.device.ui.bind

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.device.R
import com.zenrelor.device.adapter.MogosCardFaceListAdapter
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import kotlinx.android.synthetic.main.device_activity_set_mogos_card_face.*
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.observeResult

@Route(path = "/device/mogos/set-face")
class SetMogosCardFaceActivity : BaseActivity<SetMogosCardFaceViewModel>() {

    // Filled from the "iccid" intent extra by the Autowired injector; a null or blank value makes
    // initViewAndEvent finish the activity at once.
    @JvmField
    @Autowired
    var iccid: String? = null

    override fun getLayoutId(): Int {
        return R.layout.device_activity_set_mogos_card_face
    }

    private lateinit var cardFaceListAdapter: MogosCardFaceListAdapter

    override fun initViewAndEvent() {

        // Returning here also skips the reload hook and the final load, so the iccid!! assertions
        // further down are only reached with a non-blank value.
        if (iccid.isNullOrBlank()) {
            finish()
            return
        }

        setTitle(R.string.profile_cardfront_title.getString())
        findViewById<TextView>(R.id.tv_toolbar_fun)?.run {
            setText(R.string.i_save)
            visibility = View.VISIBLE
            clickWithTrigger {
                trackEvent("绑定_卡面_保存")
                // Nothing is sent unless a position is chosen and getItem returns a face for it; a
                // negative position shows a toast instead.
                if(cardFaceListAdapter.getSelectedPosition() > -1) {
                    cardFaceListAdapter.getItem(cardFaceListAdapter.getSelectedPosition())?.run {
                        // iccid was checked at the start, so the empty-string fallback only
                        // satisfies the non-null parameter.
                        viewModel.setCardFace(iccid ?: "", face_code)
                    }
                } else {
                    this@SetMogosCardFaceActivity.showToast(R.string.device_set_card_empty_error)
                }
            }
        }

        // The save listener above captures this lateinit field but only reads it when clicked,
        // after this assignment has run.
        cardFaceListAdapter = MogosCardFaceListAdapter().apply {
            // 设置Grid布局管理器
            _rv_card_face.layoutManager = GridLayoutManager(this@SetMogosCardFaceActivity, 2)
            bindToRecyclerView(_rv_card_face)
            // The header is inflated with the grid's parent only for its layout params and is not
            // attached there (false), so the adapter alone places it above the faces.
            addHeaderView(
                layoutInflater.inflate(
                    R.layout.device_header_set_card_face,
                    _rv_card_face.parent as ViewGroup,
                    false
                )
            )

            setOnItemClickListener { _, _, position ->
                trackEvent("绑定_卡面_选择") { it["position"] = position }
                // Only the index is stored; nothing is sent until the toolbar save button is
                // pressed.
                cardFaceListAdapter.select(position)
            }
        }

        _loading_view.setOnReloadListener {
            // Retry after an error repeats the same GET with the ICCID checked at the start.
            viewModel.loadCardFaces(iccid!!)
        }

        viewModel.cardFaceList.observeResult(this) {
            // A null value is ignored, so the loading view keeps its current state.
            if (it == null) return@observeResult
            when (it.status) {
                Status.SUCCESS -> {
                    cardFaceListAdapter.run {
                        setNewData(it.data)
                        // Every successful load resets the choice to the first face, so a reload
                        // discards an earlier tap and save works without any tap.
                        select(0)
                    }
                    _loading_view.hideWithAnimation()
                } // 请求成功
                Status.ERROR -> {
                    this@SetMogosCardFaceActivity.showToast(it.message)
                    _loading_view.showError()
                } // 请求失败
                Status.LOADING -> {
                    _loading_view.showLoading()
                    //show loading
                }
            }
        }


        viewModel.setCardFaceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showTopSuccessAlert(
                        this@SetMogosCardFaceActivity,
                        R.string.device_set_card_success.getString()
                    )
                    // RESULT_OK tells the caller the face changed; the error branch keeps the
                    // screen open so the user can try again.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    showTopErrorAlert(
                        this@SetMogosCardFaceActivity,
                        it.message ?: R.string.request_error.getString()
                    )
                }
                else -> {
                }
            }
        }

        // First fetch; its loading, success and error states reach the cardFaceList observer
        // registered above.
        viewModel.loadCardFaces(iccid!!)
    }


    override fun getPageName(): String {
        return "绑定_选卡"
    }

}
