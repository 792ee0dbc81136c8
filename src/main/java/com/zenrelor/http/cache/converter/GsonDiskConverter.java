/*
 * Writes cache entries to disk as UTF-8 JSON through Gson and reads them back as a given type. A
 * file that cannot be read as that type gives null, so a broken entry counts as no entry.
 */
package com.zenrelor.http.cache.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class GsonDiskConverter {
    private final Gson gson;

    public GsonDiskConverter() {
        this(new Gson());
    }

    public GsonDiskConverter(Gson gson) {
        this.gson = gson;
    }

    public <T> T load(InputStream source, Type type) {
        try (Reader reader = new InputStreamReader(source, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }

    public boolean writer(OutputStream sink, Object data) {
        try (Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8)) {
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }
}
