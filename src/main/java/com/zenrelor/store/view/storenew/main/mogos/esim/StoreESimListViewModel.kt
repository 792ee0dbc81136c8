/*
 * Fetches the eSIM catalogue once per call and turns it into continent tabs plus the package list
 * for each tab. getESimListData calls packageAreaTitles, which fills continents and the
 * index-keyed package map that getPackages later reads. getESimListData must finish before
 * getPackages or getContinentNames return anything. It also records whether the user already holds
 * eSIMs and stores them through UserDeviceManager.
 */
package com.zenrelor.store.view.storenew.main.mogos.esim

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.StoreESimListData

class StoreESimListViewModel : BaseViewModel() {
    private val api: StoreRepository by lazy { StoreRepository() }
    // Keyed by the position of the continent in the title list
    private val packagesByContinent = HashMap<Int, List<StoreESimListData.Package>>()
    private val continents = mutableListOf<String>()
    var hasUserEsim: Boolean = false
        private set
    /**
     * Updated by every getPackages call, even when the index is out of range.
     */
    var selectedIndex: Int = 0
        private set

    fun tagList(): List<String> {
        return continents
    }

    /**
     * Collects every area of every package, sorts them, keeps each areaId once, and maps each to a
     * continent title by position. It also rebuilds packagesByContinent as a side effect.
     */
    private fun packageAreaTitles(success2: StoreESimListData?): List<String> {
        packagesByContinent.clear()
        return success2?.packageList?.takeIf {
            it.isNotEmpty()
        }?.let {
            mutableListOf<StoreESimListData.Package.Area>().also { allAreas ->
                success2.packageList?.filterNotNull()?.forEach {
                    it.areaList?.filterNotNull()?.forEach { area ->
                        allAreas.add(area)
                    }
                }
            }.sortedWith { a1, a2 ->
                // Descending by sort, then descending by areaId
                val sort1 = a1.sort ?: 0
                val sort2 = a2.sort ?: 0
                // A null sort or areaId counts as 0. For example, areas (sort 2, id 3), (sort 5,
                // id 1) and (sort 2, id 6) order to ids 1, 6, 3.
                when {
                    sort1 > sort2 -> -1
                    sort1 < sort2 -> 1
                    (a1.areaId ?: 0) > (a2.areaId ?: 0) -> -1
                    (a1.areaId ?: 0) >= (a2.areaId ?: 0) -> 0
                    else -> 1
                }
            }.map {
                it.areaId
            }.distinct().also {
                // Cleared before refilling, so indices from an earlier fetch cannot survive.
                packagesByContinent.clear()
            }.mapIndexed { index, areaId ->
                packagesByContinent[index] = mutableListOf<StoreESimListData.Package>().apply {
                    // A package listed under several areas appears in every matching tab.
                    success2.packageList?.filterNotNull()?.forEach { pack ->
                        pack.areaList?.filterNotNull()?.forEach { area ->
                            if (areaId != null && (area.areaId ?: 0) == areaId)
                                add(pack)
                        }

                    }
                }
                // An unknown areaId still takes an index and gets an empty title.
                when (areaId) {
                    1 -> R.string.store2_esim_continent_Asia.getString()
                    2 -> R.string.store2_esim_continent_Europe.getString()
                    3 -> R.string.store2_esim_continent_SouthAmerica.getString()
                    4 -> R.string.store2_esim_continent_Oceania.getString()
                    5 -> R.string.store2_esim_continent_Africa.getString()
                    6 -> R.string.store2_esim_continent_NorthAmerica.getString()

                    else -> ""
                }

            }
        } ?: mutableListOf()
    }

    fun packagesByTag(index: Int): List<StoreESimListData.Package> {
        selectedIndex = index
        // Indices outside the tabs built by the last fetch yield an empty list.
        return if (index >= packagesByContinent.size || index < 0) {
            mutableListOf()
        } else {
            packagesByContinent[index] ?: mutableListOf()
        }
    }


    /**
     * Emits once: on success it sends hasUserEsim, the titles and the first tab's packages. On
     * error it shows a toast and sends false with empty lists.
     */
    fun packagesLiveData(): LiveData<Pair<Boolean, Pair<List<String>, List<StoreESimListData.Package>>>> = liveData {
        api.fetchESimList().also {
            if (it.status == Status.SUCCESS) {
                val data = it.data as StoreESimListData?
                val titles = packageAreaTitles(data)
                continents.run {
                    clear()
                    addAll(titles)
                }

                hasUserEsim = !data?.userEsimData?.esimList.isNullOrEmpty()
                if (hasUserEsim)
                    // Only saved when the user eSIM list is non-empty, with null entries dropped.
                    UserDeviceManager.updateEsimList(data!!.userEsimData!!.esimList!!.filterNotNull().toMutableList())
                emit(hasUserEsim to (titles to (packagesByContinent[0] ?: mutableListOf())))
            }
            if (it.status == Status.ERROR) {
                AppHolder.context.showToast(it.message)
                emit(false to (mutableListOf<String>() to mutableListOf<StoreESimListData.Package>()))
            }
        }


    }
}
