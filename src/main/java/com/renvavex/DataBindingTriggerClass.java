/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvavex;

public class DataBindingTriggerClass {
}
