/*
 * Shows a searchable list of coverage areas for the user to choose from. The launch extras decide
 * which request fills the list. initData builds the views first. It then posts service_id to the
 * automatic-area endpoint when areaName is blank, or area_id to the area-list endpoint otherwise.
 * Each successful response is stored whole in serviceCoverFields and handed to the adapter. Typing
 * in the search field filters that stored list. Only when areaName is blank does a Save menu item
 * appear, which posts the adapter's selected country through EventBus and closes the screen.
 */
package com.zenrelor.device.ui.visa.location

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.device.R
import com.zenrelor.device.adapter.SwitchLocationAdapter
import com.zenrelor.device.bean.ServiceCoverFieldBean
import com.zenrelor.device.events.MogoSDetailRefreshEvent
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

@Route(path = "/device/switch_location")
class SwitchLocationActivity :
    BaseActivity<BaseViewModel>() {
    /**
     * Filled from the intent extra of the same name; sent as service_id by fetchAllArea.
     */
    @JvmField
    @Autowired(name = "serviceId")
    var serviceId = ""

    /**
     * Whether this is blank decides the header message, the visibility of _tv_field and the flag
     * passed to SwitchLocationAdapter.
     */
    @JvmField
    @Autowired(name = "areaId")
    var areaId: String? = ""

    /**
     * Whether this is blank picks the request in initData and whether the Save menu exists.
     */
    @JvmField
    @Autowired(name = "areaName")
    var areaName: String? = ""
    /**
     * Full, unfiltered list from the last successful request; it stays null until then, so
     * filtering before data arrives yields an empty result.
     */
    private var serviceCoverFields: List<ServiceCoverFieldBean?>? = null
    override fun getLayoutId(): Int =
        R.layout.device_activity_switch_location

    private lateinit var areaAdapter: SwitchLocationAdapter
    /**
     * Must run before either request is sent, because the success handlers use the lateinit
     * areaAdapter.
     */
    private fun initViews() {
        if (areaId.isNullOrBlank()) {
            showToast(
                R.string.profile_change_location
            )
            findViewById<TextView>(R.id._tv_field).visibility = View.VISIBLE
        } else {
            showToast(
                R.string.device_filed_cover_country.getString(areaName.orEmpty())
            )
            findViewById<TextView>(R.id._tv_field).visibility = View.GONE
        }
        findViewById<CommonSearchEditText>(R.id._et_search)?.setOnAfterTextChangedListener {
            filterAreas(it)
        }
        findViewById<RecyclerView>(R.id._rcv_area).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rcv_area).addItemDecoration(LinearDividerItemDecoration(
                this))
        // The adapter receives true exactly when no areaId came with the launch.
        areaAdapter = SwitchLocationAdapter(areaId.isNullOrBlank())
        findViewById<RecyclerView>(R.id._rcv_area).adapter = areaAdapter
    }

    /**
     * Matching is a case-insensitive substring test on country_name, so keyword "CH" keeps "China"
     * but drops "Japan". A null name is treated as empty and matches nothing.
     */
    private fun filterAreas(keyword: String) {
        if (keyword.isBlank()) {
            areaAdapter.setNewData(serviceCoverFields)
            return
        }
        // Filter from the full list so that shortening the keyword widens the result again
        val sourceData = serviceCoverFields.orEmpty()
        val filterData = ArrayList<ServiceCoverFieldBean?>()
        for (item in sourceData) {
            // Entries are expected to be non-null here, because the cast throws on a null entry.
            item as ServiceCoverFieldBean
            if (item.country_name.orEmpty().contains(keyword, true))
                filterData.add(item)
        }
        // Card visibility follows whether the full list is empty, not whether the filtered result
        // is empty.
        if (sourceData.isNullOrEmptyList()) {
            findViewById<CardView>(R.id._cardview_list).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id._cardview_list).visibility = View.VISIBLE
        }
        areaAdapter.setNewData(filterData)
    }

    /**
     * With an areaName present no items are inflated. Otherwise the Save title is drawn entirely
     * in theme_color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!areaName.isNullOrBlank()) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.menu_save, menu)
        val item = menu.findItem(R.id.action_save)
        val title = R.string.i_save.getString()
        val spannableString = SpannableString(title)
        val colorSpan = ForegroundColorSpan(R.color.theme_color.getColor())
        spannableString.setSpan(colorSpan, 0, title.length, 0)
        item?.title = spannableString
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!areaName.isNullOrBlank()) {
            return super.onOptionsItemSelected(item)
        }
        return when (item.itemId) {
            R.id.action_save -> {
                // With nothing selected, the click is consumed and the screen stays open.
                if (areaAdapter.selectedBean == null) {
                    return true
                }
                // Posts the selected country_code and country_name. The screen closes only after
                // posting, so listeners receive the event before finish.
                EventBus.getDefault().post(MogoSDetailRefreshEvent(areaAdapter.selectedBean?.country_code,
                        areaAdapter.selectedBean?.country_name))
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * initViews must come first so that the adapter exists before any response arrives.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.profile_change_location, findViewById(R.id._toolbar))   // its Save menu shows in this bar
        initViews()
        if (areaName.isNullOrBlank()) {
            fetchAllArea()
        } else {
            fetchArea()
        }
    }

    fun fetchAllArea() {
        val params = HttpParams()
        params.put("service_id", serviceId)
        viewModel.addDisposable(HttpRequests.post("/v3/automatic/area",
                params,
                AutomaticAreaCallback(viewModel,
                        CallbackBuilder<Any>().apply {
                            onSuccess {
                                // Unchecked cast. A result that is not a list throws here, while
                                // null simply clears the adapter.
                                serviceCoverFields = it as ArrayList<ServiceCoverFieldBean>?
                                areaAdapter.setNewData(serviceCoverFields)
                                if (areaId.isNullOrBlank() && !areaName.isNullOrBlank()) {
                                    areaAdapter.selectArea(areaName!!)
                                }
                            }
                            onFailure {
                                // On failure only a toast appears. serviceCoverFields and the
                                // adapter keep their previous contents.
                                this@SwitchLocationActivity.showToast(R.string.request_error)
                            }
                        })))
    }

    fun fetchArea() {
        val params = HttpParams()
        // toString turns a null areaId into the text "null" rather than omitting the parameter.
        params.put("area_id", areaId.toString())
        viewModel.addDisposable(HttpRequests.post("/v3/automatic/area-list",
                params,
                AreaListCallback(viewModel,
                        CallbackBuilder<Any>().apply {
                            onSuccess {
                                serviceCoverFields = it as ArrayList<ServiceCoverFieldBean>?
                                areaAdapter.setNewData(serviceCoverFields)

                            }
                            onFailure {
                                this@SwitchLocationActivity.showToast(R.string.request_error)
                            }
                        })))
    }
}
