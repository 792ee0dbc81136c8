/*
 * Carries the name of the current guide page fragment as text.
 */
package com.zenrelor.store.event

class StoreGuidePageEvent(val currentPageFragmentName: String)
