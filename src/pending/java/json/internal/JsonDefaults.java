/*
 * Builds one shared JsonDefaults at class load and gives it a new SerializersModule before
 * publishing it through instance.
 */
package json.internal;

import format.JsonFormat;

import collections.SerializersModule;

public final class JsonDefaults extends JsonFormat {
    public static final JsonDefaults instance;

    static {
        JsonDefaults jsonDefaults = new JsonDefaults();
        jsonDefaults.serializersModule = new SerializersModule();
        instance = jsonDefaults;
    }
}
