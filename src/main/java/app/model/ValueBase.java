/*
 * Empty common supertype of the payload classes passed to ResultCallback.
 */
package app.model;

public class ValueBase {}
