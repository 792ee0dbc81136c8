/*
 * Serializes any bean as a JSON object by reading each property through a BeansAccess accessor and
 * writing it as a key/value pair, in the order the accessors are listed.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.minidev.asm.Accessor;
import com.solretix.dependencies.internal.minidev.asm.BeansAccess;
import com.solretix.dependencies.internal.minidev.json.JSONObject;
import com.solretix.dependencies.internal.minidev.json.JSONStyle;
import com.solretix.dependencies.internal.minidev.json.u6e6u6d6u6e1_2;

import java.io.IOException;

public final class BeanJsonWriter implements JsonWriter<Object> {
    @Override
    public final <E> void write(E value, Appendable out, JSONStyle compression) throws IOException {
        try {
            // value must not be null, because value.getClass() throws NullPointerException before
            // anything is written.
            BeansAccess<E> cl2 = BeansAccess.get((Class<E>) value.getClass(), u6e6u6d6u6e1_2.ۦۖ۫);

            out.append('{');
            boolean needSep = false;
            for (Accessor as : cl2.getAccessors()) {
                Object v = cl2.get(value, as.getIndex());
                // compression null object
                if (v == null && compression.ۦۖۦ())
                    continue;
                // needSep turns on only after the first written pair, so skipped null properties
                // never leave a leading or doubled comma.
                if (needSep) out.append(',');
                else needSep = true;
                JSONObject.writeJSONKV(as.getName(), v, out, compression);
            }

            out.append('}');

        } catch (IOException e) {
            throw e;
        }
    }
}
