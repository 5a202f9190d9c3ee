/*
 * Gson deserializer that reads a JSON number as milliseconds since the epoch and returns it as a
 * Date; a null element yields null.
 */
package com.solnelix.app.shop;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

final class DateDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type,
            final JsonDeserializationContext jsonDeserializationContext) {
        return jsonElement == null ? null : new Date(jsonElement.getAsLong());
    }
}
