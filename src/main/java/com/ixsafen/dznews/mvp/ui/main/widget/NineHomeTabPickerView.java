package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

/**
 * 栏目编辑页的频道编辑: the channel editor as a page of its own. A tap on one of the user's
 * channels outside edit mode opens it; close hands the edited lists to the listener.
 */
public class NineHomeTabPickerView extends ChannelPickerView {

    private OnTabPickingListener mOnTabPickingListener;

    public NineHomeTabPickerView(Context context) {
        this(context, null);
    }

    public NineHomeTabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabPickerManager(TabPickerDataManager dataManager) {
        setData(dataManager.setupActiveDataSet(), dataManager.setupUnActiveDataSet());
        dataManager.mView = this;
    }

    public void setOnTabPickingListener(OnTabPickingListener listener) {
        mOnTabPickingListener = listener;
    }

    /**
     * Ends editing and reports the lists as they are now.
     */
    public void close() {
        setEditMode(false);
        if (mOnTabPickingListener != null) {
            mOnTabPickingListener.onRestore(mActive, mUnActive);
        }
    }

    @Override
    protected void dispatchSelected(int position) {
        if (mOnTabPickingListener != null) {
            mOnTabPickingListener.onSelected(position);
        }
    }

    @Override
    protected void dispatchRemove(int position, CarouselNews news) {
        if (mOnTabPickingListener != null) {
            mOnTabPickingListener.onRemove(position, news);
        }
    }

    @Override
    protected void dispatchInsert(CarouselNews news) {
        if (mOnTabPickingListener != null) {
            mOnTabPickingListener.onInsert(news);
        }
    }

    @Override
    protected void dispatchMove(int fromPosition, int toPosition) {
        if (mOnTabPickingListener != null) {
            mOnTabPickingListener.onMove(fromPosition, toPosition);
        }
    }

    public interface OnTabPickingListener {
        void onSelected(int position);

        void onRemove(int position, CarouselNews news);

        void onInsert(CarouselNews news);

        void onMove(int fromPosition, int toPosition);

        /**
         * The edited lists: the user's channels and the ones that can be added.
         */
        void onRestore(List<CarouselNews> activeList, List<CarouselNews> unActiveList);
    }

    /**
     * Supplies the two channel lists; the editor works on copies of them.
     */
    public abstract static class TabPickerDataManager {

        private NineHomeTabPickerView mView;

        public abstract List<CarouselNews> setupActiveDataSet();

        public abstract List<CarouselNews> setupUnActiveDataSet();

        /**
         * The user's channels in the editor's current order, or null before the manager is set on
         * an editor.
         */
        public List<CarouselNews> getActiveDataSet() {
            return mView == null ? null : mView.mActive;
        }
    }
}
