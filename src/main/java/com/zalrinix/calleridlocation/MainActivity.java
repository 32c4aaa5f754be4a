package com.zalrinix.calleridlocation;

/**
 * Only its simple name is used, as the log tag of the location and search screens.
 */
public class MainActivity {
}
