/*
 * Writes an Object[] as a JSON array, calling styler hooks before, between and after the elements,
 * and serialises each element through JSONValue.writeJSONString with the same styler.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.minidev.json.JSONStyle;
import com.solretix.dependencies.internal.minidev.json.JSONValue;
import java.io.IOException;

public final class JsonArrayWriter implements JsonWriter<Object>
{
    @Override
    public final <E> void writeJson(E value, Appendable out, JSONStyle styler) throws IOException
    {
        // needSep puts the separator call before every element but the first, so an empty array
        // gets only the opening and closing calls.
        boolean needSep = false;
        styler.ۦۖ۬(out);
        for(Object o : (Object[])value)
        {
            if (needSep)
                styler.ۦۖۘ(out);
            else
                needSep = true;
            JSONValue.writeJSONString(o, out, styler);

        }
        styler.ۦۖۢ(out);
    }
}
