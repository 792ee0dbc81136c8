/*
 * Embeds a routed IM contact fragment inside the home list's IM item, so the list shows that
 * fragment in place of ordinary views. The fragment is resolved once when the binder is built, and
 * each bind tries to add it to the given fragment manager. A bind adds nothing when the fragment
 * is missing, already added or committed, or when any fragment of the same class is already present. When a
 * transaction runs, it adds the fragment into the item's view, caps its lifecycle at RESUMED and
 * commits.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.event.HomeIMNotifyEvent
import com.zenrelor.mogo.R
import com.tencent.bugly.crashreport.CrashReport
import com.zenrelor.mogosdk.ext.navigateToFragment

class IMMessageViewBinder(fragmentManager: FragmentManager) : ItemViewBinder<HomeIMNotifyEvent, IMMessageViewBinder.ViewHolder>() {
    private val tag: String = IMMessageViewBinder::class.java.simpleName
    private val fragmentManager: FragmentManager? = fragmentManager
    /**
     * Resolved once per binder instance; if routing yields null, binds never add anything.
     */
    private var imFragment: Fragment? = navigateToFragment("/im/contact_to_home")
    /** Set once the add is committed: the commit runs later, and a bind before it must not add the fragment again. */
    private var committed = false


    override fun onBindViewHolder(holder: ViewHolder, item: HomeIMNotifyEvent) {


        // The tag is this binder's simple class name, so this finds a fragment added by an earlier
        // bind.
        if (fragmentManager?.findFragmentByTag(tag) == null) {
            if (imFragment != null && !imFragment!!.isAdded && !committed) {
                var isHasFragment = false
                // Matching by class name also catches an instance of the same fragment class added
                // under a different tag, so a second copy is not added.
                for (fragment in fragmentManager?.fragments ?: emptyList()) {
                    if (fragment.javaClass.simpleName == imFragment?.javaClass?.simpleName) {
                        isHasFragment = true
                    }
                }

                if (isHasFragment) return

                if(fragmentManager != null) {
                    fragmentManager.beginTransaction()?.let {
                        if (imFragment?.isAdded == true) {
                            it.show(imFragment!!)
                        } else {
                            try {
                                // The container is the item view's own id, so the fragment's view
                                // goes inside this list item; a failed add is reported to Bugly
                                // and the transaction is still committed.
                                it.add(holder.itemView.id, imFragment!!, tag)
                            } catch (e: Exception) {
                                CrashReport.postCatchedException(e)
                            }
                        }
                        // Limits the fragment to RESUMED within this transaction.
                        it.setMaxLifecycle(imFragment!!, Lifecycle.State.RESUMED)
                        it.commit()
                        committed = true
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_home_im, parent, false)
        return ViewHolder(root)
    }

    /**
     * Holds no views of its own, because the item's content comes from the embedded fragment.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
