/* Stand-in for the Google Places SDK for Android (a Google web service; cannot be reached here):
 * the kind of place an autocomplete search returns. */
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
