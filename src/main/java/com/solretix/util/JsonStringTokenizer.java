/*
 * Supplies String-backed hooks that JsonLexerBase uses to step through characters, find a
 * character and cut text into stringValue. parse first binds the input, its length and a shared
 * converter's buffer, then hands control to parseValue.
 */
package com.solretix.util;

public final class JsonStringTokenizer extends JsonLexerBase {
    private String input;

    @Override
    protected final void advance() {
        int nextIndex = ++this.index;
        if (nextIndex >= this.length) {
            // Past the last character, currentChar becomes char 26 and no exception is thrown,
            // while index keeps growing.
            this.currentChar = (char) 26;
        } else {
            this.currentChar = this.input.charAt(nextIndex);
        }
    }

    @Override
    protected final void advanceQuiet() {
        int nextIndex = ++this.index;
        if (nextIndex >= this.length) {
            this.currentChar = (char) 26;
        } else {
            this.currentChar = this.input.charAt(nextIndex);
        }
    }

    @Override
    protected final void advanceOrThrow() throws JsonParseException {
        int nextIndex = ++this.index;
        if (nextIndex >= this.length) {
            this.currentChar = (char) 26;
            // The reported position, index - 1, is the last index that could still be read.
            throw new JsonParseException(this.index - 1, 3, "EOF");
        }
        this.currentChar = this.input.charAt(nextIndex);
    }

    @Override
    protected final int indexOfChar(char target, int fromIndex) {
        return this.input.indexOf(target, fromIndex);
    }

    @Override
    protected final void extractString(int start, int end) {
        this.stringValue = this.input.substring(start, end);
    }

    @Override
    protected final void trimToken(int start, int end) {
        int trimmedStart = start;

        // At least one character is kept. For "   " from 0 to 3 this yields the space at index 2,
        // and "  x " yields "x".
        while (trimmedStart < end - 1 && Character.isWhitespace(this.input.charAt(trimmedStart))) {
            trimmedStart++;
        }

        int trimmedEnd = end;
        while (trimmedEnd - 1 > trimmedStart && Character.isWhitespace(this.input.charAt(trimmedEnd - 1))) {
            trimmedEnd--;
        }

        this.stringValue = this.input.substring(trimmedStart, trimmedEnd);
    }

    public final Object parse(String json) throws JsonParseException {
        BaseConverter converter = com.solretix.dependencies.internal.minidev.json.u6e6u6d6u6e6_2.ۦۖ۬.ۦۖۨ;
        buffer = converter.buffer;
        this.input = json;
        // The advance methods read input and length, so both are set before parseValue runs.
        length = json.length();

        return parseValue(converter);
    }

    public JsonStringTokenizer(int bufferSize) {
        super(bufferSize);
    }
}
