/*
 * Event carrying a single isInterruptTouch flag, which is given in the constructor and can be
 * changed through setInterruptTouch.
 */
package com.ixsafen.dznews.event;

public class ShortVideoScrollEvent {

   private boolean isInterruptTouch;

    public ShortVideoScrollEvent(boolean isInterruptTouch) {
        this.isInterruptTouch = isInterruptTouch;
    }

    public boolean isInterruptTouch() {
        return isInterruptTouch;
    }

    public void setInterruptTouch(boolean interruptTouch) {
        isInterruptTouch = interruptTouch;
    }
}
