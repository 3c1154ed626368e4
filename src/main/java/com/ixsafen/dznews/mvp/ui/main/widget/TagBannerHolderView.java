/*
 * Fills one banner page from a CarouselNews item: a picture sized to the screen width, a title, an
 * optional issue time, and two optional outlined tags for the source and the right-hand tag.
 * createView inflates the page, keeps its child views in fields and works out all sizes and
 * colours once. UpdateUI then reuses those fields for each item, so createView must run first on
 * the same instance. A tap on the page opens the item's detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TagBannerHolderView implements Holder<CarouselNews> {

  /**
   * The screen width is divided by this ratio to get the banner height, so a value of 2.0f gives a
   * banner half as tall as it is wide.
   */
  private float bannerScale;
  private ImageView img;
  private TextView tvTitle, tvTime;
  private TagTextView tagRight, tagSource;
  private int rightStrokeColor, sourceStrokeColor;
  private int rightStrokeWidth, sourceStrokeWidth;
  private int rightStrokeRadius, sourceStrokeRadius;
  private int screenWidth;
  private int bannerHeight;
  private View bannerContainer;

  TagBannerHolderView(float bannerScale) {
    this.bannerScale = bannerScale;
  }

  @Override
  public View createView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.banner_tag_layout, null);
    img = view.findViewById(R.id.banner_img);
    tvTime = view.findViewById(R.id.banner_time);
    tvTitle = view.findViewById(R.id.banner_title);
    tagRight = view.findViewById(R.id.banner_tag);
    tagSource = view.findViewById(R.id.banner_source);
    bannerContainer = view.findViewById(R.id.banner_container);
    sourceStrokeColor = ContextCompat.getColor(context, R.color.banner_tag_source);
    rightStrokeColor = ContextCompat.getColor(context, R.color.theme_tab_selected_text_color);
    // Both tag outlines are 1dp wide. The source tag's corner radius is eight times that and the
    // right tag's is two times. Where 1dp is 3px, this gives a 3px outline with radii of 24px and
    // 6px.
    sourceStrokeWidth = DensityUtil.dp2px(1);
    sourceStrokeRadius = sourceStrokeWidth * 8;
    rightStrokeWidth = sourceStrokeWidth;
    rightStrokeRadius = sourceStrokeWidth * 2;
    screenWidth = (int) DeviceUtils.getScreenWidth(context);
    // The cast truncates the height: a 1080px screen with a scale of 1.7f gives 635.29, which is
    // stored as 635.
    bannerHeight = (int) (screenWidth / bannerScale);
    return view;
  }

  @Override
  public void UpdateUI(Context context, int position, CarouselNews data) {
    // The size worked out in createView is applied again on each update, so every page keeps the
    // same width and ratio.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, bannerHeight);
    bannerContainer.setLayoutParams(layoutParams);
    // The listener captures this item, so a reused view opens the item it showed most recently.
    bannerContainer.setOnClickListener(v -> PageSkip.skipNewsDetailPage(context, data));
    ImageLoader.with(context).placeHolder(R.drawable.default_img_bg).load(data.getImgUrl()).into(img);
    tvTitle.setText(data.getTitle());
    String timeText = data.getIssueTimeText();
    // A null or empty time hides the view. VISIBLE is set again in the other branch because the
    // same view may have been hidden for an earlier item; the source and tag branches below follow
    // the same rule.
    if (TextUtils.isEmpty(timeText)) {
      tvTime.setVisibility(View.GONE);
    } else {
      tvTime.setVisibility(View.VISIBLE);
      tvTime.setText(timeText);
    }
    if (TextUtils.isEmpty(data.getSource())) {
      tagSource.setVisibility(View.GONE);
    } else {
      tagSource.setVisibility(View.VISIBLE);
      tagSource.setText(data.getSource());
      // The source tag uses one colour for both its outline and its text.
      tagSource.radius(sourceStrokeRadius).strokeColor(sourceStrokeColor).strokeWidth(sourceStrokeWidth).textColor(sourceStrokeColor).update();
    }
    if (TextUtils.isEmpty(data.getTags())) {
      tagRight.setVisibility(View.GONE);
    } else {
      tagRight.setVisibility(View.VISIBLE);
      tagRight.setText(data.getTags());
      // Zero means "no colour given", so the theme colour is used. A parsed fully transparent
      // colour is also 0 and falls back the same way. A string that Color.parseColor cannot read
      // leaves it at 0 as well.
      int tag = 0;
      if (!TextUtils.isEmpty(data.getTagsColor())) {
        try {
          tag = Color.parseColor(data.getTagsColor());
        } catch (IllegalArgumentException e) {
          tag = 0;
        }
      }
      if (tag == 0) {
        tagRight.radius(rightStrokeRadius).strokeColor(rightStrokeColor).strokeWidth(rightStrokeWidth).textColor(rightStrokeColor).update();
      } else {
        // A readable colour replaces the theme colour for both the outline and the text, while the
        // radius and width stay the same.
        tagRight.radius(rightStrokeRadius).strokeColor(tag).strokeWidth(rightStrokeWidth).textColor(tag).update();
      }
    }
  }

}
