/*
 * Holds a place name and its std code as plain strings, set and read through accessors with no
 * checks.
 */
package com.zalrinix.calleridlocation.Models;

public class City {
    String name;
    String stdcode;

    public void setName(String name) {
        this.name = name;
    }

    public void setStdcode(String stdcode) {
        this.stdcode = stdcode;
    }

    public String getName() {
        return name;
    }

    public String getStdcode() {
        return stdcode;
    }
}
