/*
 * Event with a rank level and a rank name that have no setters, so they can't change after
 * construction; the no-argument constructor leaves them at 0 and null.
 */
package com.ixsafen.dznews.event;

public class UserScoreChangeEvent {

    private int RankLevel;
    private String RankName;

    public UserScoreChangeEvent() {
    }

    public UserScoreChangeEvent(int RankLevel, String RankName) {
        this.RankLevel = RankLevel;
        this.RankName = RankName;
    }

    public int getRankLevel() {
        return RankLevel;
    }

    public String getRankName() {
        return RankName;
    }
}
