/*
 * Holds the fields of one phone-number lookup result, set once through the constructor and read
 * back through getters. The constructor does not take intlFormat, so getIntlFormat returns null
 * unless code in this package assigns the field.
 */
package com.zalrinix.calleridlocation.LocationService;

public class Pojo {

    String intlFormat, countryName, location, carrier, line_type, localFormat;
    boolean valid;

    public Pojo(String countryName, String location, String carrier, String line_type, boolean valid, String localFormat) {
        this.countryName = countryName;
        this.location = location;
        this.carrier = carrier;
        this.line_type = line_type;
        this.valid = valid;
        this.localFormat = localFormat;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLocation() {
        return location;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getLine_type() {
        return line_type;
    }

    public boolean getValid() {
        return valid;
    }

    public String getLocalFormat() {
        return localFormat;
    }

    public String getIntlFormat() {
        return intlFormat;
    }


}
