/*
 * Hosts a StoreIGOFragment created with newInstance(true) under the iGO title, reached through its
 * route path, and lets the common toolbar switch between a flat look and a raised look.
 */
package com.zenrelor.store.view.storenew.main.igo

import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.view.storenew.main.viewmodel.StoreMainViewModel
import com.zenrelor.mogosdk.ext.getDimension

@Route(path = "/store/display_new/igo_single")
class StoreIGOSingleActivity : BaseActivity<StoreMainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.store_new_activity_igo
    }

    override fun initViewAndEvent() {
        setToolbar(R.string.store2_igo_title)
        fragment = StoreIGOFragment.newInstance(true)
        addFragment(
            fragment = fragment,
            frameIdRes = R.id._fragment_container,
        )
    }

   /**
    * False gives zero elevation, a plain white background and no bottom margin. True uses the dp_2
    * dimension for both elevation and bottom margin, together with the toolbar drawable. Assigning
    * the layoutParams back applies the margin change, and the cast requires the toolbar's parent
    * to be a LinearLayout.
    */
   public fun setBannerExpanded(showToolbarElevation:Boolean){
       val rootView= findViewById<View>(R.id.lly_toolbar_common)
       val layoutParams=rootView.layoutParams as LinearLayout.LayoutParams
           if (!showToolbarElevation){
            rootView.elevation=0f
            rootView.setBackgroundResource(R.color.white_1000)
            layoutParams.bottomMargin=0
               rootView.layoutParams=layoutParams
        }else{
               rootView.elevation=R.dimen.dp_2.getDimension()
               rootView.setBackgroundResource(R.drawable.bg_toolbar_white)
            layoutParams.bottomMargin= R.dimen.dp_2.getDimension().toInt()
               rootView.layoutParams=layoutParams
           }
    }




    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment:StoreIGOFragment

}
