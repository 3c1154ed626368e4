/*
 * Describes one entry of a user's rank list, as held in UserScoreData's RankList: an id, Rank,
 * RankLevel and Section strings, the IsMax and UpLimit integers, and an Icon string, all behind
 * plain accessors with no derived logic.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

public class UserScoreRankData {

    private long Id;
    private String Rank;
    private String Section;
    /**
     * An int rather than a boolean; this class does not interpret its value.
     */
    private int IsMax;
    private int UpLimit;
    private String Icon;
    private String RankLevel;

    public String getRankLevel() {
        return RankLevel;
    }

    public void setRankLevel(String rankLevel) {
        RankLevel = rankLevel;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public int getIsMax() {
        return IsMax;
    }

    public void setIsMax(int isMax) {
        IsMax = isMax;
    }

    public int getUpLimit() {
        return UpLimit;
    }

    public void setUpLimit(int upLimit) {
        UpLimit = upLimit;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }
}
