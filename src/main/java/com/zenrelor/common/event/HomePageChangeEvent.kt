/*
 * Plain class carrying the index as given; equality is by identity, not by index.
 */
package com.zenrelor.common.event

class HomePageChangeEvent(val index: Int)
