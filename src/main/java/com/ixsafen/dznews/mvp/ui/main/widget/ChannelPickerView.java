/*
 * Builds the whole editor view in code inside a NestedScrollView. The two channel lists, mActive
 * and mUnActive, are state shared by both grid adapters, the drag callback and the data manager. A
 * TabPickerDataManager attached through setTabPickerManager loads copies of its lists through
 * setData. After that, taps and drags change the lists in place, call refresh to redraw both
 * grids, and report each change to the listener. Subclasses pick the listener type and may
 * override onChannelSelected; the lists and mCurrent are protected so subclasses can read and set
 * them.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel editor shared by TabPickerView and NineHomeTabPickerView: a grid of the user's channels
 * and a grid of the channels that can be added. In edit mode a tap on one of the user's channels
 * moves it to the other grid, a tap on an offered channel adds it, and a long press drags a
 * channel to a new place. Fixed channels (isFixed) can't be removed or moved. Edited channels are
 * marked edited and subscribed or unsubscribed, which is what DUtils keeps when it merges the
 * server's channels with the stored ones.
 */
public abstract class ChannelPickerView<L extends ChannelPickerView.OnChannelEditListener> extends NestedScrollView {

    /**
     * Columns in each of the two grids.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * The user's channels in display order, read by the first grid and the drag callback. setData
     * replaces the list object, so a reference taken before a reload goes stale.
     */
    protected List<CarouselNews> mActive = new ArrayList<>();
    /**
     * Channels that can be added. A removed channel is put at index 0.
     */
    protected List<CarouselNews> mUnActive = new ArrayList<>();
    /**
     * The channel on screen, drawn in the app colour; null for none.
     */
    protected CarouselNews mCurrent;
    /**
     * May be null; every call on it is guarded.
     */
    protected L mListener;
    /**
     * Decides what a tap on the user's channels does and whether cells show the remove mark. A
     * drag also turns it on directly, in DragCallback.
     */
    private boolean mEditMode;

    private final ChannelAdapter mActiveAdapter;
    private final ChannelAdapter mUnActiveAdapter;
    private final TextView mEditButton;
    private final TextView mActiveHint;
    private final int mAppColor;

