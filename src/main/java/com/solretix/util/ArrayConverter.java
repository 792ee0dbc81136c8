/*
 * Holds shared converters that turn a List of values into a typed array, one converter per element
 * type, each an anonymous subclass overriding convert. Each convert casts its input to List, so
 * any other input throws ClassCastException, and it sizes the array from list.size().
 * Primitive-array converters cast every element, so a null or wrongly typed element makes them
 * fail. Boxed-array converters skip null elements instead. createContainer and addItem supply an
 * ArrayList that items are appended to, the same List shape each convert casts its input to.
 */
package com.solretix.util;

import java.util.ArrayList;
import java.util.List;

public class ArrayConverter<T> extends BaseConverter<T> {
    /**
     * Each element must be a Number and is narrowed with intValue, so 3.9 becomes 3 and a Long of
     * 5000000000 becomes 705032704; a null element throws NullPointerException.
     */
    public static BaseConverter<int[]> INT_ARRAY = new ArrayConverter<int[]>(null) {
        @Override
        public final Object convert(Object value) {
            List<?> list = (List<?>) value;
            int[] iArr = new int[list.size()];
            int i = 0;
            for (Object next : list) {
                iArr[i] = ((Number) next).intValue();
                i++;
            }
            return iArr;
        }
    };
    /**
     * Null elements are skipped without advancing i, so later values move forward and the unused
     * tail stays null: [1, null, 3] gives {1, 3, null}. Integer elements are reused as they are;
     * other Numbers are narrowed with intValue.
     */
    public static BaseConverter<Integer[]> INTEGER_ARRAY = new ArrayConverter<Integer[]>(null) {
        @Override
        public final Object convert(Object value) {
            List<?> list = (List<?>) value;
            Integer[] numArr = new Integer[list.size()];
            int i = 0;
            for (Object next : list) {
                if (next != null) {
                    if (next instanceof Integer) {
                        numArr[i] = (Integer) next;
                    } else {
                        numArr[i] = Integer.valueOf(((Number) next).intValue());
                    }
                    i++;
                }
            }
            return numArr;
        }
    };
    /**
     * These fields stay null until the static block below assigns them, in the block's order.
     */
    public static BaseConverter<Byte[]> BYTE_OBJ_ARRAY;
    public static BaseConverter<byte[]> BYTE_ARRAY;
    public static BaseConverter<Character[]> CHARACTER_ARRAY;
    public static BaseConverter<char[]> CHAR_ARRAY;
    public static BaseConverter<Double[]> DOUBLE_OBJ_ARRAY;
    public static BaseConverter<double[]> DOUBLE_ARRAY;
    public static BaseConverter<Float[]> FLOAT_OBJ_ARRAY;
    public static BaseConverter<float[]> FLOAT_ARRAY;
    public static BaseConverter<Long[]> LONG_OBJ_ARRAY;
    public static BaseConverter<long[]> LONG_ARRAY;
    public static BaseConverter<Boolean[]> BOOLEAN_OBJ_ARRAY;
    public static BaseConverter<boolean[]> BOOLEAN_ARRAY;

