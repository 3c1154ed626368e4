/*
 * Image grid for up to nine photos that sizes and positions its CustomImageView children itself.
 * setImagesData is the entry point: it picks rows and columns from the photo count and adds or
 * removes children to match. Then layoutChildrenView sets the grid height, loads each child's URL
 * and calls layout on it. onLayout does nothing, so child positions come only from setImagesData.
 * Tapping a photo opens the photo browser route with all URLs and the tapped index.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemPhotoData;

import java.util.List;

public class NineGridlayout extends ViewGroup {


    /**
     * Raw list whose elements are cast to UploadContentItemPhotoData. Its size before a new
     * setImagesData call tells how many children already exist.
     */
    private List listData; //所有的图片
    private int gap = 5;
    /**
     * Set only by the two-argument constructor: screen width minus 70dp, e.g. 1080px at 3px per dp
     * gives 870.
     */
    private int totalWidth; // ninegridLayout总宽度,一旦固定不变的
    private int columns;
    private int rows;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        totalWidth = UiUtils.getScreenWidth(context) - UiUtils.dip2px(context, 70);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    private void layoutChildrenView() {
        int oneChildWidth;//只有一个子元素时，子元素的宽度
        int oneImageHeight;//只有一个子元素时，子元素的高度

        int itemWidth;
        int itemHeight;
        //当只有一张图片时需要特殊对待，否则显示大小会异常
        int layoutChildCount = listData == null ? 0 : listData.size();  //子元素个数
        // A single photo keeps its aspect ratio within limits. With totalWidth 870 the short side
        // is (int)(870 / 2.2) = 395: a 400x200 photo (ratio 2, capped at 1.7778) becomes 702x395,
        // and a 300x200 photo (1.5) becomes 592x395.
        if (layoutChildCount == 1) {  /// 如果只有一个子元素，特殊处理
            int w = ((UploadContentItemPhotoData) listData.get(0)).getWidth();  //原始图宽度
            int h = ((UploadContentItemPhotoData) listData.get(0)).getHeight();  //原始图高度

            // Both sizes 0 means the dimensions are unknown, so the photo gets a square of half
            // the width: 435x435 for 870.
            if (w == 0 && h == 0) {  // 如果接口没有返回图片的尺寸，要特殊处理
                oneChildWidth = totalWidth / 2;
                oneImageHeight = totalWidth / 2;
            } else {  // 如果接口返回图片尺寸
                float ratio = (float) w / (float) h;  //求图片的原始宽高比

                if (ratio > 1) {  //比如宽高是400x200，比例是2
                    // 矮胖形，做特殊处理,针对这种图片竖屏压缩为1.7778
                    if (ratio < 1.7778) {  //如果宽高在  1 —— 1.7778之间
                        oneImageHeight = (int) (totalWidth / 2.2);
                        oneChildWidth = (int) (oneImageHeight * ratio);
                    } else {  //如果宽高  > 1.7778
                        oneImageHeight = (int) (totalWidth / 2.2);
                        oneChildWidth = (int) (oneImageHeight * 1.7778);
                    }

                } else if (ratio <= 1) { //比如宽高是200x400， 比例是0.5
                    //高瘦型，做特殊处理
                    if (ratio < 0.5625) { // 如果宽高比小于0.5625
                        // A 200x400 photo (0.5, below 0.5625) is capped to 395 wide by 702 high; a
                        // 300x400 photo (0.75) becomes 395x526.
                        oneChildWidth = (int) (totalWidth / 2.2);
                        oneImageHeight = (int) (oneChildWidth * 1.7778);
                    } else { // 如果宽高比在0.5625 —— 1之间
                        oneChildWidth = (int) (totalWidth / 2.2);
                        oneImageHeight = (int) (oneChildWidth / ratio);
                    }
                } else {
                    oneChildWidth = 100;
                    oneImageHeight = 100;
                }
            }
            itemWidth = oneChildWidth;
            itemHeight = oneImageHeight;
        } else {
            // Several photos use equal squares, three across with two gaps: (870 - 10) / 3 = 286
            // each.
            itemWidth = (totalWidth - gap * 2) / 3;
            itemHeight = (totalWidth - gap * 2) / 3;
        }


        //宽确定了，重新设置一下高
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height covers all rows plus the gaps between them, e.g. two rows of 286 give 577,
        // and zero rows give 0. getLayoutParams must already be non-null, so the view needs layout
        // params before setImagesData.
        params.height = rows == 0 ? 0 : itemHeight * rows + gap * (rows - 1);
        setLayoutParams(params);
        //开始对子元素进行布局
        if (layoutChildCount == 0) {
            return;
        }
        for (int i = 0; i < layoutChildCount; i++) {

            // Assumes child i matches photo i and that every child is a CustomImageView;
            // setImagesData ensures this by adding only those.
            CustomImageView childrenView = (CustomImageView) getChildAt(i);
            childrenView.setImageUrl(((UploadContentItemPhotoData) listData.get(i)).getImgUrl());

            //二维数组, 根据索引找到他的位置
            int[] posittion = findPosition(i);
            //跟据位置参数确定
            int leftX = (itemWidth + gap) * posittion[1];
            int topY = (itemHeight + gap) * posittion[0];
            int rightX = leftX + itemWidth;
            int bottomY = topY + itemHeight;

            childrenView.layout(leftX, topY, rightX, bottomY);
        }

    }

    /**
     * [0 - (column-1)], [column - (2*column)-1]
     *
     * @param childrenPosition
     */
    private int[] findPosition(int childrenPosition) {
        // Searches the grid in row-major order, so index = row * columns + column. With 3 columns,
        // index 4 is row 1, column 1; in the 2x2 layout, index 2 is row 1, column 0. An index
        // outside rows * columns keeps the default {0, 0}.
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childrenPosition) {
                    position[0] = i;//行
                    position[1] = j;//列  跟据现比例最多9个图片
                    break;
                }
            }
        }
        return position;
    }


    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * 设置图片数据集
     *
     * @param listData 图片数据集
     */
    public void setImagesData(List<UploadContentItemPhotoData> listData) {


        // Empty or null input removes every child, sets zero rows so the height becomes 0, and
        // stores the input. When the stored list is null, the next non-empty call creates all
        // children fresh.
        if (listData == null || listData.isEmpty()) {

            generateChildrenLayout(0);
            removeAllViews();
            this.listData = listData;
            layoutChildrenView();
            return;
        }

        generateChildrenLayout(listData.size());

        // 这里做一个重用view的处理
        if (this.listData == null) {
            /**
             * 第一种情况，还没有填充过图片，就直接去创建新的view对象
             */
            for (int i = 0; i < listData.size(); i++) {
                addView(generateImageView(), generateDefaultLayoutParams());
            }
        } else {
            /**
             * 第二种情况，要加载的图片的数量比较多，需要新增ImageView, 移除VIEW的情况
             */
            int oldViewCount = this.listData.size();
            int newViewCount = listData.size();

            if (oldViewCount > newViewCount) {
                removeViews(newViewCount - 1, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                // When there are more photos than before, only the difference is created; existing
                // children are kept and get new URLs in layoutChildrenView.
                int temp = newViewCount - oldViewCount;
                for (int i = 0; i < temp; i++) {
                    addView(generateImageView(), generateDefaultLayoutParams());
                }
            }
        }

        /**
         * 第三种情况，要加载的图片数量小于等于之前的数量,不需要新增View的情况
         */
        this.listData = listData;
        layoutChildrenView();
    }


    /**
     * 内部会确定3种布局 图片数目为（1~3，4~6，7~9）时，行数，列数的情况
     *
     * @param length 图片的总数
     */
    private void generateChildrenLayout(int length) {
        // Grid shapes by count: 0 gives 0x0, 1 to 3 one row with that many columns, 4 a 2x2 grid,
        // 5 and 6 two rows of three, 7 and more three rows of three.
        if (length <= 3) {  //一行
            rows = 1;
            columns = length;

            if (length == 0) {
                rows = 0;
                columns = 0;
            }

        } else if (length <= 6) {
            rows = 2;
            columns = 3;
            if (length == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }


    /**
     * 创建图片View
     */
    private CustomImageView generateImageView() {

        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the URL array at tap time from the current list, so it reflects the
                // latest setImagesData; elements that are not UploadContentItemPhotoData leave a
                // null slot. The tapped child's index in this group is passed as the start
                // position.
                String[] urls = new String[listData.size()];
                for (int i = 0; i < listData.size(); i++) {  //将List集合数据放入数组中
                    final Object o = listData.get(i);
                    if (o instanceof UploadContentItemPhotoData) {
                        urls[i] = ((UploadContentItemPhotoData) o).getImgUrl();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArray("KEY_IMAGE_TEXT_LIST", urls);
                bundle.putInt("KEY_IMAGE_INDEX", indexOfChild(v));
                PageSkip.startActivity(getContext(), "/news/PhotoBrowPreviewActivity", bundle);
            }
        });

        return imageView;
    }


}
