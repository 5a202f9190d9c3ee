/*
 * Gson serializer that writes a Date as its epoch time in milliseconds in a JSON number, so one
 * second past the epoch becomes 1000; null yields null.
 */
package com.solnelix.app.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

final class DateSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(final Object src, final Type typeOfSrc,
            final JsonSerializationContext context) {
        Date date = (Date) src;
        if (date == null) {
            return null;
        } else {
            return new JsonPrimitive(Long.valueOf(date.getTime()));
        }
    }
}
