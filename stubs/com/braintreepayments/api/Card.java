/* Stand-in for the Braintree Android SDK 4.x (card, 3-D Secure, PayPal, data collector; pays through
 * Braintree's servers, which cannot be reached here): every payment answers "not paid". */
package com.braintreepayments.api;

/** The card fields a tokenization sends. */
public class Card {
    private String number;
    private String expirationMonth;
    private String expirationYear;
    private String cvv;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getExpirationMonth() { return expirationMonth; }
    public void setExpirationMonth(String expirationMonth) { this.expirationMonth = expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
    public void setExpirationYear(String expirationYear) { this.expirationYear = expirationYear; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
}
