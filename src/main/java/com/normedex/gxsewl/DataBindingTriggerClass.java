/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.normedex.gxsewl;

public class DataBindingTriggerClass {}
