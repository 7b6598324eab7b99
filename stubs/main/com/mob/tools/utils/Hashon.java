// Stand-in for the com.mob helper that writes a map as JSON text.
package com.mob.tools.utils;

import java.util.HashMap;

import org.json.JSONObject;

public class Hashon {
    public String fromHashMap(HashMap map) {
        return new JSONObject(map).toString();
    }
}
