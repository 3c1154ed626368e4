/*
 * Fills the same banner layout for a carousel widget that inflates the page itself and passes each
 * page view to convert. The constructor works out the colours, outline sizes and banner size once
 * from the context. convert keeps no view fields, looks up the children on each call and fills
 * them from one CarouselNews item. No click handling or image placeholder is set here.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.carousel.CarouselViewCreator;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TagCarouselCreator implements CarouselViewCreator<CarouselNews> {

  private int rightStrokeColor, sourceStrokeColor;
  private int rightStrokeWidth, sourceStrokeWidth;
  private int rightStrokeRadius, sourceStrokeRadius;
  private int screenWidth;
  private int bannerHeight;

  /**
   * Sizes are fixed from the screen width at construction time: for example, 1080px at a
   * bannerScale of 2.0f gives a banner 540px high.
   */
  public TagCarouselCreator(Context context, float bannerScale) {
    sourceStrokeColor = ContextCompat.getColor(context, R.color.banner_tag_source);
    rightStrokeColor = ContextCompat.getColor(context, R.color.theme_tab_selected_text_color);
    sourceStrokeWidth = DensityUtil.dp2px(1);
    // The radii are multiples of the 1dp outline width: eight times for the source tag and two
    // times for the right tag.
    sourceStrokeRadius = sourceStrokeWidth * 8;
    rightStrokeWidth = sourceStrokeWidth;
    rightStrokeRadius = sourceStrokeWidth * 2;
    screenWidth = (int) DeviceUtils.getScreenWidth(context);
    bannerHeight = (int) (screenWidth / bannerScale);
  }

  @Override
  public int layoutId() {
    // The carousel inflates this layout, and convert expects the banner ids that it contains.
    return R.layout.banner_tag_layout;
  }

  @Override
  public void convert(View view, CarouselNews data) {
    ImageView img = view.findViewById(R.id.banner_img);
    TextView tvTime = view.findViewById(R.id.banner_time);
    TextView tvTitle = view.findViewById(R.id.banner_title);
    TagTextView tagRight = view.findViewById(R.id.banner_tag);
    TagTextView tagSource = view.findViewById(R.id.banner_source);
    View bannerContainer = view.findViewById(R.id.banner_container);
    // Every page gets the full screen width and the height derived from the ratio.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, bannerHeight);
    bannerContainer.setLayoutParams(layoutParams);
    ImageLoader.with(view.getContext()).load(data.getImgUrl()).into(img);
    tvTitle.setText(data.getTitle());
    String timeText = data.getIssueTimeText();
    // A null or empty value hides its view. VISIBLE is set back explicitly because a page view may
    // have been hidden for an earlier item.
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
      tagSource.radius(sourceStrokeRadius).strokeColor(sourceStrokeColor).strokeWidth(sourceStrokeWidth).textColor(sourceStrokeColor).update();
    }
    if (TextUtils.isEmpty(data.getTags())) {
      tagRight.setVisibility(View.GONE);
    } else {
      tagRight.setVisibility(View.VISIBLE);
      tagRight.setText(data.getTags());
      // Zero means that no colour was given and selects the theme colour. A colour string that
      // parses to fully transparent also yields 0 and gets the same fallback.
      int tag = 0;
      if (!TextUtils.isEmpty(data.getTagsColor())) {
        tag = Color.parseColor(data.getTagsColor());
      }
      if (tag == 0) {
        tagRight.radius(rightStrokeRadius).strokeColor(rightStrokeColor).strokeWidth(rightStrokeWidth).textColor(rightStrokeColor).update();
      } else {
        tagRight.radius(rightStrokeRadius).strokeColor(tag).strokeWidth(rightStrokeWidth).textColor(tag).update();
      }
    }
  }
}
