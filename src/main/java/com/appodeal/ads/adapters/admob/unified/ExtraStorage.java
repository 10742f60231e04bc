package com.appodeal.ads.adapters.admob.unified;

import java.util.HashMap;

public class ExtraStorage {
    /**
     * Stays null for modes other than 2 and 3, so readers must check.
     */
    public Object value;

    // Mode 2 holds a ValueStore, mode 3 a map; any other mode leaves the value unset
    public ExtraStorage(int i) {
        if (i != 2) {
            if (i != 3) {
                return;
            }
            this.value = new HashMap<>();
            return;
        }
        this.value = null;
        this.value = new storage.ValueStore();
    }
}
