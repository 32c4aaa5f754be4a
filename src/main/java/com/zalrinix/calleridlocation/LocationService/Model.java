package com.zalrinix.calleridlocation.LocationService;

/**
 * One country spinner row: name holds the dial code (such as "+91") and image the country name.
 */
public class Model {
    String name;
    String image;

    public Model(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
