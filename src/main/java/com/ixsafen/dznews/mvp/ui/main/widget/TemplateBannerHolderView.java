/*
 * Fills one banner page from a CarouselNews item with a picture, a title and a title background
 * chosen by options passed to the constructor. createView inflates the page and keeps its views in
 * fields, and UpdateUI, which must run after it, styles and fills them for each item. A tap goes
 * to a listener set through openGallery when one is present, and otherwise opens the item's detail
 * page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TemplateBannerHolderView implements Holder<CarouselNews> {

  private ImageView mImage;
  private TextView mTitle;
  private View mItemView;
  private View vMask;
  private int viewBgType = 0;
  private int textSize;
  /**
   * Any value above zero selects the rounded gradient and rounded image corners, and the value
   * itself is passed to the image loader as the corner setting.
   */
  private int bannerBgRadiuType = 0;
  /**
   * Left, top, right and bottom padding in dp. When the array is not null, it must hold at least
   * four entries.
   */
  private float[] textPadding;

  TemplateBannerHolderView(int bannerBgRadiuType, int viewBgType, int textSize, float[] textPadding) {
    this.bannerBgRadiuType = bannerBgRadiuType;
    this.viewBgType = viewBgType;
    this.textSize = textSize;
    this.textPadding = textPadding;
  }

  @Override
  public View createView(Context context) {
    mItemView = LayoutInflater.from(context).inflate(R.layout.common_header_banner, null);
    mImage = mItemView.findViewById(R.id.ivImg);
    mTitle = mItemView.findViewById(R.id.tvTitle);
    vMask = mItemView.findViewById(R.id.vMask);
    return mItemView;
  }

  @Override
  public void UpdateUI(final Context context, final int position, final CarouselNews data) {
    if (textPadding != null) {
      mTitle.setPadding(DensityUtil.dp2px(textPadding[0]), DensityUtil.dp2px(textPadding[1]), DensityUtil.dp2px(textPadding[2]), DensityUtil.dp2px(textPadding[3]));
    }
    // 0 shows the mask view, 1 colours the title background, and 2 uses a gradient drawable whose
    // corner style follows bannerBgRadiuType. Any other value leaves the background as it was
    // inflated.
    if (viewBgType == 0) {
      vMask.setVisibility(View.VISIBLE);
    } else if (viewBgType == 1) {
      mTitle.setBackgroundColor(context.getResources().getColor(R.color.home_drawer_scrim));
    } else if (viewBgType == 2) {
      if (bannerBgRadiuType > 0) {
        mTitle.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_gradient));
      } else {
        mTitle.setBackground(context.getResources().getDrawable(R.drawable.shape_text_bg_unfillet_gradient));
      }
    }
    // The int is widened to a float, which TextView treats as sp.
    mTitle.setTextSize(textSize);
    mTitle.setText(data.getTitle());
    if (bannerBgRadiuType > 0) {
      ImageLoader.with(context).rectRoundCorner(bannerBgRadiuType).placeHolder(R.drawable.default_img_bg).load(data.getImgUrl()).into(mImage);
    } else {
      ImageLoader.with(context).placeHolder(R.drawable.default_img_bg).load(data.getImgUrl()).into(mImage);
    }
    mItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The click field is read when the tap happens, so a listener set through openGallery
        // after UpdateUI still applies to later taps.
        if (TemplateBannerHolderView.this.click != null) {
          click.itemClick(position);
        } else {
          PageSkip.skipNewsDetailPage(context, data);
        }
      }
    });
  }

  /**
   * Setting a listener replaces navigation to the detail page with a callback that receives the
   * page position. Passing null restores the navigation.
   */
  public void openGallery(IOnItemClick click) {
    this.click = click;
  }

  private IOnItemClick click;

  public interface IOnItemClick {
    void itemClick(int position);
  }
}
