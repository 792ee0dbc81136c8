/*
 * Fragment helpers that commit changes on the receiver's childFragmentManager and pair show and
 * hide with a lifecycle cap. Shown or newly added fragments are capped at RESUMED, and hidden ones
 * at STARTED, so only visible children reach the resumed state.
 */
package com.zenrelor.mogosdk.ext

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle


fun Fragment.addFragment(fragment: Fragment?, @IdRes frameIdRes: Int, pageTag: String? = null) {
    // An already added fragment is not added again: a DialogFragment is dismissed, and the
    // fragment is then shown through showFragment.
    if (fragment?.isAdded == true) {
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
        showFragment(fragment)
    } else {
        fragment?.let {
            commitFragmentTransaction(childFragmentManager) {
                // A null or blank pageTag adds the fragment with no tag.
                if (pageTag.isNullOrBlank()) {
                    add(frameIdRes, it)
                } else {
                    add(frameIdRes, it, pageTag)
                }
                setMaxLifecycle(it, Lifecycle.State.RESUMED)
            }
        }
    }
}

fun Fragment.commitFragmentTransaction(
    fragmentManager: FragmentManager,
    action: FragmentTransaction.() -> Unit
) {
    fragmentManager.beginTransaction().apply {
        // commitAllowingStateLoss lets the commit run after the state is saved, at the risk of
        // losing the change.
        action()
    }.commitAllowingStateLoss()
}

fun Fragment.removeFragment(fragment: Fragment?) {
    fragment?.let {
        commitFragmentTransaction(childFragmentManager) {
            remove(it)
        }
    }
}

/**
 * 제거 fragment 증가, 새로운 조합fragment
 */
fun Fragment.replaceFragment(
    fragment: Fragment?,
    @IdRes frameIdRes: Int,
    tag: String? = null
) {
    fragment?.let {
        commitFragmentTransaction(childFragmentManager) {
            replace(frameIdRes, it, tag)
        }
    }
}

/**
 * hidden fragment 및 life cycle 낮추 설정
 */
fun Fragment.hideFragment(fragment: Fragment?) {
    fragment?.let {
        commitFragmentTransaction(childFragmentManager) {
            hide(it)
            // With the cap at STARTED, a resumed child is paused while it is hidden.
            setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
    }
}

/**
 * show fragment 및 life cycle RESUMED 설정
 */
fun Fragment.showFragment(fragment: Fragment?) {
    fragment?.let {
        commitFragmentTransaction(childFragmentManager) {
            show(it)
            setMaxLifecycle(it, Lifecycle.State.RESUMED)
        }
    }
}
