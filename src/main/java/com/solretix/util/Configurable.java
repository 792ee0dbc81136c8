/*
 * Declares two operations: configure, taking no input, and setPages, receiving PageSettings.
 */
package com.solretix.util;

public interface Configurable {
    void configure();

    void setPages(PageSettings pageSettings);
}
