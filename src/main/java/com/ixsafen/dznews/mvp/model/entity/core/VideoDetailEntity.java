/*
 * Groups one SimpleNews detail with a list of related SimpleNews items and a list of
 * SubVideoEntity entries; each field is null until its setter runs, and each getter returns the
 * stored reference unchanged.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class VideoDetailEntity {

    private SimpleNews Detail;
    private List<SimpleNews> Relateds;
    private List<SubVideoEntity> Videos;


    public SimpleNews getDetail() {
        return Detail;
    }

    public void setDetail(SimpleNews detail) {
        Detail = detail;
    }

    public List<SimpleNews> getRelateds() {
        return Relateds;
    }

    public void setRelateds(List<SimpleNews> relateds) {
        Relateds = relateds;
    }

    public List<SubVideoEntity> getVideos() {
        return Videos;
    }

    public void setVideos(List<SubVideoEntity> videos) {
        Videos = videos;
    }

}
