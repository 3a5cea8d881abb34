package com.bridabex.subtemp.utilities;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper {
    /** The JSON object in the text; null when the text is not one. */
    @Nullable
    public static JSONObject objectFromJSONString(@Nullable String text) {
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
