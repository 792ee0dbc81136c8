/*
 * Wraps libphonenumber parsing and formatting so that callers get a string or null back instead of
 * an exception. Each method parses with a region hint: empty, the device locale's country, or a
 * given ISO code. When parsing fails, the method falls back to the input string, to null, or to a
 * localized placeholder. getLocation also turns a parsed number into a geographic description
 * through PhoneGeocoder.
 */
package com.zenrelor.common.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.zenrelor.common.R

import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder

import java.util.Locale
import com.zenrelor.mogosdk.ext.getString

object PhoneNumberUtils {
    fun toCountryCodeAndNumber(origin: String): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var returnNum = origin
        try {
            // With an empty region, only numbers written with a leading plus parse; any other
            // input is returned unchanged. Example: "+1 650 555 0100" gives country code 1 and
            // national number 6505550100, which join to "16505550100".
            val numberProto = phoneUtil.parse(origin,"")
            returnNum = "" + numberProto.countryCode + numberProto.nationalNumber
        } catch (e: Exception) {
        }
        return returnNum
    }

    fun toNationalNumber(origin: String, iso : String? = null): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var returnNum = origin
        try {
            // Without iso, the device locale's country is used as the region, so a number lacking
            // a plus is read as local to that country.
            val numberProto = phoneUtil.parse(origin, iso?: Locale.getDefault().country)
            returnNum = numberProto.nationalNumber.toString()
        } catch (e: Exception) {
        }
        return returnNum
    }

    fun parseNumber(origin: String, iso: String? = null) : PhoneNumber? {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // Returns null instead of throwing on input that cannot be parsed.
            phoneUtil.parse(origin,iso?:"")
        } catch (e: Exception) {
            null
        }
    }

    fun getLocation(originPhone : String) : String {
        var phone = originPhone
        var phoneNum : Phonenumber.PhoneNumber? = null
        // A plus is prepended so the leading digits are read as a country code. For example,
        // "16505550100" becomes "+16505550100" and parses with country code 1.
        if (!phone.contains("+"))
            phone = "+$phone"

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            phoneNum = phoneUtil.parse(phone, Locale.getDefault().country)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (phoneNum == null) {
            R.string.ivoice_call_phone_location.getString()
        } else {
            val location = PhoneNumberOfflineGeocoder.getInstance()
                    .getDescriptionForNumber(phoneNum, Locale.getDefault())
            // The same placeholder covers both a parse failure and a number the geocoder cannot
            // describe.
            if (location.isEmpty()) R.string.ivoice_call_phone_location.getString() else location
        }
    }

    fun formatNumber(origin: String, iso : String? = "", phoneFormat : PhoneNumberFormat? = PhoneNumberFormat.INTERNATIONAL): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val phoneNum = try {
            // With the default empty iso, only plus-prefixed input parses; input that cannot be
            // parsed comes back unchanged.
            phoneUtil.parse(origin, iso) ?: return origin
        } catch (e: Exception) {
            return origin
        }
        return phoneUtil.format(phoneNum, phoneFormat)
    }

    fun formatNumberWithDefaultRegion(origin: String, phoneFormat : PhoneNumberFormat? = PhoneNumberFormat.INTERNATIONAL): String {
        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            // Unlike formatNumber, the format call is inside the try as well, so a failure there
            // also returns the input.
            phoneUtil.format(phoneUtil.parse(origin,""), phoneFormat)
        } catch (e: Exception) {
            origin
        }
    }
}
