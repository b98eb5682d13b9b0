/*
 * Converts ZalleRioEntity to and from JSON with LoganSquare and Jackson streaming. Only the "list"
 * field is read or written. Each element of that array is handled by the ZalleRioResouce mapper,
 * which is looked up once and held in a static field. parse walks the fields of the object and
 * hands each one to parseField. serialize writes the list back with the same field name.
 */
package com.bralerix.zallerio.model;

import androidx.core.content.res.JsonArrayWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.Iterator;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class ZalleRioEntity$$JsonObjectMapper extends JsonMapper<ZalleRioEntity> {
    private static final JsonMapper<ZalleRioResouce> COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ZalleRioResouce.class);

    @Override
    public ZalleRioEntity parse(JsonParser jsonParser) throws IOException {
        ZalleRioEntity object = new ZalleRioEntity();
        // A parser that has not yet been advanced has no current token. One step moves it onto the
        // first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // A value that is not an object, such as an array or null, is skipped whole and gives
            // a null result rather than an empty entity.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // The parser moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // After parseField, skipChildren passes over any nested object or array left unread,
            // such as an unknown field. This keeps the loop aligned on the next field name.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(ZalleRioEntity objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("list".equals(fieldName)) {
            java.util.ArrayList<ZalleRioResouce> collection = null;
            // A "list" value that is not an array, for example JSON null, leaves collection null.
            // The entity's list is then set to null rather than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                collection = new java.util.ArrayList<ZalleRioResouce>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is stored as returned, so an entry the element mapper rejects
                    // is added as null.
                    ZalleRioResouce entry = COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(entry);
                }
            }
            objectInstance.setList(collection);
        }
    }

    @Override
    public void serialize(ZalleRioEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The flag is false when the caller writes the braces itself and wants only the fields
        // emitted inside an enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        java.util.List<ZalleRioResouce> list = object.getList();
        // A null list writes no "list" field at all, while an empty list writes an empty array.
        if (list != null) {
            Iterator<ZalleRioResouce> iterator = JsonArrayWriter.startArray(jsonGenerator, "list", list);
            while (iterator.hasNext()) {
                ZalleRioResouce listElement = iterator.next();
                // Null elements are dropped, so the output array can be shorter than the list.
                // Each remaining element is written as a complete object with its own braces.
                if (listElement != null) {
                    COM_QISI_ZALLERIO_MODEL_COOLFONTRESOUCE__JSONOBJECTMAPPER.serialize(listElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
