/*
 * Plain class holding one read-only index, set at construction and never changed afterward.
 */
package com.zenrelor.common.event

class MainPageChangeToEvent(val index: Int)
