package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.pojos.Store;

import java.util.Comparator;

/**
 * Orders stores by number: numerically when both numbers are whole numbers ("99" before "100"), else as text.
 */
public class StoreNumberComparator implements Comparator<Store> {
    @Override
    public int compare(Store a, Store b) {
        String x = a.getNumber() == null ? "" : a.getNumber();
        String y = b.getNumber() == null ? "" : b.getNumber();
        if (x.matches("\\d+") && y.matches("\\d+")) {
            return new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y));
        }
        return x.compareTo(y);
    }
}
