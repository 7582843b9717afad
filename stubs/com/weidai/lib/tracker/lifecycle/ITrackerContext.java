/*
 * Stand-in for the event tracker (com.weidai.lib.tracker), which is not served here.
 * It keeps its settings and reports nothing.
 */
package com.weidai.lib.tracker.lifecycle;

public interface ITrackerContext {
}
