/*
 * Holds one place result: title, snippet, coordinates and place id, all nullable.
 */
package app.map

import com.zenrelor.common.utils.map.bean.LatLng

class PlaceItem() {
     var title: CharSequence? = null
     var address: CharSequence? = null
     var latLng: LatLng? = null
     var placeId: String? = null
}
