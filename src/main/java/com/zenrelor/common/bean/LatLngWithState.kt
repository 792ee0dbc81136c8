/*
 * Holds a nullable latitude/longitude pair together with an integer error value.
 */
package com.zenrelor.common.bean

data class LatLngWithState(
    var data: Data? = Data(),
    var error: Int? = 0
) {
    data class Data(
    var lat: Double? = 0.0,
    var lon: Double? = 0.0
    )
}
