package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import util.ResourceUtils;

public class CheckoutWebViewActivity extends Activity {
    private static char[] charTable;

    private static int sequence;
    private static int lastSequence;

    static {
        lastSequence = 0;
        charTable = new char[]{};
        sequence = 1;
    }

    @Override
    public void onBackPressed() {
        int v0 = lastSequence + 9;
        sequence = v0 % 128;
        Intent intent;
        String key;
        if (v0 % 2 == 0) {
            intent = getIntent();
            key = CheckoutWebViewActivity.decodeString(new int[]{}, true, "");
        } else {
            intent = getIntent();
            key = CheckoutWebViewActivity.decodeString(new int[]{}, false, "");
        }
        EventBus.dispatch(intent.getStringExtra(key.intern()), null);
    }

    @Override
    public void onCreate(Bundle arg3) {
        int v0 = lastSequence + 107;
        sequence = v0 % 128;
        Intent intent;
        String key;
        if (v0 % 2 != 0) {
            super.onCreate(arg3);
            intent = getIntent();
            key = CheckoutWebViewActivity.decodeString(new int[]{}, true, "");
        } else {
            super.onCreate(arg3);
            intent = getIntent();
            key = CheckoutWebViewActivity.decodeString(new int[]{}, false, "");
        }
        EventBus.dispatch(intent.getStringExtra(key.intern()), this);
        sequence = (lastSequence + 115) % 128;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckoutWebViewActivity activity = this;
        new Handler().postDelayed(new Runnable() {
            private static int step = 1;
            private static int lastStep;
            private static char[] alphabet = {};
            private static char gridSize = '\u0004';

            // Decodes character pairs through a square lookup grid
            private static String decode(String input, byte shift, int length) {
                int next = step;
                int v0 = next + 39;
                lastStep = v0 % 128;
                if (v0 % 2 != 0) {
                    throw null;
                }
                char[] chars = null;
                if (input != null) {
                    next += 109;
                    lastStep = next % 128;
                    chars = input.toCharArray();
                }
                char[] table = alphabet;
                char size = gridSize;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - shift);
                    lastStep = (step + 111) % 128;
                }
                if (length > 1) {
                    for (int pos = 0; pos < length; pos += 2) {
                        char first = chars[pos];
                        int nextPos = pos + 1;
                        char second = chars[nextPos];
                        if (first != second) {
                            int firstRow = ResourceUtils.row(first, size);
                            int firstColumn = ResourceUtils.column(first, size);
                            int secondRow = ResourceUtils.row(second, size);
                            int secondColumn = ResourceUtils.column(second, size);
                            if (firstColumn == secondColumn) {
                                int firstNext = ResourceUtils.advance(firstRow, size);
                                int secondNext = ResourceUtils.advance(secondRow, size);
                                int firstCell = ResourceUtils.cell(firstNext, firstColumn, size);
                                int secondCell = ResourceUtils.cell(secondNext, secondColumn, size);
                                result[pos] = table[firstCell];
                                result[nextPos] = table[secondCell];
                            } else if (firstRow == secondRow) {
                                int firstNext = ResourceUtils.advance(firstColumn, size);
                                int secondNext = ResourceUtils.advance(secondColumn, size);
                                int firstCell = ResourceUtils.cell(firstRow, firstNext, size);
                                int secondCell = ResourceUtils.cell(secondRow, secondNext, size);
                                result[pos] = table[firstCell];
                                result[nextPos] = table[secondCell];
                            } else {
                                int firstCell = ResourceUtils.cell(firstRow, secondColumn, size);
                                int secondCell = ResourceUtils.cell(secondRow, firstColumn, size);
                                result[pos] = table[firstCell];
                                result[nextPos] = table[secondCell];
                            }
                        } else {
                            int v1 = step + 75;
                            lastStep = v1 % 128;
                            if (v1 % 2 != 0) {
                                result[pos] = (char) (first & shift);
                                result[pos | 0] = (char) (second << shift);
                            } else {
                                result[pos] = (char) (first - shift);
                                result[nextPos] = (char) (second - shift);
                            }
                        }
                    }
                }
                String decoded = new String(result);
                int v2 = lastStep + 45;
                step = v2 % 128;
                if (v2 % 2 == 0) {
                    throw null;
                }
                return decoded;
            }

            @Override
            public final void run() {
                int v0 = lastStep + 97;
                step = v0 % 128;
                int shift;
                int length;
                if (v0 % 2 == 0) {
                    shift = 115;
                    length = 59;
                } else {
                    shift = 34;
                    length = 27;
                }
                EventBus.dispatch(decode("", (byte) shift, length).intern(), this);
            }
        }, 1000L);
        int v0 = sequence + 21;
        lastSequence = v0 % 128;
        if (v0 % 2 != 0) {
            throw null;
        }
    }

    private static String decodeString(int[] offsets, boolean reverse, String input) {
        try {
            byte[] set = null;
            if (input != null) {
                lastSequence = (sequence + 117) % 128;
                set = input.getBytes("");
            }

            int v2 = offsets[0];
            int v3 = offsets[1];
            int v4 = offsets[2];
            int v5 = offsets[3];
            char[] table = CheckoutWebViewActivity.charTable;
            char[] chars = new char[v3];
            System.arraycopy(table, v2, chars, 0, v3);
            if (set != null) {
                char[] decoded = new char[v3];
                char previous = 0;
                int index = 0;
                while (index < v3) {
                    if (set[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                        lastSequence = (sequence + 63) % 128;
                    }

                    previous = decoded[index];
                    ++index;
                }

                chars = decoded;
            }

            if (v5 > 0) {
                char[] copy = new char[v3];
                System.arraycopy(chars, 0, copy, 0, v3);
                int split = v3 - v5;
                System.arraycopy(copy, 0, chars, split, v5);
                System.arraycopy(copy, v5, chars, 0, split);
            }

            if (reverse) {
                char[] reversed = new char[v3];
                int index;
                for (index = 0; index < v3; ++index) {
                    reversed[index] = chars[v3 - index - 1];
                }

                chars = reversed;
            }

            if (v4 > 0) {
                lastSequence = (sequence + 13) % 128;
                int index;
                for (index = 0; index < v3; ++index) {
                    chars[index] -= offsets[2];
                }
            }

            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
