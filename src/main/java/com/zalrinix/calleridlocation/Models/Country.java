/*
 * Holds a country's name, country code, phone code and image string as mutable fields with no
 * validation; all four stay null until their setters run.
 */
package com.zalrinix.calleridlocation.Models;

public class Country {
    String name;
    /**
     * The field keeps its capitalized name, so its setter assigns it without this, because the
     * parameter name differs.
     */
    String CountryCode;
    String phoneCode;
    String img;

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return CountryCode;
    }
}
