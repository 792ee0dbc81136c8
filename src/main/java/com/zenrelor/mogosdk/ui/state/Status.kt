/*
 * The three states of a request: succeeded, failed or in progress.
 */
package com.zenrelor.mogosdk.ui.state

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
