/*
 * Holds one nullable collect_id string, with data-class equality and copy.
 */
package com.zenrelor.im.bean

data class CollectContentBean(var collect_id: String?)
