/*
 * Shows one StoreMogosFragment as a standalone routed screen and passes it the tab positions the
 * router supplied. After the fragment is placed in the container, the shared StoreMainViewModel is
 * given the three tab titles from its own tabTitle methods.
 */
package com.zenrelor.store.view.storenew.main.mogos

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import kotlin.jvm.JvmField

@Route(path = "/store/display_new/mogo_single")
class StoreMogosSingleActivity : BaseActivity<StoreMainViewModel>() {

    private lateinit var fragment: StoreMogosFragment

    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    @Autowired(name = "subTabIndex")
    @JvmField
    var subTabIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.store_new_activity_data_plan
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.store2_data_plan)
        // index and subTabIndex are read here, so injection must already have happened when
        // initView runs.
        fragment = StoreMogosFragment.newInstance(true, index, subTabIndex)
        replaceFragment(fragment, R.id._fragment_container)
        viewModel.loadShelves(arrayOf(viewModel.simCardSection, viewModel.s1Section, viewModel.s2Section))
    }


}
