/*
 * Tells apart a first load, a refresh and a next-page load.
 */
package com.zenrelor.mogosdk.ui.state

enum class LoadType {
    LOAD,
    REFRESH,
    MORE
}
