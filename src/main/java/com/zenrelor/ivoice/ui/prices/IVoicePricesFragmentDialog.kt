/*
 * A routed full-height bottom sheet that hosts the prices fragment in its container. It reads
 * data1 and data2 from its arguments and passes them on as route extras. It dismisses itself when
 * neither value was supplied.
 */
package com.zenrelor.ivoice.ui.prices

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.widget.dialog.BaseFullBottomSheetFragment
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/ivoice/prices/dialog")
class IVoicePricesFragmentDialog:BaseFullBottomSheetFragment(){
    @JvmField
    @Autowired(name = "data1")
    var data1: Int? = -1
    @JvmField
    @Autowired(name = "data2")
    var data2: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills data1 and data2 through the generated syringe, which must happen before
        // onViewCreated reads them.
        ARouter.getInstance().inject(this)
    }

    override fun sheetOffset(): Int {
        return 0
    }

    override fun getLayoutId() = R.layout.ivoice_dialog_prices


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog dismisses only when data1 is still -1 and data2 is null or blank. Even then,
        // the inner fragment below is still attached.
        if(data1 == -1){
            if(data2.isNullOrBlank()){
                dismissAllowingStateLoss()
            }
        }

        // data1 is passed on as a string, so -1 becomes "-1" and null becomes "null". data is
        // always 2 and data3 is always false for this host.
        replaceFragment(navigateToFragment("/ivoice/prices"){
            withInt("data",2)
            withString("data1",data1.toString())
            withString("data2",data2)
            withBoolean("data3",false)
        },R.id._ivoice_dialog_price_container, IVoicePricesFragment.tag)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
