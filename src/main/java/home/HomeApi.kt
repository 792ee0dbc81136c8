/*
 * Wraps the home-screen endpoints. Each method turns its arguments into HttpParams, or passes null
 * when there are none, and hands the path, params and callback to HttpRequests get or post. The
 * callback receives the response typed as T. The returned RxJava Disposable lets the caller cancel
 * the request. The methods share no state, so they can be called in any order.
 */
package home

import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.http.model.HttpParams
import io.reactivex.disposables.Disposable

object HomeApi {

    /**
     * Push notification trigger. Upload region
     * @param isoCode region ISO code
     * @param callBack callback
     */
    fun <T : Any> triggerPush(isoCode: String, callBack: ApiCallback<T>): Disposable {
        // The region is sent as the only field, iso_code.
        val param = HttpParams()
        param.put("iso_code", isoCode)
        return HttpRequests.post("v3/home/push-trigger", param, callBack)
    }

    /**
     * Upload the cards to show
     */
    fun <T : Any> cardConfig(components: String, callBack: ApiCallback<T>): Disposable {
        val param = HttpParams()
        // components goes out as one string under show_card, so joining several cards into that
        // string is up to the caller.
        param.put("show_card", components)
        return HttpRequests.post("/v3/home/card/config", param, callBack)
    }

    /**
     * Card information
     * @param iccid iccid
     */
    fun <T : Any> getMogosData(iccid: String, callBack: ApiCallback<T>): Disposable {
        val param = HttpParams("iccid", iccid)
        // Unlike most GETs here, this one passes two extra arguments; the last is a path ending
        // with the iccid, so it differs per card, e.g. iccid 123 gives /v3/home/card/mogos_123.
        return HttpRequests.get("/v3/home/card/mogos", param, callBack, true, "/v3/home/card/mogos_${iccid}")
    }

    /**
     * Location report
     * @param lat latitude, only sent when type is 1
     * @param lon longitude, only sent when type is 1
     * @param type positioning type
     */
    fun <T : Any> getNetLocationInfoByLatLon(lat: String?, lon: String?, type: Int, callBack: ApiCallback<T>): Disposable {
        val param = HttpParams()
        // Coordinates are attached only for type 1; type 2 sends just type=2, and lat and lon are
        // dropped even if given.
        if (type == 1) {
            param.put("lat", lat)
            param.put("lon", lon)
        }
        param.put("type", type.toString())
        return HttpRequests.get("v3/home/location", param, callBack)
    }

    /**
     * Weather Card
     * @param lat latitude
     * @param lon longitude
     * @param byIp positioning by IP
     */
    fun <T : Any> getWeather(lat: String, lon: String, byIp: Boolean, callBack: ApiCallback<T>): Disposable {
        val param = HttpParams()
        param.put("lat", lat)
        param.put("lon", lon)
        // byIp maps to the same type codes as location: true sends 2 and false sends 1, while lat
        // and lon are always included.
        param.put("type", if (byIp) "2" else "1")
        return HttpRequests.get("/v3/home/card/weather", param, callBack)
    }

    fun <T : Any> getMogos2Data(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("/v3/home/card/mogos2", null, callBack)
    }

    fun <T : Any> getMogos1Data(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("/v3/home/card/mogos1", null, callBack)
    }

    /**
     * Card config
     */
    fun <T : Any> getCustomComponents(callBack: ApiCallback<T>): Disposable {
        // The extra true argument is shared only with exchangeRate and mogos; the other GETs use
        // the shorter call.
        return HttpRequests.get("/v3/home/card/config", null, callBack, true)
    }

    /**
     * Card time zone
     */
    fun <T : Any> timezone(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("/v3/home/card/timezone", null, callBack)
    }

    /**
     * Current exchange rate
     */
    fun <T : Any> exchangeRate(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("/v3/home/card/exchange-rate", null, callBack, true)
    }

    /**
     * Home cards
     */
    fun <T : Any> getAdCardList(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("v3/home/cards", null, callBack)
    }

    /**
     * iGlobal Card
     */
    fun <T : Any> getIGlobalData(callBack: ApiCallback<T>): Disposable {
        return HttpRequests.get("/v3/home/card/iglobal", null, callBack)
    }
}
