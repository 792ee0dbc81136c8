/*
 * Compares values as Ints, casting each one to Number first.
 */
package com.zenrelor.store.view.mogos2.detail

class Mogos2DetailActivityComparator<T> : Comparator<T> {
    /**
     * toInt truncates, so 2.9 and 2 compare equal; an argument that is not a Number throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Number).toInt(), (o2 as Number).toInt())
}
