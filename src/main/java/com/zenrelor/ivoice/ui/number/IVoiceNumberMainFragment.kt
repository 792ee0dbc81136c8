/*
 * Shows the user's phone numbers as a single list, or an empty-state screen with an add button
 * when nothing is bound or virtual. Data flows one way: initData and the other refresh points call
 * viewModel.requestAllNumbers(). The model publishes Resource values through three LiveData streams. initEvent
 * routes each stream through handleResult into the handlers that toggle views and fill
 * IVoiceNumberAdapter. Choosing a default number opens a dialog that calls model.setDefaultPhone.
 * A successful result broadcasts UpdateDefaultPhoneEvent and reloads, as does a renewal event
 * received on EventBus.
 */
package com.zenrelor.ivoice.ui.number

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.IVoiceRenewalSuccessEvent
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.BindPhoneNumberCategoryBean
import com.zenrelor.ivoice.bean.Binding
import com.zenrelor.ivoice.bean.Virtual
import com.zenrelor.ivoice.event.UpdateDefaultPhoneEvent
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.number.main.IVoiceNumberAdapter
import com.zenrelor.ivoice.ui.number.main.IVoiceNumberModel
import com.zenrelor.ivoice.widget.dialog.ChoosePhoneNumberToDefaultDialog
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.appsettings.EventBusHelper
import kotlinx.android.synthetic.main.ivoice_fragment_number_main.*
import org.greenrobot.eventbus.ThreadMode
import app.model.Resource
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue

