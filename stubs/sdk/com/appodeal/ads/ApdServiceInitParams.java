// Stand-in for the Appodeal SDK's com.appodeal.ads.ApdServiceInitParams (not served): the settings
// object a service is initialised with, holding the JSON it is given.
package com.appodeal.ads;

import org.json.JSONObject;

public class ApdServiceInitParams {
    private final JSONObject jsonData;

    public ApdServiceInitParams(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }
}
