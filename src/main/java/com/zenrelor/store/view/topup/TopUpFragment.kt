/*
 * Hosts two top-up panels in one container and switches between them with a single toggle label.
 * Only members whose member_status is 1 may stay; for everyone else onCreate finishes the
 * activity. On first lazy load the fragment registers for event bus updates, shows the online
 * panel and writes the iPoint balance, and each later UpdateIPointEvent rewrites that balance.
 * Each panel is created once through the router, added under a fixed tag, and afterwards only
 * shown or hidden. The card panel is also told through setActive whether it is current, kept in
 * step by selectMethod, onVisible and onInvisible.
 */
package com.zenrelor.store.view.topup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.hideFragment
import com.zenrelor.mogosdk.ext.removeFragment
import com.zenrelor.mogosdk.ext.showFragment
import com.zenrelor.mogosdk.ui.view.fragment.BaseLazyFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.view.topup.card.CardTopUpFragment
import com.zenrelor.store.view.topup.online.OnlineTopUpFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import com.zenrelor.common.ext.screenView
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/topup/frg")
class TopUpFragment : BaseLazyFragment<BaseViewModel>() {

    /** 充值方式，1：在线充值，2：卡充值*/
    private var selectedMethod = 0

    /**
     * Each panel is kept after it is first created, so switching back reuses it instead of routing
     * again; onCreate resets both to null.
     */
    private var onlineFragment: OnlineTopUpFragment? = null
    private var cardFragment: CardTopUpFragment? = null


