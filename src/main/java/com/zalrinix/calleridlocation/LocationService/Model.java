package com.zalrinix.calleridlocation.LocationService;

/**
 * One country spinner row: its dial code (such as "+91") and its country name.
 */
public class Model {
    String dialCode;
    String countryName;

    public Model(String dialCode, String countryName) {
        this.dialCode = dialCode;
        this.countryName = countryName;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
