/*
 * Collects a real name plus a pick of question field and question type, each pick required only
 * when its list is supplied. handleDepModelsById and handleModelsByDatatype fill the two grids.
 * Grid taps and name edits set flags, and every change calls changeNextButtonRes to enable or grey
 * the DepQuizActivity button. checkCommitData toasts the first missing item and getCommitContent
 * hands the picks to the activity. Titles and ids sit in parallel lists, so a grid position maps
 * straight to an id.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.QuizDepCommitAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuizCommitFragment extends HBaseFragment {
    /**
     * Two instances of one adapter type, one per grid; each reports the tapped position through
     * its own listener.
     */
    private QuizDepCommitAdapter mFeildAdapter, mTypeAdapter;
    /**
     * list_field and list_fieldId are parallel: the title at index i has its id at index i, and
     * list_type pairs with list_typeId the same way; the fill methods clear and refill them
     * together to keep this.
     */
    private List<String> list_field = new ArrayList<>();
    private List<String> list_type = new ArrayList<>();
    private List<Long> list_fieldId = new ArrayList<>();
    private List<String> list_typeId = new ArrayList<>();
    /**
     * Stays 0 until a field is picked or after setCommitItem; mSelectTypeid stays null in the same
     * cases.
     */
    private long FieldId;
    private String mSelectTypeid;

    @BindView(R.id.quiz_commit_name)
    EditText editText_name;
    @BindView(R.id.quiz_commit_name_txt)
    TextView textView_name;
    @BindView(R.id.quiz_commit_v1)
    View vField;
    @BindView(R.id.quiz_commit_v2)
    View vType;
    @BindView(R.id.quiz_commit_field)
    RecyclerView mFieldList;
    @BindView(R.id.quiz_commit_type)
    RecyclerView mTypeList;
    @BindView(R.id.areaLinearLayout)
    LinearLayout areaLinearLayout;
    @BindView(R.id.classifyLinearLayout)
    LinearLayout classifyLinearLayout;

    private DepQuizActivity quizActivity;
    private CantScrollGridLayoutManager gridLayoutManager_feild, gridLayoutManager_type;
    private int appColor;

    /**
     * mShow* record whether a list is on screen and so must be picked, mSelected* whether a pick
     * was made, and mWriteName whether the trimmed name is non-empty.
     */
    private boolean mSelectedField = false, mSelectedType = false, mWriteName = false, mShowField = false, mShowType = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quiz_commit;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The cast is unconditional, so hosting this fragment in any other activity throws
        // ClassCastException here.
        quizActivity = (DepQuizActivity) getActivity();
        appColor = DUtils.getAppColor(mContext);
        init();
    }

    private void init() {
        vField.setBackgroundColor(appColor);
        vType.setBackgroundColor(appColor);

        // The label starts with a red asterisk marking the name as required.
        textView_name.setText(Html.fromHtml("<font color='#FF0000'>*</font> 真实姓名："));

        editText_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measured after trimming, so spaces alone count as empty; for example "  Li "
                // gives 2 and sets mWriteName true.
                int width = s.toString().trim().length();
                if (width == 0) {
                    mWriteName = false;
                } else {
                    mWriteName = true;
                }
                // From 20 trimmed characters on, every further edit shows the toast again; this
                // code does not cut the text.
                if (width >= 20) {
                    DZToastUtil.showShort(R.string.dep_commit_true_name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so the button reflects the flag just set there.
                changeNextButtonRes();
            }
        });

        // Four columns with scrolling off, plus nested scrolling off below, so each grid lays out
        // all its cells inside the enclosing layout.
        gridLayoutManager_feild = new CantScrollGridLayoutManager(mContext, 4);
        gridLayoutManager_feild.setScrollEnabled(false);
        gridLayoutManager_type = new CantScrollGridLayoutManager(mContext, 4);
        gridLayoutManager_type.setScrollEnabled(false);
        mFieldList.setLayoutManager(gridLayoutManager_feild);
        mTypeList.setLayoutManager(gridLayoutManager_type);

        mFeildAdapter = new QuizDepCommitAdapter(mContext);
        mFeildAdapter.setOnSelectListener(new QuizDepCommitAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The position indexes list_fieldId, filled in the same order as the titles given
                // to the adapter.
                FieldId = list_fieldId.get(position);
                mSelectedField = true;
                changeNextButtonRes();
            }
        });
        mFieldList.setAdapter(mFeildAdapter);

        mTypeAdapter = new QuizDepCommitAdapter(mContext);
        mTypeAdapter.setOnSelectListener(new QuizDepCommitAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                mSelectTypeid = list_typeId.get(position);
                mSelectedType = true;
                changeNextButtonRes();
            }
        });
        mTypeList.setAdapter(mTypeAdapter);

        mFieldList.setNestedScrollingEnabled(false);
        mTypeList.setNestedScrollingEnabled(false);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Toasts only the first unmet item, in the order field, type, name, and returns nothing; a
     * field or type is required only when its list is non-empty.
     */
    public void checkCommitData() {
        if (list_field.size() > 0 && !mSelectedField) {
            DZToastUtil.showShort("请选择问题领域");
        } else if (list_type.size() > 0 && !mSelectedType) {
            DZToastUtil.showShort("请选择问题类型");
        } else if (!mWriteName) {
            DZToastUtil.showShort("请填写真实姓名");
        }
    }

    /**
     * Enables the button only when a name is written and every shown list has a pick; for example,
     * a written name with the field grid shown but unpicked stays greyed whatever the type state.
     */
    public void changeNextButtonRes() {
        if (!mWriteName) {
            quizActivity.setButtonBackgroundNonClick();
        } else {
            if (mShowField && !mSelectedField) {
                quizActivity.setButtonBackgroundNonClick();
            } else {
                if (mShowType && !mSelectedType) {
                    quizActivity.setButtonBackgroundNonClick();
                } else {
                    quizActivity.setButtonBackgroundNormal();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A non-empty list shows the area block and rebuilds both field lists in order; null or empty
     * hides the block, clears the lists and drops the field requirement.
     */
    public void handleDepModelsById(List<SubDepData> modelsDate) {
        if (modelsDate != null && modelsDate.size() > 0) {
            mShowField = true;
            areaLinearLayout.setVisibility(View.VISIBLE);
            list_field.clear();
            list_fieldId.clear();
            for (SubDepData entity : modelsDate) {
                list_field.add(entity.getTitle());
                list_fieldId.add(Long.valueOf(entity.getId()));
            }
            mFeildAdapter.replaceData(list_field);
        } else {
            mShowField = false;
            areaLinearLayout.setVisibility(View.GONE);
            if (!list_field.isEmpty()) {
                list_field.clear();
                list_fieldId.clear();
            }
            mFeildAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as for fields: data keys become the grid labels, and data values become the ids
     * that onSelect returns.
     */
    public void handleModelsByDatatype(List<DepQuizTypeData> modelsDate) {
        if (modelsDate != null && modelsDate.size() > 0) {
            classifyLinearLayout.setVisibility(View.VISIBLE);
            mShowType = true;
            list_type.clear();
            list_typeId.clear();
            for (DepQuizTypeData entity : modelsDate) {
                list_type.add(entity.getDataKey());
                list_typeId.add(entity.getDataValue());
            }
            mTypeAdapter.replaceData(list_type);
        } else {
            mShowType = false;
            classifyLinearLayout.setVisibility(View.GONE);
            if (!list_type.isEmpty()) {
                list_type.clear();
                list_typeId.clear();
            }
            mTypeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Passes FieldId, mSelectTypeid and the trimmed name; with no picks these arrive as 0 and
     * null.
     */
    public void getCommitContent() {
        quizActivity.setCommitContent(FieldId, mSelectTypeid, editText_name.getText().toString().trim());
    }

    /**
     * Resets the selection flags, FieldId and mSelectTypeid to their unpicked values; the
     * button is not recomputed here.
     */
    public void setCommitItem() {
        mSelectedField = false;
        mSelectedType = false;
        FieldId = 0;
        mSelectTypeid = null;
    }


}
