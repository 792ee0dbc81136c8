/*
 * Holds one nearby place as its name, address and place id. The setters store the given references
 * as they are, so a CharSequence keeps its original type and any styling.
 */
package com.zenrelor.im.bean;

public class NearPlaceBean {

    /**
     * The capital N is why setName assigns Name directly instead of through this.
     */
    private CharSequence Name;
    private CharSequence address;
    private String placeID;

    public CharSequence getAddress() {
        return address;
    }

    public CharSequence getName() {
        return Name;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setAddress(CharSequence address) {
        this.address = address;
    }

    public void setName(CharSequence name) {
        Name = name;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }
}
