package org.simple.eventbus;

/**
 * Stand-in for the AndroidEventBus library: the thread a subscriber method runs on.
 */
public enum ThreadMode {
    /** The main thread. */
    MAIN
}
