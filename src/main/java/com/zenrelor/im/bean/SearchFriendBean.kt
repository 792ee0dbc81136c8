/*
 * One hit of the server's friend search: the NIM account id of the user found.
 */
package com.zenrelor.im.bean

data class SearchFriendBean(
    var accid: String? = null
)