@Route(path = "/ivoice/number/main")
class IVoiceNumberMainFragment : IVoiceBaseFragment<IVoiceNumberModel>(),
    IVoiceNumberAdapter.OnNumberItemClickListener {
    override fun getPageName() = "号码管理主页"
    override fun getLayoutId() = R.layout.ivoice_fragment_number_main

    companion object {
        val TAG: String = IVoiceNumberMainFragment::class.java.simpleName
    }

    // Last results already acted on, so values replayed after the view is recreated are skipped.
    private var handledPhoneNumbersResult: Resource<ArrayList<BindPhoneNumberBean?>?>? = null
    private var handledDefaultPhoneResult: Resource<BindPhoneNumberBean?>? = null

    /**
     * The empty state lives in a ViewStub, which can be inflated only once. On a later call
     * inflate throws, and the catch just makes the stub visible again. The click handler is re-set
     * on every call and passes the intentIsFirstAddNewPhone flag, which the list's add row never
     * sends.
     */
    private fun showEmpty() {
        try {
            _vs_number_main_non?.inflate()
        } catch (e: Exception) {
            _vs_number_main_non.isVisible = true
        }
        ivoice_number_main_non_layout?.isVisible = true
        ivoice_number_main_list_layout?.isVisible = false
        _tv_number_main_add_new_phone.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/number/add",
                null,
                withAction = { it.addToBackStack(null) },
                withBundle = {
                    it.putBoolean("intentIsFirstAddNewPhone", true)
                }
            )
        }
    }

    /**
     * The adapter is created only on the first call; later calls reuse it and replace its whole
     * data set.
     */
    private fun showList(bean: BindPhoneNumberCategoryBean) {
        if (_rv_number_main_list.adapter == null) {
            val adapter = IVoiceNumberAdapter()
            adapter.setOnNumberItemClickListener(this)
            _rv_number_main_list.layoutManager = LinearLayoutManager(activity)
            _rv_number_main_list.adapter = adapter
        }

        // Rows are ordered default, virtual, binding, each added as one collection element. A
        // string marker for the footer row always comes last.
        val list = ArrayList<Any>()
        if (!bean.default.isEmpty()) {
            list.add(bean.default)
        }
        if (!bean.virtual.isEmpty()) {
            list.add(bean.virtual)
        }
        if (!bean.binding.isEmpty()) {
            list.add(bean.binding)
        }
        // five or more numbers: no further number can be added
        if ((bean.virtual.size + bean.binding.size) >= 5) {
            list.add("no_more")
        } else {
            list.add("add")
        }
        (_rv_number_main_list.adapter as IVoiceNumberAdapter).setNewData(list)
    }

    /**
     * The dialog only reports the pick. The default is changed only when the user confirms, and
     * the result comes back through bindNumberLiveData.
     */
    private fun showChooseDialog(data: List<BindPhoneNumberBean>) {
        ChoosePhoneNumberToDefaultDialog(
            requireActivity(),
            data
        ).apply {
            onSaveListener = { phone, isClickConfirm ->
                if (isClickConfirm) {
                    viewModel.setPhone2Default(phone)
                }
            }
            show()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
     * re-added on each initView.
     */
    private fun initEvent() {
        viewModel.categoryLiveData.observe(viewLifecycleOwner) { onCategoryResult(it) }
        viewModel.bindNumberListLiveData.observe(viewLifecycleOwner) { onPhoneNumbersResult(it) }
        viewModel.bindNumberLiveData.observe(viewLifecycleOwner) { onDefaultPhoneResult(it) }
    }

    /**
     * Serves both the success path and the error path. The error path passes null plus the server
     * message, which turns the loading view into a retry control that reshows the loading text and
     * reloads.
     */
    private fun handleCategoryResult(bean: BindPhoneNumberCategoryBean?, message: String? = null) {
        if (bean == null) {
            message?.let {
                requireContext().showToast(it)
            }
            _number_loading.showErrorView {
                _number_loading.showLoading(R.string.loading_text.getString())
                viewModel.requestAllNumbers()
            }
            return
        }
        _number_loading.hideWithAnimation()
        // A default number alone does not count here; with no binding and no virtual entries, the
        // empty state is shown.
        if (bean.binding.isEmpty() && bean.virtual.isEmpty()) {
            //显示空布局
            showEmpty()
            return
        }
        // The list stub is inflated once, like the empty stub. Later calls fall back to showing
        // it.
        try {
            _vs_number_main_list?.inflate()
        } catch (e: Exception) {
            _vs_number_main_list?.isVisible = true
        }
        ivoice_number_main_non_layout?.isVisible = false
        ivoice_number_main_list_layout?.isVisible = true
        showList(bean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> {
                // Only an OK result that carries no Intent triggers a reload for request code 200.
                if (resultCode == Activity.RESULT_OK && data == null) {
                    viewModel.requestAllNumbers()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Reads the last cached phone list rather than fetching it. A missing or non-success value is
     * treated as ERROR and handed to showEmpty(). The dialog also opens from
     * onPhoneNumbersResult whenever that stream emits success.
     */
    override fun onSetDefaultPhone() {
        val result = viewModel.bindNumberListLiveData.currentValue()
        when (result?.status ?: Status.ERROR) {
            Status.SUCCESS -> {
                if (!result?.data.isNullOrEmpty()) {
                    showChooseDialog(result!!.data!!.filterNotNull())
                } else {
                    showEmpty()
                }
            }
            else -> {
                showEmpty()
            }
        }

    }

    /**
     * Binding and virtual rows open the same detail screen. Only the phone string is passed, under
     * intentPhoneNumber.
     */
    override fun onBindingItemClick(bind: Binding) {
        navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/number/detail",
            this,
            withAction = {
                it.addToBackStack(null)
            },
            withBundle = {
                it.putString("intentPhoneNumber", bind.phone)
            }
        )
    }

    override fun onVirtualItemClick(virtual: Virtual) {
        navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/number/detail",
            this,
            withAction = {
                it.addToBackStack(null)
            },
            withBundle = {
                it.putString("intentPhoneNumber", virtual.phone)
            }
        )
    }

    /**
     * Unlike the empty-state button, this passes the fragment itself and sends no first-add flag.
     */
    override fun onAddNumberClick() {
        navigateToTargetFragment(
            R.id.ivoice_container,
            "/ivoice/number/add",
            this,
            withAction = {
                it.addToBackStack(null)
            }
        )
    }

    /**
     * Registration with EventBus happens here so that onRenewalSuccess can receive events. The
     * loading text is shown before the request so the loading view covers the wait.
     */
    override fun initData() {
        EventBusHelper.register(this)
        _number_loading.showLoading(R.string.loading_text.getString())
        viewModel.requestAllNumbers()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtil.setStatusBarColor(activity, Color.WHITE)
        BarUtil.setTransparentStatusBar(activity)
    }

    override fun initView() {
        setTitle(R.string.ivoice_hp_manage.getString())
        initEvent()
    }

    /**
     * In the loading branch the retry action is only armed, not shown. Success and error both end
     * in handleCategoryResult, which decides between the error, empty and list states.
     */
    private fun onCategoryResult(result: Resource<BindPhoneNumberCategoryBean?>?) =
        handleResource<BindPhoneNumberCategoryBean>(
            result,
            onSuccess =  { handleCategoryResult(it) },
            onLoading = {
                _number_loading.setOnReloadListener {
                    _number_loading.showLoading(R.string.loading_text.getString())
                    viewModel.requestAllNumbers()
                }
            },
            onError = { handleCategoryResult(null, result?.message) }
        )

    private fun onPhoneNumbersResult(result: Resource<ArrayList<BindPhoneNumberBean?>?>?) =
        handleResource<ArrayList<BindPhoneNumberBean?>>(
            result,
            onSuccess =  {
                if (result !== handledPhoneNumbersResult) {
                    handledPhoneNumbersResult = result
                    showChooseDialog(it.filterNotNull())
                }
            },
            onError = { result?.message?.let { requireContext().showToast(it) } }
        )

    /**
     * The order on success is: toast the message, tell other screens the new default's label and
     * colour, then reload so the list shows the new default first.
     */
    private fun onDefaultPhoneResult(result: Resource<BindPhoneNumberBean?>?) =
        handleResource<BindPhoneNumberBean>(
            result,
            onSuccess =  {
                if (result !== handledDefaultPhoneResult) {
                    handledDefaultPhoneResult = result
                    requireContext().showToast(result!!.message)
                    EventBus.getDefault().post(UpdateDefaultPhoneEvent(it.label, it.labelColor))
                    viewModel.requestAllNumbers()
                }
            },
            onError = { result?.message?.let { requireContext().showToast(it) } }
        )

    /**
     * A renewal finished elsewhere reloads this list on the main thread. This works only while
     * initData's registration is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewalSuccess(update: IVoiceRenewalSuccessEvent) {
        viewModel.requestAllNumbers()
    }


}
