// Stand-in for Facebook's server response: the error (null on success) and the JSON body.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final Object error;
    private final JSONObject jsonObject;

    public GraphResponse(Object error, JSONObject jsonObject) {
        this.error = error;
        this.jsonObject = jsonObject;
    }

    /**
     * Typed Object here; Facebook's GraphResponse returns a FacebookRequestError.
     */
    public Object getError() {
        return error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
