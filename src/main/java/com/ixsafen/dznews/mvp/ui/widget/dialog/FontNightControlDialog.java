/*
 * A bottom-sheet settings dialog for the reading font size and night mode. The font size can be
 * picked either by dragging the seek bar or by tapping a grid of labels. Both paths go through
 * upPosition, which records the index, snaps the seek bar, notifies the callback, redraws the grid
 * and persists the choice. The seek bar and the selected label are tinted with the app colour.
 * Toggling the switch applies and stores night mode.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.config.ActivityLifecycleCallbacksImpl;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.widget.SwitchButton;

public class FontNightControlDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Must be an Activity, because onCheckedChanged casts it to apply night mode.
     */
    private Context mContext;
    private String[] mItems;
    private GridView gvFont;
    /**
     * Currently selected font step. FontAdapter uses it to highlight the matching label.
     */
    private int index = 0;
    private FontAdapter adapter;
    private int size = 1;
    private SeekBar seekBar;
    private IFontSizeCallBack callBack;
    private SwitchButton mSBNightMode;
    private String appcolor;

    /**
     * Seek bar positions for the six font steps in tenths; upPosition multiplies by 10, so step 3
     * becomes progress 587. Positions of 6 or more are ignored even if more labels exist.
     */
    private float[] progressArr = {2, 22, 40, 58.7f, 78.5f, 98.5f};

    public FontNightControlDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_font_and_night_mode_control);
        if (getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height.
            getWindow().setLayout(-1, -1);
        }
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setPeekHeight((int) DeviceUtils.getScreenHeight(mContext) / 2);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is swiped away, the dialog is dismissed and the behaviour is put
                // back to collapsed, so it is not left in the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    FontNightControlDialog.this.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        mSBNightMode = findViewById(R.id.sb_night_mode);
        if (mSBNightMode != null) {

            mSBNightMode.setCheckedColor(DUtils.getAppColor(mContext));
            mSBNightMode.setChecked(DUtils.hasAppShowNightMode(mContext));
            mSBNightMode.setOnCheckedChangeListener(this);
        }


        seekBar = findViewById(R.id.fontSeekBar);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        gvFont = findViewById(R.id.gvFont);
        if (gvFont != null) {
            gvFont.setOnItemClickListener(this);
        }

        // This local array shadows the field; setItems assigns the field. setItems needs gvFont
        // and seekBar to be found first.
        String[] mItems = mContext.getResources().getStringArray(R.array.font_size);
        setItems(mItems);

        int appColor = DUtils.getAppColor(mContext);
        String colorTxt = ColorUtil.getStringColorByInt(appColor);
        Drawable drawable = AppColorUtils.newSelector(mContext, colorTxt);
        setProgressBg(drawable, colorTxt);

    }

    /**
     * Exceptions such as an unparsable colour string or a missing seek bar are swallowed, which
     * leaves the default look.
     */
    public void setProgressBg(Drawable resId, String color) {
        try {
            appcolor = color;
            seekBar.setProgressDrawable(resId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                seekBar.getThumb().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                seekBar.invalidate();
            }
        } catch (Exception e) {

        }

    }

    /**
     * set items
     *
     * @param items font size labels
     */
    public void setItems(String[] items) {
        // A null or empty array is ignored, and the previous items and count are kept.
        if (items != null && items.length > 0) {
            this.mItems = items;
            this.size = mItems.length;
            gvFont.setNumColumns(mItems.length);

            adapter = new FontAdapter();
            gvFont.setAdapter(adapter);
            // Restores the stored font step. This also re-persists it and fires the callback if
            // one was set before the dialog was shown.
            upPosition(DUtils.getFontSize(mContext));
        }
    }

    public void upPosition(int pos) {
        // Out-of-range positions change nothing.
        if (pos >= 0 && pos < progressArr.length) {
            index = pos;
            seekBar.setProgress((int) (progressArr[pos] * 10));
            if (callBack != null) {
                callBack.upFontSize(pos);
            }
            adapter.notifyDataSetChanged();
            DUtils.setFontSize(mContext, pos);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser guard stops the setProgress call inside upPosition from re-entering here.
        // The thresholds sit between neighbouring snap points: dragging to 520 falls in the
        // 500–679 range, selects step 3, and the bar snaps to 587.
        if (fromUser) {
            if (progress < 150) {
                upPosition(0);
            } else if (progress < 300) {
                upPosition(1);
            } else if (progress < 500) {
                upPosition(2);
            } else if (progress < 680) {
                upPosition(3);
            } else if (progress < 880) {
                upPosition(4);
            } else {
                upPosition(5);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions map directly to font steps.
        upPosition(position);
    }

    public void setIFontSizeCallBack(IFontSizeCallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Night mode is applied to the activity first and then stored.
        ActivityLifecycleCallbacksImpl.configNightMode((Activity) mContext, isChecked);
        DUtils.setAppNightMode(mContext, isChecked);
    }


    public class FontAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Follows the label count set by setItems.
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A new row is inflated on every call and convertView is not reused.
            View view = inflater.inflate(R.layout.horizontal_font_item_layout, null);
            TextView tvTitle = view.findViewById(R.id.tvItemTitle);
            tvTitle.setText(mItems[position]);
            if (position == index) {
                // The selected label takes the app colour only once setProgressBg has stored one;
                // otherwise it keeps the layout's text colour.
                if (!TextUtils.isEmpty(appcolor)) {
                    tvTitle.setTextColor(Color.parseColor(appcolor));
                }
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text_normal_deep));
            }
            return view;
        }
    }

    public interface IFontSizeCallBack {
        void upFontSize(int index);
    }
}
