/*
 * Carries one lookup result: a number, an operator name, a state name, an int icon value and two
 * doubles, lat and lang. The constructor sets all six at once, and every field also has a plain
 * getter and setter. None of them validate or convert anything.
 */
package com.zalrinix.calleridlocation.Models;

public class MobileNumberFinder {
    String mobilenumber;
    String operatorname;
    String statename;
    int iconval;
    double lat;
    double lang;

    /**
     * Arguments are stored in parameter order; lat and lang are both doubles, so passing them in
     * swapped order still compiles with no warning.
     */
    public MobileNumberFinder(String mobilenumber, String operatorname, String statename, int iconval, double lat, double lang) {
        this.mobilenumber = mobilenumber;
        this.operatorname = operatorname;
        this.statename = statename;
        this.iconval = iconval;
        this.lat = lat;
        this.lang = lang;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public int getIconval() {
        return iconval;
    }

    public void setIconval(int iconval) {
        this.iconval = iconval;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLang() {
        return lang;
    }

    public void setLang(double lang) {
        this.lang = lang;
    }
}
