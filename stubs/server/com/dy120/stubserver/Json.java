package com.dy120.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** JSON helpers of the back-end replacement. */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** An object from name/value pairs; values are turned into JSON by Gson, null ones left out. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v != null) o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** The object as a JSON tree (fields of a data class become members). */
    public static JsonObject tree(Object o) {
        return GSON.toJsonTree(o).getAsJsonObject();
    }
}
