/*
 * Carries one user's score record: id, name, rank and level strings, app and project ids, an
 * integer score, and a RankList of UserScoreRankData entries. It has only plain getters and
 * setters; nothing is checked or derived, and the strings and the list stay null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import java.util.List;

public class UserScoreData {

    private long UserId;
    private String UserName;
    private String UserRank;
    private String UserLevel;
    private int AppId;
    private int ProjectId;
    private int UserScore;
    /**
     * Has no default value, so getRankList returns null until setRankList is called.
     */
    private List<UserScoreRankData> RankList;


    public String getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(String userLevel) {
        UserLevel = userLevel;
    }

    public List<UserScoreRankData> getRankList() {
        return RankList;
    }

    public void setRankList(List<UserScoreRankData> rankList) {
        RankList = rankList;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserRank() {
        return UserRank;
    }

    public void setUserRank(String userRank) {
        UserRank = userRank;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public int getUserScore() {
        return UserScore;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }

}
