package com.zalrinix.calleridlocation.Models;

/**
 * One row of the blocked-contacts table: id, name and phonenumber; each stays null until set.
 */
public class BlockedDetails {
    String id;
    String name;
    String phonenumber;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
