/*
 * A small popup that toggles under a tapped comment TextView. show closes a popup that is already
 * open and returns false; otherwise it highlights the anchor, inflates the popup and places it
 * centred just below the anchor. A click on the popup's wrapper passes the entity stored by
 * setParams to the registered listener and then dismisses. Any dismissal resets the anchor
 * background to white.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixsafen.dznews.R;

public class CommentOpratePopWindwo<T>  implements View.OnClickListener{
    private PopupWindow mPopup;
    private Context mContext;
    private CommentOpratePopClick popClick;
    public interface CommentOpratePopClick<T>{
        void comment(T command);
    }
    private TextView tvContent;
    public CommentOpratePopWindwo(Context mContext) {
        this.mContext=mContext;
    }
    private T entity;
    public void setParams(T entity){
        this.entity=entity;
    }
    /**
     * Returns true only when a visible popup was closed. The reference is cleared so that the next
     * show builds a fresh popup.
     */
    public boolean dismiss() {
        if(mPopup != null && mPopup.isShowing()){
            mPopup.dismiss();
            mPopup = null;
            return true;
        }
        return false;
    }
    public boolean show(final View view) {
        // A second show while the popup is visible acts as a toggle: it closes the popup and
        // reports false.
        if(dismiss()){
            return false;
        }
        view.setBackgroundColor(Color.parseColor("#aad7eb"));
        final View contentView = LayoutInflater.from(
                mContext).inflate(R.layout.comment_popup_window, null);
        int width = (int) mContext.getResources().getDimension(R.dimen.comment_popwindow_width_per);
        int height = (int) mContext.getResources().getDimension(R.dimen.comment_popwindow_height);

        contentView.findViewById(R.id.rlCommentWrapper).setOnClickListener(this);
        // The anchor must be a TextView, because it is cast here and its background is restored on
        // dismiss.
        tvContent= (TextView) view;
        int heightOne=view.getHeight();
        mPopup = new PopupWindow(
                contentView,
                width,
                height);
        // Runs on every dismissal, including outside touches, so the highlight colour never
        // outlives the popup.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvContent.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
        mPopup.setFocusable(false);
        // A non-null background together with outside-touchable lets touches outside the popup
        // dismiss it.
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        mPopup.setOutsideTouchable(true);
        // Example: an anchor at screen x 100 that is 600 wide, with a 400-wide popup, gives x =
        // 100 + (600 - 400) / 2 = 200, and y is the anchor's top plus its height.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // center the popup horizontally below the anchor view
        mPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0]+(view.getWidth()-width)/2, location[1]+heightOne);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.rlCommentWrapper){
            if(popClick!=null){
                popClick.comment(entity);
            }
            dismiss();
        }
    }

    /**
     * The listener receives whatever entity setParams last stored, which is null if setParams was
     * never called.
     */
    public void setClickLisener(CommentOpratePopClick click){
        this.popClick=click;
    }
}
