/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served here.
 * It keeps the unit settings and does not rescale the screen density.
 */
package me.jessyan.autosize.unit;

public enum Subunits { NONE, PT, IN, MM }
