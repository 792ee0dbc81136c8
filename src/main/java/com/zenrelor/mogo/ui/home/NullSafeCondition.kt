/*
 * Wraps a nullable predicate so that a null condition matches nothing; otherwise it returns the
 * condition's own result.
 */
package com.zenrelor.mogo.ui.home

internal class NullSafeCondition(private val condition: Function1<Any, Boolean>?) :
    Function1<Any, Boolean> {
    override fun invoke(it: Any) = condition?.invoke(it) ?: false
}
