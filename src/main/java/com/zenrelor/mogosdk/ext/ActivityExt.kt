/*
 * Extension helpers for fragment transactions, keyboard calls and a process-wide activity stack.
 * Activities register and unregister themselves with addToStack and removeFromStack, and the
 * finish helpers read that list. Each finish helper first resolves a route path to an activity
 * class through getDestinationClass, then compares classes exactly against the list from newest to
 * oldest. Every fragment change goes through commitActivityTransaction, so it may be lost if the
 * activity state is restored later.
 */
package com.zenrelor.mogosdk.ext

import android.app.Activity
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.appsettings.KeyboardUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter
import java.util.LinkedList


fun FragmentActivity.commitActivityTransaction(
    fragmentManager: FragmentManager,
    action: FragmentTransaction.() -> Unit
) {
    // The transaction is built by the caller's block and then committed with
    // commitAllowingStateLoss, so it does not throw after onSaveInstanceState.
    fragmentManager.beginTransaction().apply {
        action()
    }.commitAllowingStateLoss()
}

fun FragmentActivity.addFragment(fragment: Fragment?, @IdRes frameIdRes: Int, tag: String? = null) {
    // A null fragment is silently ignored, and no transaction is started.
    fragment?.let {
        commitActivityTransaction(supportFragmentManager) {
            add(frameIdRes, it, tag)
        }
    }
}

/**
 * Shared by every caller in the process and ordered by addToStack calls, so the last element is
 * the most recently registered activity.
 */
val mActivityList by lazy { LinkedList<Activity>() }
var currentLevel: Int = 0

/**
 * 모든 activity 종료
 */
fun finishAllActivities() {
    val iterator: Iterator<Activity> = mActivityList.iterator()
    while (iterator.hasNext()) {
        val activity = iterator.next()
        activity.finish()
    }
    // The list is emptied here, so activities that later call removeFromStack find nothing to
    // remove.
    mActivityList.clear()
}

/**
 * 지정 activity 가 스택에 있는지 여부
 */
fun isActivityOpen(path: String): Boolean {
    try {
        // Resolution failures are caught below, so an unknown path yields false instead of an
        // exception.
        val destClass = getDestinationClass(path)
        var flag = false
        mActivityList.forEach {
            // Matching is by exact runtime class, so a subclass of the target does not count.
            if (destClass == it.javaClass) {
                flag = true
            }
        }
        return flag
    } catch (e: Exception) {
        Logger.e(e)
        return false
    }
}

/**
 * 종료 지정 activity 및 activity 과 목표 간의 나머지 페이지
 */
fun finishUntil(path: String, isFinishIncludeLast: Boolean) {
    try {
        val destClass = getDestinationClass(path)
        var flag = false
        mActivityList.forEach {
            if (destClass == it.javaClass) {
                flag = true
            }
        }
        // If no instance of the target is registered, the method logs an error and finishes
        // nothing.
        if (!flag) {
            Logger.e(Exception("销毁activity失败，不存在销毁终点"))
            return
        }
        // Walks from newest to oldest and stops at the first, newest, instance of the target. For
        // example, with [A, B, C, D] and target B, it finishes D and C, and also B when
        // isFinishIncludeLast is true. The list itself is not changed here.
        var index = mActivityList.size - 1
        while (index >= 0) {
            val activity = mActivityList[index]
            if (destClass == activity.javaClass) {
                if (isFinishIncludeLast) {
                    activity.finish()
                }
                break
            } else {
                activity.finish()
            }
            index--
        }
    } catch (e: Exception) {
        Logger.e(e)
    }
}

/**
 * Builds a route for the path and completes it through LogisticsCenter so that destination holds
 * the target class. Any failure propagates, and every caller catches and logs it.
 */
private fun getDestinationClass(path: String): Class<*> {
    return ARouter.getInstance()
        .build(path).apply {
            LogisticsCenter.completion(this)
        }.destination
}

/**
 * 사이 삭제 activity
 */
fun finishBetween(path1: String, path2: String) {
    try {
        val startClass = getDestinationClass(path1)
        val endClass = getDestinationClass(path2)
        var startFlag = false
        var isValid = false
        // The first pass checks, from newest to oldest, that a start instance is found before,
        // that is newer than, an end instance, and it validates without finishing anything.
        var index = mActivityList.size - 1
        while (index >= 0) {
            val activity = mActivityList[index]
            if (activity.javaClass == startClass) {
                startFlag = true
            }
            if (activity.javaClass == endClass && startFlag) {
                isValid = true
                break
            }
            index--
        }
        if (!startFlag || !isValid) {
            Logger.e(Exception("销毁activity失败，不存在有效的起点/终点"))
            return
        }
        var canFinish = false
        // The second pass finishes from the newest start instance down to, but not including, the
        // end instance. For example, with [A, B, C, D, E], start D and end B, it finishes D and C
        // and keeps E and B.
        index = mActivityList.size - 1
        while (index >= 0) {
            val activity = mActivityList[index]
            if (startClass == activity.javaClass) {
                canFinish = true
            }
            if (canFinish && endClass == activity.javaClass) {
                break
            }
            if (canFinish) {
                activity.finish()
            }
            index--
        }
    } catch (e: Exception) {
        Logger.e(e)
    }
}

/**
 * 진행 fragment 변경 조작
 */
fun FragmentActivity.replaceFragment(fragment: Fragment?, @IdRes frameIdRes: Int) {
    fragment?.let {
        commitActivityTransaction(supportFragmentManager) {
            replace(frameIdRes, it)
        }
    }
}

/**
 * 진행 작업 삭제fragment
 */
fun FragmentActivity.removeFragment(fragment: Fragment?) {
    fragment?.let {
        // The commit uses the activity's supportFragmentManager; the fragment receiver only gives
        // access to the extension.
        fragment.commitFragmentTransaction(supportFragmentManager) {
            remove(it)
        }
    }
}

/**
 * 진행 fragment show 조작
 */
fun FragmentActivity.showFragment(fragment: Fragment) {
    commitActivityTransaction(supportFragmentManager) {
        show(fragment)
    }
}


/**
 * activity 를 스택에 추가
 */
fun Activity.addToStack() {
    mActivityList.add(this)
}

/**
 * activity 를 스택에서 제거
 */
fun Activity.removeFromStack() {
    mActivityList.remove(this)
}

fun Activity.hideKeyboard() {
    KeyboardUtils.hideKeyboard(this)
}

fun Activity.hideKeyboard(editText: EditText?) {
    KeyboardUtils.hideKeyboard(editText)
}

fun Fragment.hideKeyboard(editText: EditText?) {
    KeyboardUtils.hideKeyboard(editText)
}

fun Activity.showKeyboard(editText: EditText) {
    KeyboardUtils.showKeyboard(editText)
}

fun Fragment.showKeyboard(editText: EditText) {
    KeyboardUtils.showKeyboard(editText)
}
