package androidx.core.content.res;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * The LoganSquare mappers' shared list-writing step (not part of AndroidX).
 */
public final class JsonArrayWriter {

    /** Writes the field name and opens its array; the caller writes the elements and closes it. */
    public static <T> Iterator<T> startArray(JsonGenerator generator, String fieldName, List<T> list) throws IOException {
        generator.writeFieldName(fieldName);
        generator.writeStartArray();
        return list.iterator();
    }
}
