// Stand-in for the handwriting engine SDK's typed key/value settings.
package com.evtatec.iink;

import java.util.HashMap;
import java.util.Map;

public class ParameterSet {
    private final Map<String, Object> values = new HashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void setStringArray(String key, String[] value) {
        values.put(key, value.clone());
    }

    public String getString(String key) {
        return get(key, String.class);
    }

    public boolean getBoolean(String key) {
        return get(key, Boolean.class);
    }

    public String[] getStringArray(String key) {
        return get(key, String[].class).clone();
    }

    /** A key that was never set, or set with another type, throws, as a strict engine does. */
    private <T> T get(String key, Class<T> type) {
        Object value = values.get(key);
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + " value for " + key);
        }
        return type.cast(value);
    }
}
