/*
 * Stand-in for the ksoap2-android library's SoapObject: a named element of a namespace with its
 * properties in order.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {

    public final String namespace;
    public final String name;
    final Map<String, Object> properties = new LinkedHashMap<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // A repeated name overwrites the value here; ksoap2 keeps both entries.
        properties.put(name, value);
        return this;
    }

    /** The property's value; a RuntimeException when there is none, as the library does. */
    public Object getProperty(String name) {
        if (!properties.containsKey(name)) {
            throw new RuntimeException("illegal property: " + name);
        }
        return properties.get(name);
    }
}