    static {
        // The short converters are created but not kept in a field
        new ArrayConverter<short[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                short[] sArr = new short[list.size()];
                int i = 0;
                for (Object next : list) {
                    sArr[i] = ((Number) next).shortValue();
                    i++;
                }
                return sArr;
            }
        };
        new ArrayConverter<Short[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Short[] shArr = new Short[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Short) {
                            shArr[i] = (Short) next;
                        } else {
                            shArr[i] = Short.valueOf(((Number) next).shortValue());
                        }
                        i++;
                    }
                }
                return shArr;
            }
        };
        // byteValue keeps only the low 8 bits, so 300 becomes 44 and 128 becomes -128.
        BYTE_ARRAY = new ArrayConverter<byte[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                byte[] bArr = new byte[list.size()];
                int i = 0;
                for (Object next : list) {
                    bArr[i] = ((Number) next).byteValue();
                    i++;
                }
                return bArr;
            }
        };
        // Uses the same null-skipping compaction as INTEGER_ARRAY, so the array length stays
        // list.size() and any null elements leave nulls at the end.
        BYTE_OBJ_ARRAY = new ArrayConverter<Byte[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Byte[] bArr = new Byte[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Byte) {
                            bArr[i] = (Byte) next;
                        } else {
                            bArr[i] = Byte.valueOf(((Number) next).byteValue());
                        }
                        i++;
                    }
                }
                return bArr;
            }
        };
        // Each element becomes the first character of its toString, so 42 gives '4' and "xyz"
        // gives 'x'; an empty string throws StringIndexOutOfBoundsException and a null element
        // throws NullPointerException.
        CHAR_ARRAY = new ArrayConverter<char[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                char[] cArr = new char[list.size()];
                int i = 0;
                for (Object next : list) {
                    cArr[i] = next.toString().charAt(0);
                    i++;
                }
                return cArr;
            }
        };
        // Null elements are skipped like in the other boxed converters; non-null ones still
        // contribute only the first character of their text.
        CHARACTER_ARRAY = new ArrayConverter<Character[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Character[] chArr = new Character[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        chArr[i] = Character.valueOf(next.toString().charAt(0));
                        i++;
                    }
                }
                return chArr;
            }
        };
        // Integers widen without loss, so 7 becomes 7L; a Double such as 2.9 truncates to 2.
        LONG_ARRAY = new ArrayConverter<long[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                long[] jArr = new long[list.size()];
                int i = 0;
                for (Object next : list) {
                    jArr[i] = ((Number) next).longValue();
                    i++;
                }
                return jArr;
            }
        };
        // Long elements are reused; other Numbers go through longValue, with nulls skipped and the
        // tail left null.
        LONG_OBJ_ARRAY = new ArrayConverter<Long[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Long[] lArr = new Long[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Long) {
                            lArr[i] = (Long) next;
                        } else {
                            lArr[i] = Long.valueOf(((Number) next).longValue());
                        }
                        i++;
                    }
                }
                return lArr;
            }
        };
        // floatValue rounds doubles to the nearest float, so 0.1 comes back slightly off and 1e39
        // becomes Infinity.
        FLOAT_ARRAY = new ArrayConverter<float[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                float[] fArr = new float[list.size()];
                int i = 0;
                for (Object next : list) {
                    fArr[i] = ((Number) next).floatValue();
                    i++;
                }
                return fArr;
            }
        };
        // Float elements are reused; other Numbers are converted with floatValue, and nulls are
        // skipped.
        FLOAT_OBJ_ARRAY = new ArrayConverter<Float[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Float[] fArr = new Float[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Float) {
                            fArr[i] = (Float) next;
                        } else {
                            fArr[i] = Float.valueOf(((Number) next).floatValue());
                        }
                        i++;
                    }
                }
                return fArr;
            }
        };
        // Every Number widens to double, so Integer 2 becomes 2.0; a Long above 2^53 may lose its
        // low digits.
        DOUBLE_ARRAY = new ArrayConverter<double[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                double[] dArr = new double[list.size()];
                int i = 0;
                for (Object next : list) {
                    dArr[i] = ((Number) next).doubleValue();
                    i++;
                }
                return dArr;
            }
        };
        // Double elements are reused; others go through doubleValue, and nulls are skipped.
        DOUBLE_OBJ_ARRAY = new ArrayConverter<Double[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Double[] dArr = new Double[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Double) {
                            dArr[i] = (Double) next;
                        } else {
                            dArr[i] = Double.valueOf(((Number) next).doubleValue());
                        }
                        i++;
                    }
                }
                return dArr;
            }
        };
        // Unlike BOOLEAN_OBJ_ARRAY, this requires Boolean elements: a Number such as 1 throws
        // ClassCastException and a null throws NullPointerException.
        BOOLEAN_ARRAY = new ArrayConverter<boolean[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                boolean[] zArr = new boolean[list.size()];
                int i = 0;
                for (Object next : list) {
                    zArr[i] = ((Boolean) next).booleanValue();
                    i++;
                }
                return zArr;
            }
        };
        // Accepts Boolean or Number elements and treats a Number as true when its intValue is
        // non-zero: 2 gives true, 0 gives false, and 0.5 gives false because intValue truncates it
        // to 0.
        BOOLEAN_OBJ_ARRAY = new ArrayConverter<Boolean[]>(null) {
            @Override
            public final Object convert(Object value) {
                List<?> list = (List<?>) value;
                Boolean[] boolArr = new Boolean[list.size()];
                int i = 0;
                for (Object next : list) {
                    if (next != null) {
                        if (next instanceof Boolean) {
                            boolArr[i] = ((Boolean) next).booleanValue();
                        } else if (next instanceof Number) {
                            boolArr[i] = ((Number) next).intValue() != 0;
                        } else {
                            // Any other non-null type, such as the string "true", is rejected
                            // rather than parsed.
                            throw new RuntimeException(new StringBuilder("can not convert ").append(next).append(" toBoolean").toString());
                        }
                        i++;
                    }
                }
                return boolArr;
            }
        };
    }

    /**
     * Passes the config straight to BaseConverter; every shared converter above is built with
     * null.
     */
    public ArrayConverter(ConverterConfig config) {
        super(config);
    }

    @Override
    public final Object createContainer() {
        return new ArrayList();
    }

    @Override
    public final void addItem(Object container, Object obj) {
        ((List) container).add(obj);
    }
}
