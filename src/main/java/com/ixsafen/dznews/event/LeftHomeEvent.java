/*
 * Event holding the recommended CarouselNews list; the field stays null until setRecommend is
 * called, because no constructor sets it.
 */
package com.ixsafen.dznews.event;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * 响应左侧拖边栏“首页”点击事件
 */
public class LeftHomeEvent {
  private List<CarouselNews> mRecommend;

  public List<CarouselNews> getRecommend() {
    return mRecommend;
  }

  public void setRecommend(List<CarouselNews> recommend) {
    this.mRecommend = recommend;
  }
}
