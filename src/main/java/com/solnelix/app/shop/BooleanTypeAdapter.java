/*
 * Gson adapter that reads a boolean leniently from several JSON token kinds and writes it back as
 * a plain JSON boolean or null. Reading peeks at the next token and picks a conversion by its
 * kind.
 */
package com.solnelix.app.shop;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        Boolean flag;
        switch (token) {
            case BOOLEAN:
                flag = Boolean.valueOf(jsonReader.nextBoolean());
                break;
            case NULL:
                // The null token must be consumed so the reader moves past it.
                jsonReader.nextNull();
                flag = null;
                break;
            case NUMBER:
                // Any nonzero integer is true, so 1 and -3 give true and 0 gives false.
                flag = Boolean.valueOf(jsonReader.nextInt() != 0);
                break;
            case STRING:
                // parseBoolean ignores case, so "TRUE" is true while "1" or "yes" are false.
                flag = Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
                break;
            default:
                // Arrays, objects and other tokens are rejected.
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
        }
        return flag;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        Boolean flag = (Boolean) value;
        if (flag == null) {
            jsonWriter.nullValue();
            return;
        } else {
            jsonWriter.value(flag.booleanValue());
            return;
        }
    }
}
