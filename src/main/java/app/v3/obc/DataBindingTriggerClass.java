/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.v3.obc;

public class DataBindingTriggerClass {}
