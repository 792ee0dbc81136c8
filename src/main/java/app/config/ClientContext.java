/*
 * Holds a name, a label and a setAccessibilityHeading value given at construction; these private
 * fields have no accessors.
 */
package app.config;

import com.solretix.util.setAccessibilityHeading;

public class ClientContext {
    private String name;
    private String label;
    private setAccessibilityHeading heading;

    public ClientContext(String name, String label, setAccessibilityHeading heading) {
        this.name = name;
        this.label = label;
        this.heading = heading;
    }
}
