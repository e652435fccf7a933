/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the registry does not serve:
 * one node of the local tree (a JSON object, array or plain value; null where the path names no node). Only the
 * members the app calls.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public long getChildrenCount() {
        return children().size();
    }

    /** The children in the database's order: keys that are whole numbers first, by number, then the rest by name. */
    public Iterable<DataSnapshot> getChildren() {
        return children();
    }

    private List<DataSnapshot> children() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        Collections.sort(keys, (a, b) -> {
            boolean na = a.matches("-?\\d{1,18}");
            boolean nb = b.matches("-?\\d{1,18}");
            return na && nb ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : na != nb ? (na ? -1 : 1) : a.compareTo(b);
        });
        List<DataSnapshot> out = new ArrayList<>();
        for (String k : keys) {
            Object child = value instanceof JSONObject ? ((JSONObject) value).opt(k) : ((JSONArray) value).opt(Integer.parseInt(k));
            if (child != null && child != JSONObject.NULL) {
                out.add(new DataSnapshot(k, child));
            }
        }
        return out;
    }

    /**
     * The node as the given class: a plain value as it is (numbers converted), an object onto a new instance of the
     * class, each of its fields set from the key of the same name (the class needs a constructor with no arguments).
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || !(value instanceof JSONObject)) {
            return (T) convert(value, valueType);
        }
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            for (Class<?> c = valueType; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName()) && !object.isNull(field.getName())) {
                        field.setAccessible(true);
                        field.set(instance, convert(object.get(field.getName()), field.getType()));
                    }
                }
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't convert " + key + " to " + valueType.getName() + ": " + e.getMessage());
        }
    }

    private static Object convert(Object v, Class<?> type) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        if (type == String.class && v != null && !(v instanceof String)) {
            throw new IllegalArgumentException("Failed to convert " + v + " to String");
        }
        return v;
    }
}
