/*
 * Base of every iVoice page hosted in IVoiceDisplayActivity. It splits BaseFragment's single
 * initViewAndEvent into the steps the pages override, in this order: initArgs, initStatusBar,
 * initView, initData. onVisible runs whenever the page is shown again, that is on resume while not
 * hidden and when a page pushed over it is popped. handleResource dispatches a Resource by status,
 * setTitle fills a page's title bar and finishPage leaves the page: it pops the back stack when
 * there is one and otherwise closes the host activity.
 */
package com.zenrelor.ivoice.ui.base

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zenrelor.ivoice.R
import app.model.Resource
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

abstract class IVoiceBaseFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    final override fun initViewAndEvent() {
        initArgs()
        initStatusBar()
        initView()
        initData()
    }

    /** Reads the page arguments; runs before any view is set up. */
    open fun initArgs() {}

    open fun initStatusBar() {}

    open fun initView() {}

    /** Starts the page's loading; runs after initView. */
    open fun initData() {}

    /** The page became visible: first resume, return from a popped page, or shown again. */
    open fun onVisible() {}

    /** The title the host shows for this page, empty for none. */
    open fun getPageTitle(): String = ""

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onVisible()
    }

    /**
     * Success with data calls onSuccess, an error calls onError with the message, loading calls
     * onLoading with any data already there. A null resource, or success without data, calls
     * nothing.
     */
    fun <T : Any> handleResource(
        result: Resource<out T?>?,
        onSuccess: (T) -> Unit,
        onError: (String?) -> Unit = {},
        onLoading: (T?) -> Unit = {}
    ) {
        when (result?.status) {
            Status.SUCCESS -> result.data?.let(onSuccess)
            Status.ERROR -> onError(result.message)
            Status.LOADING -> onLoading(result.data)
            null -> Unit
        }
    }

    /**
     * Shows title as the host's title and, when titleRootView is given, in the first TextView
     * found inside it (or in it, if it is a TextView itself).
     */
    fun setTitle(title: String, titleRootView: View? = null) {
        activity?.title = title
        firstTextView(titleRootView)?.text = title
    }

    /**
     * Sets up the page's title bar: toolbarView, or else the page's R.id.toolbar_custom. The title
     * is shown, menuResId (0 for none) is inflated with menu taps going to onMenuItemClick, and the
     * navigation icon calls onNavigationClick, or finishPage when none is given. onToolbarCreated
     * runs last, so it can replace any of these. Without a toolbar only the host title is set.
     */
    fun setupToolbar(
        title: String = "",
        menuResId: Int = 0,
        onNavigationClick: (() -> Unit)? = null,
        onMenuItemClick: ((MenuItem) -> Unit)? = null,
        toolbarView: Toolbar? = null,
        onToolbarCreated: ((Toolbar) -> Unit)? = null
    ) {
        activity?.title = title
        val toolbar = toolbarView ?: view?.findViewById<Toolbar>(R.id.toolbar_custom) ?: return
        toolbar.title = title
        if (menuResId != 0) {
            toolbar.menu.clear()
            toolbar.inflateMenu(menuResId)
        }
        toolbar.setOnMenuItemClickListener { item ->
            onMenuItemClick?.invoke(item)
            onMenuItemClick != null
        }
        toolbar.setNavigationOnClickListener {
            onNavigationClick?.invoke() ?: finishPage()
        }
        onToolbarCreated?.invoke(toolbar)
    }

    private fun firstTextView(view: View?): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                firstTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /** Pops this page off the back stack, or closes the host when nothing is stacked. */
    fun finishPage() {
        val fm = if (isAdded) parentFragmentManager else null
        if (fm != null && fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            activity?.finish()
        }
    }
}
