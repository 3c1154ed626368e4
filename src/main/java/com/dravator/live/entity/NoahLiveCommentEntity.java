/*
 * Public-field holder for one entry in a report's comments list.
 */
package com.dravator.live.entity;

public class NoahLiveCommentEntity  {

    public String ccontent;
    public String reviewer;

}
