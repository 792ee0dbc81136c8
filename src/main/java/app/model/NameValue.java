/*
 * Immutable string name/value pair; its final fields are set only in the constructor and have no
 * getters.
 */
package app.model;

// Typed payload delivered through onValue(...)
public class NameValue extends ValueBase {
    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
