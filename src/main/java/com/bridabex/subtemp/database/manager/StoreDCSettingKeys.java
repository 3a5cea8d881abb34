package com.bridabex.subtemp.database.manager;

/**
 * The JSON keys of a store distribution center's custom settings.
 */
public final class StoreDCSettingKeys {
    public static final String KEY = "key";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";

    private StoreDCSettingKeys() {
    }
}