    /**
     * Returns without doing anything when method equals the current value, so a repeated call
     * never adds a fragment twice; after onDestroyView sets the value to 0, the next call rebuilds
     * the visible state.
     */
    private fun selectMethod(method: Int) {
        if (selectedMethod != method) {
            selectedMethod = method
            when (method) {
                1 -> {

                    onlineFragment?.apply {
                        this@TopUpFragment.showFragment(this)
                    } ?: run {
                        // Created through the router with this fragment's arguments forwarded,
                        // then added under the tag that onCreate looks up after a restore.
                        val frgCard: OnlineTopUpFragment =
                            navigateToFragment("/topup/frg_online") { with(arguments) } as OnlineTopUpFragment
                        onlineFragment = frgCard
                        this.addFragment(frgCard, R.id._fl_topup_content, "page_tag_online")

                    }
                    hideFragment(cardFragment)

                    // Leaving the card panel releases it and marks it inactive; both calls are
                    // skipped if it was never created.
                    cardFragment?.hideInputs()
                    cardFragment?.keyboardListening = false

                    // The title and the toggle label swap texts for each method, so the toggle
                    // always names the other method.
                    requireView().findViewById<TextView>(R.id._tv_topup_title).text =
                        R.string.store_ipoint_guide.getString()
                    requireView().findViewById<TextView>(R.id._tv_topup_method).text =
                        R.string.store_ipoint_cardbutton.getString()

                }
                2 -> {
                    cardFragment?.apply {
                        this@TopUpFragment.showFragment(this)

                    } ?: run {

                        val frgCard: CardTopUpFragment =
                            navigateToFragment("/topup/frg_card") { with(arguments) } as CardTopUpFragment
                        cardFragment = frgCard

                        this.addFragment(frgCard, R.id._fl_topup_content, "page_tag_card")

                    }
                    hideFragment(onlineFragment)


                    // Only the card panel carries an active flag, and it is set to true after the
                    // panel is shown.
                    cardFragment?.keyboardListening = true

                    requireView().findViewById<TextView>(R.id._tv_topup_title).text =
                        R.string.i_store_topup_title_card.getString()
                    requireView().findViewById<TextView>(R.id._tv_topup_method).text =
                        R.string.store_ipoint_online_button.getString()
                }
            }


        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 274 together with RESULT_OK raises the alert; other codes and
        // cancelled results are ignored.
        if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            showTopNormalAlert(requireActivity(), R.string.Emailauthentication_9.getString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userInfo = UserManager.getUserInfoBean()
        val vipInfo = userInfo?.member_info
        // A user counts as a member only when user info and member info both exist and
        // member_status is exactly 1; status 0, for example, finishes the activity and returns
        // before any child state is touched.
        val isVip = userInfo != null && vipInfo != null && vipInfo.member_status == 1
        if (!isVip) {
            this.requireActivity().finish()
            return
        }


        // After a restore the system may have recreated the tagged children, so they are removed
        // here; selectMethod then adds fresh ones and the references below never point at old
        // instances.
        if (savedInstanceState != null) {
            val frgOnline =
                 childFragmentManager.findFragmentByTag("page_tag_online") as OnlineTopUpFragment?
            val frgCard = childFragmentManager.findFragmentByTag("page_tag_card") as CardTopUpFragment?

            frgOnline?.apply {
                this@TopUpFragment.removeFragment(this)
            }
            frgCard?.apply {
                this@TopUpFragment.removeFragment(this)

            }
        }


        cardFragment = null
        onlineFragment = null




    }

    override fun onDestroyView() {
        // Unregistering here pairs with the register call in onLazyLoad; resetting selectedMethod
        // to 0 lets the next selectMethod(1) redo the switch for the new view.
        EventBusHelper.unregister(this)
        selectedMethod = 0
        super.onDestroyView()

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        EventBusHelper.register(this)
        selectMethod(1)

        if (LoginManager.isLoggedIn()) {

            // Falls back to 0 when user info is missing; for example, ipoints 120 shows "120
            // iPoint". This step is skipped when the user is not logged in.
            requireView().findViewById<TextView>(R.id._tv_balance).text =
                "${UserManager.getUserInfoBean()?.ipoints ?: 0} iPoint"
        }
    }

    override fun onVisible() {
        super.onVisible()
        // When the fragment becomes visible again, the card panel is reactivated only if it is the
        // current method.
        cardFragment?.keyboardListening = selectedMethod == 2
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id._tv_topup_title).makeBold()
        requireView().findViewById<TextView>(R.id._tv_topup_method).clickWithTrigger {
            // Toggles between 1 and 2; the tracking branch below reads the value after it has been
            // updated.
            selectMethod(if (selectedMethod == 1) 2 else 1)

            if (selectedMethod == 2) {
                trackEvent("\u5145\u503c\u9875_\u5728\u7ebf")
                screenView("\u5546\u57ce_\u5145\u503c_\u5361\u7247")
            } else {
                trackEvent("\u5145\u503c\u9875_\u5361\u7247")
                screenView("\u5546\u57ce_\u5145\u503c")
            }
        }

        // Assumes both user info and member info exist, as the onCreate check requires; the tip
        // shows the days left until member_end_time.
        val memberInfo = UserManager.getUserInfoBean()!!.member_info!!
        val leftDays = TimeUtils.daysFromNow(memberInfo.member_end_time)
        requireView().findViewById<TextView>(R.id.notify_view_text).text =
            R.string.i_store_topup_vip_tip.getString(leftDays)

    }

    override fun onInvisible() {
        super.onInvisible()
        // Becoming hidden deactivates and releases the card panel, the same as switching to the
        // online method.
        cardFragment?.keyboardListening = false
        cardFragment?.hideInputs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onUpdateIPointEvent(event: UpdateIPointEvent) {
        // Runs on the main thread and rereads the balance from UserManager rather than taking it
        // from the event.
        requireView().findViewById<TextView>(R.id._tv_balance).text =
                "${UserManager.getUserInfoBean()?.ipoints ?: 0} iPoint"
    }

    override fun getLayoutId(): Int {
        return R.layout.store_fragment_top_up
    }

    override fun getPageName(): String {
        // The page name follows the current method, so it changes after each toggle.
        return if (selectedMethod == 2) "\u5546\u57ce_\u5145\u503c_\u5361\u7247" else "\u5546\u57ce_\u5145\u503c"
    }

    companion object {
    }

}
