/*
 * Name/value string pair like NameValue but with non-final fields; no shown code changes them
 * after construction.
 */
package app.model;

// Typed payload delivered through onMutableValue(...)
public class MutableNameValue extends ValueBase {
    private String name;
    private String value;

    public MutableNameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
