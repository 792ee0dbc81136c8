/* Stand-in for the Google Places SDK for Android (a Google web service; cannot be reached here):
 * the Places client. The stand-in knows one place, the device's stand-in position 22.3193,
 * 114.1694 (Tsim Sha Tsui, Hong Kong, id "standin-hk-tst"): findCurrentPlace answers it with
 * likelihood 1; autocomplete answers it when the query matches its name or address (and the bias
 * box holds it); fetchPlace answers its id and fails (NOT_FOUND) for any other id. Answers are
 * completed Tasks. */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    static final Place KNOWN = new Place("standin-hk-tst", "Tsim Sha Tsui",
            "Nathan Road, Tsim Sha Tsui, Kowloon, Hong Kong", new LatLng(22.3193, 114.1694));

    public PlacesClient() {
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        if (request != null && KNOWN.getId().equals(request.getPlaceId())) {
            return Task.forResult(new FetchPlaceResponse(KNOWN));
        }
        return Task.forException(new IllegalArgumentException("NOT_FOUND: unknown place id "
                + (request == null ? null : request.getPlaceId())));
    }

    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        List<PlaceLikelihood> list = new ArrayList<>();
        list.add(new PlaceLikelihood(KNOWN, 1.0));
        return Task.forResult(new FindCurrentPlaceResponse(list));
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String q = request == null || request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        boolean inBias = request == null || request.getLocationBias() == null || request.getLocationBias().contains(KNOWN.getLatLng());
        if (!q.isEmpty() && inBias && (KNOWN.getName().toLowerCase(Locale.ROOT).contains(q)
                || KNOWN.getAddress().toLowerCase(Locale.ROOT).contains(q))) {
            List<AutocompletePrediction> list = new ArrayList<>();
            list.add(new AutocompletePrediction(KNOWN.getId(), KNOWN.getName(), "Kowloon, Hong Kong"));
            return Task.forResult(new FindAutocompletePredictionsResponse(list));
        }
        return Task.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
    }
}