    /**
     * Assigns every final view and adapter before the last line. setEditMode calls refresh, which
     * needs both adapters to exist; it also gives the edit button and hint their first texts.
     */
    ChannelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mAppColor = DUtils.getAppColor(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(10);
        content.setPadding(padding, padding, padding, padding);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout activeHeader = header(context, "我的频道");
        mActiveHint = hint(context);
        // Weight 1 lets the hint take the spare width, which pushes the edit button to the right
        // end.
        activeHeader.addView(mActiveHint, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mEditButton = new TextView(context);
        mEditButton.setTextColor(mAppColor);
        mEditButton.setTextSize(14);
        mEditButton.setPadding(dp(10), dp(4), dp(10), dp(4));
        mEditButton.setOnClickListener(v -> setEditMode(!mEditMode));
        activeHeader.addView(mEditButton);
        content.addView(activeHeader);

        mActiveAdapter = new ChannelAdapter(true);
        RecyclerView activeList = grid(context, mActiveAdapter);
        // Only the user's channels can be dragged; the second grid gets no touch helper.
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(activeList);
        content.addView(activeList);

        LinearLayout unActiveHeader = header(context, "更多频道");
        TextView unActiveHint = hint(context);
        unActiveHint.setText("点击添加频道");
        unActiveHeader.addView(unActiveHint);
        unActiveHeader.setPadding(0, dp(20), 0, 0);
        content.addView(unActiveHeader);

        mUnActiveAdapter = new ChannelAdapter(false);
        content.addView(grid(context, mUnActiveAdapter));
        setEditMode(false);
    }

    /**
     * Points the manager at this picker and loads its lists at once. A manager set on a second
     * picker afterwards reloads only that one.
     */
    public void setTabPickerManager(TabPickerDataManager dataManager) {
        dataManager.mView = this;
        dataManager.notifyDataSetChange();
    }

    public void setOnTabPickingListener(L listener) {
        mListener = listener;
    }

    /**
     * Shows copies of the two lists; a null list counts as empty.
     */
    private void setData(List<CarouselNews> active, List<CarouselNews> unActive) {
        // Only the lists are copied; the CarouselNews items are the same objects. setSubscribed
        // and setEdited therefore also change the items the manager handed in.
        mActive = active == null ? new ArrayList<CarouselNews>() : new ArrayList<>(active);
        mUnActive = unActive == null ? new ArrayList<CarouselNews>() : new ArrayList<>(unActive);
        refresh();
    }

    private void refresh() {
        mActiveAdapter.notifyDataSetChanged();
        mUnActiveAdapter.notifyDataSetChanged();
    }

    /**
     * refresh is needed because each cell's text and colour depend on the mode.
     */
    protected void setEditMode(boolean editMode) {
        mEditMode = editMode;
        mEditButton.setText(editMode ? "完成" : "编辑");
        mActiveHint.setText(editMode ? "点击删除，长按拖动排序" : "点击进入频道");
        refresh();
    }

    /**
     * A tap on one of the user's channels outside edit mode.
     */
    protected void onChannelSelected(int position) {
        if (mListener != null) {
            mListener.onSelected(position);
        }
    }

    /**
     * In edit mode a fixed channel ignores the tap. Otherwise the channel leaves the user's grid
     * and goes to the front of the other one. For example, with [A, B, C], tapping B at 1 gives
     * [A, C] and calls onRemove(1, B), the position B had before it was removed.
     */
    private void onActiveClick(int position) {
        if (!mEditMode) {
            onChannelSelected(position);
            return;
        }
        CarouselNews news = mActive.get(position);
        if (news.isFixed()) {
            return;
        }
        mActive.remove(position);
        news.setSubscribed(false);
        news.setEdited(true);
        mUnActive.add(0, news);
        refresh();
        if (mListener != null) {
            mListener.onRemove(position, news);
        }
    }

    /**
     * Works whether or not edit mode is on. The channel is appended, so onInsert's channel is
     * always last in mActive.
     */
    private void onUnActiveClick(int position) {
        CarouselNews news = mUnActive.remove(position);
        news.setSubscribed(true);
        news.setEdited(true);
        mActive.add(news);
        refresh();
        if (mListener != null) {
            mListener.onInsert(news);
        }
    }

    private LinearLayout header(Context context, String title) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleView);
        return header;
    }

    private TextView hint(Context context) {
        TextView hint = new TextView(context);
        hint.setTextSize(12);
        hint.setTextColor(Color.parseColor("#999999"));
        hint.setPadding(dp(8), 0, 0, 0);
        return hint;
    }

    /**
     * Nested scrolling is off so that the outer scroll view does the scrolling, and the
     * wrap-content grid lays out at full height.
     */
    private RecyclerView grid(Context context, ChannelAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, dp(8), 0, 0);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 10 gives 27.5 + 0.5, which truncates to 28.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One class serves both grids. isActive chooses the list, the cell text and the click handler.
     */
    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final boolean isActive;

        ChannelAdapter(boolean isActive) {
            this.isActive = isActive;
        }

        /**
         * Reads the field on every call, so the adapter sees the new lists after setData.
         */
        private List<CarouselNews> data() {
            return isActive ? mActive : mUnActive;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setSingleLine(true);
            textView.setPadding(dp(4), dp(8), dp(4), dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F5F5F5"));
            background.setCornerRadius(dp(4));
            textView.setBackground(background);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            textView.setLayoutParams(params);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            // mCurrent is compared by reference, so it marks only that exact object from mActive.
            CarouselNews news = data().get(position);
            TextView textView = (TextView) holder.itemView;
            if (isActive) {
                boolean removable = mEditMode && !news.isFixed();
                // The " ×" suffix appears only on channels a tap would remove.
                textView.setText(removable ? news.getTitle() + " ×" : news.getTitle());
                if (news == mCurrent) {
                    textView.setTextColor(mAppColor);
                } else {
                    textView.setTextColor(Color.parseColor(news.isFixed() ? "#999999" : "#333333"));
                }
            } else {
                textView.setText("+ " + news.getTitle());
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time: a drag moves cells with
                // notifyItemMoved without rebinding them. NO_POSITION, which can occur while a
                // layout is pending, ignores the tap.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                if (isActive) {
                    onActiveClick(current);
                } else {
                    onUnActiveClick(current);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data().size();
        }
    }

    /**
     * Long-press drag within the user's channels. A drag starts edit mode; fixed channels neither
     * move nor give up their place. The move is reported once, when the channel is dropped.
     */
    private class DragCallback extends ItemTouchHelper.Callback {

        /**
         * First position of the dragged channel in the current gesture, or -1 when no drag is
         * under way.
         */
        private int mFrom = -1;
        /**
         * Latest position the channel was moved to.
         */
        private int mTo = -1;

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // Zero flags mean a fixed channel can't be picked up at all.
            if (position == RecyclerView.NO_POSITION || mActive.get(position).isFixed()) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Any fixed channel from from to to, both ends included, blocks the move, so fixed
            // channels keep their indices. With [A fixed, B, C], dragging C onto A checks 0..2,
            // finds A, and refuses.
            for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
                if (mActive.get(i).isFixed()) {
                    return false;
                }
            }
            if (mFrom < 0) {
                mFrom = from;
            }
            mTo = to;
            // Removing first shifts the later items, so the channel lands exactly at to. With [A,
            // B, C, D] and 1 to 3, the list becomes [A, C, D] and then [A, C, D, B], matching
            // notifyItemMoved(1, 3).
            mActive.add(to, mActive.remove(from));
            mActiveAdapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only the field and the two labels change here, with no refresh. The cells get their
            // marks when clearView runs after the drag.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !mEditMode) {
                mEditMode = true;
                mEditButton.setText("完成");
                mActiveHint.setText("点击删除，长按拖动排序");
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // A drag that ends where it began reports nothing. For example, 2 to 4 and back to 2
            // leaves mFrom == mTo == 2. Otherwise the channel at its final place is marked edited.
            if (mFrom >= 0 && mFrom != mTo) {
                mActive.get(mTo).setEdited(true);
                if (mListener != null) {
                    mListener.onMove(mFrom, mTo);
                }
            }
            // Reset so the next gesture records its own start.
            mFrom = -1;
            mTo = -1;
            // Redraws every cell once the drag is over, for the edit-mode marks.
            recyclerView.post(ChannelPickerView.this::refresh);
        }

        /**
         * Never reached for a swipe, since getMovementFlags gives no swipe directions.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * The picker's edits, as the user makes them.
     */
    public interface OnChannelEditListener {
        /**
         * Position in the user's channels of the tapped channel.
         */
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
     * Supplies the two channel lists; the picker works on copies of them.
     */
    public abstract static class TabPickerDataManager {

        /**
         * Set by setTabPickerManager; null until then.
         */
        private ChannelPickerView<?> mView;

        /**
         * May return null; setData then shows an empty grid.
         */
        public abstract List<CarouselNews> setupActiveDataSet();

        public abstract List<CarouselNews> setupUnActiveDataSet();

        /**
         * Reloads both lists into the picker.
         */
        public void notifyDataSetChange() {
            // Does nothing until the manager is set on a picker.
            if (mView != null) {
                mView.setData(setupActiveDataSet(), setupUnActiveDataSet());
            }
        }

        /**
         * The user's channels in the picker's current order, or null before the manager is set on
         * a picker.
         */
        public List<CarouselNews> getActiveDataSet() {
            // Returns the picker's own list rather than a copy, so later edits show up in it.
            return mView == null ? null : mView.mActive;
        }
    }
}
