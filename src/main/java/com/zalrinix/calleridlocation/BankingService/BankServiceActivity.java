package com.zalrinix.calleridlocation.BankingService;

/**
 * Only its simple name is used, as the log tag of the details and SIM info screens.
 */
public class BankServiceActivity {
}
