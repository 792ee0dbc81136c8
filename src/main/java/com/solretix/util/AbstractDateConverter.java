/*
 * Abstract converter base whose constructor passes null to BaseConverter. The shared static
 * dateConverter turns any value into a Date by passing it to ConvertDate.convertToDate.
 */
package com.solretix.util;

import com.solretix.dependencies.internal.minidev.asm.ConvertDate;

import java.util.Date;

public abstract class AbstractDateConverter<T> extends BaseConverter<T> {
    public static BaseConverter<Date> dateConverter = new ArrayConverter(null) {
        @Override
        public final Object convert(Object value) {
            return ConvertDate.convertToDate(value);
        }
    };

    protected AbstractDateConverter() {
        super(null);
    }
}
