/*
 * Event with one boolean, isFromH5, that is set in the constructor and can be changed through the
 * setter.
 */
package com.ixsafen.dznews.event;

public class LoginEvent {

    private boolean isFromH5;

    public LoginEvent(boolean isFromH5){
        this.isFromH5 = isFromH5;
    }

    public boolean isFromH5() {
        return isFromH5;
    }

    public void setFromH5(boolean fromH5) {
        isFromH5 = fromH5;
    }

}
