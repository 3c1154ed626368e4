/*
 * Runs a three-step submission wizard: choose a department, enter a title, content and images,
 * then pick a category and confirm contact details. Each step is one of three fragments stacked in
 * one container and switched by hide/show transactions. The int state (1 to 3) and the nonClick
 * flag together decide what the next button and the back key do. Step data arrives through the
 * public set*Content setters. Submission uploads the first image on a worker thread, and
 * UploadReceiver then builds a DepUploadParam from the stored fields and passes it to the
 * presenter.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.ossUpload.OssUploadManager;
import com.dravator.xinhuasdk.ossUpload.broadcast.DefaultTaskReceiver;
import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PolicyOssObjectKeyCreator;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthDecoder;
import com.ixsafen.dznews.app.util.PolicyOssSTSAuthRequest;
import com.ixsafen.dznews.di.component.main.DaggerDepQuizComponent;
import com.ixsafen.dznews.di.module.main.DepQuizModule;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizChooseFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizCommitFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizInputFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.QuizVerifyView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.WarmPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *部门征询 页面
 */
@Route(path = "/main/DepQuizActivity")
public class DepQuizActivity extends HBaseTitleActivity<DepQuizPresenter> implements DepQuizContract.View, View.OnClickListener{
    /**
     * Step indicator image; it is swapped to the step1, step2 or step3 drawable on every state
     * change, forward or back.
     */
    @BindView(R.id.quiz_img)
    ImageView img_state;
    /**
     * Shared next/submit button. Its label becomes the submit text on entering step 3 and is reset
     * when going back to step 2. Its background shows whether nonClick is set.
     */
    @BindView(R.id.quiz_next)
    Button next;
    /**
     * Step labels: the current step uses deepTextColor and the step just left uses lightTextColor.
     */
    @BindView(R.id.quiz_step1)
    TextView tvStep1;
    @BindView(R.id.quiz_step2)
    TextView tvStep2;
    @BindView(R.id.quiz_step3)
    TextView tvStep3;

    /**
     * Assigned in initWidget; onClick and controlBackPressed fetch it again if it is still null.
     */
    private FragmentManager fm;
    /**
     * All three fragments are created and added once in initWidget and are afterwards only hidden
     * or shown, never replaced.
     */
    private QuizChooseFragment chooseFragment;
    private QuizInputFragment inputFragment;
    private QuizCommitFragment commitFragment;

    /**
     * 是否可以点击next按钮
     */
    private boolean nonClick = true;
    /**
     * Current step, from 1 to 3. Only onClick moves it up and only controlBackPressed moves it
     * down, and both read it to pick the transition.
     */
    private int state = 1;
    /**
     * Resolved once in initWidget and reused for the button background and the step label colors.
     */
    private int appColor ,lightTextColor,deepTextColor;

    /**
     * 第二步：征询内容的输入
     */
    private String Title = "";
    private String DepContent = "";
    /**
     * Image URIs from step two; doUpload sends only the element at index 0.
     */
    private ArrayList<String> imgStr = new ArrayList<>();

    /**
     * 第一步：部门的选择
     */
    private long DepId = 0;

    /**
     * 第三步：分类的选择
     * 个人信息确认
     */
    private long FieldId = 0;
    /**
     * Prefilled from the logged-in user in initWidget. setCommitContent later overwrites UserName,
     * and setUserPhone overwrites UserPhone.
     */
    private long UserId = 0;
    private String UserName ="";
    private String UserPhone ="";
    private String ClassId = "";

    /**
     * 图片上传相关
     */
    private OssUploadManager mOssUploadManager;
    /**
     * Registered in initWidget and unregistered in onDestroy; it turns upload completion into the
     * save request.
     */
    private UploadReceiver mUploadReceiver;
    private WarmPhotoDialog warmPhotoDialog;
    /**
     * Phone verification content that showPhotoDialog2 places inside warmPhotoDialog. Its
     * enableView is called after each failed captcha check, failed upload or failed save.
     */
    private QuizVerifyView verifyView;
    private ConfirmDialog warmDialog ;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which every get*, check* and save* call below uses.
        DaggerDepQuizComponent
                .builder()
                .appComponent(appComponent)
                .depQuizModule(new DepQuizModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.dep_quiz);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        setBackEnable(false);
        appColor = DUtils.getAppColor(DepQuizActivity.this);
        lightTextColor = ContextCompat.getColor(this, R.color.dep_quiz_text_light);
        deepTextColor = ContextCompat.getColor(this, R.color.text_black);

        // Configures uploads with an STS token URL under the app's domain, bucket and object-key
        // creators derived from app settings, and notifications turned off.
        mOssUploadManager = OssUploadManager.newBuilder(this)
                .ossSTSAccessUrl(DUtils.getAppDomainUri(this) + File.separator + "Service/MainBizSvr.svc/GetStsToken")
                .ossSTSAuthRequest(new PolicyOssSTSAuthRequest(this))
                .ossSTSAuthDecoder(new PolicyOssSTSAuthDecoder())
                .ossEndPoint("http://oss-cn-hangzhou.aliyuncs.com")
                .ossBucketNameValueCreator(bucketKey -> DUtils.getUploadBucket(DepQuizActivity.this))
                .ossObjectKeyValueCreator(new PolicyOssObjectKeyCreator(
                        DUtils.getUploadRoot(DepQuizActivity.this)))
                .enableNotification(false).builder();
        // Registered here, before any upload can be started from the wizard, so that completion
        // and error callbacks reach this activity.
        mUploadReceiver = new UploadReceiver();
        mUploadReceiver.register(this);

        // With no logged-in user, name, phone and id keep their empty or zero defaults. An empty
        // UserPhone then makes step three open the phone verification dialog straight away.
        DUser user = DUtils.getUser();
        if (user != null){
            UserName = user.getUsername();
            UserPhone = user.getMobile();
            UserId = user.getId();
        }
        // The title bar's back arrow is routed to controlBackPressed, the same handler used for
        // the back key.
        setTitleBar();
        // The wizard starts locked (nonClick true), so pressing next at step 1 only prompts for a
        // department until setButtonBackgroundNormal is called.
        setButtonBackgroundNonClick();
        findViewById(R.id.quiz_img_back).setBackgroundColor(appColor);
        verifyView = new QuizVerifyView(DepQuizActivity.this,this);
        warmDialog = new ConfirmDialog(DepQuizActivity.this);
        warmPhotoDialog = new WarmPhotoDialog(DepQuizActivity.this);
        fm = getSupportFragmentManager();
        // One transaction adds all three fragments to the same container and hides the commit and
        // input fragments, so only chooseFragment is visible. Later steps toggle visibility only,
        // so each fragment keeps its entered data when the user moves back and forth.
        FragmentTransaction transaction = fm.beginTransaction();
        commitFragment = new QuizCommitFragment();
        transaction.add(R.id.quiz_content, commitFragment);
        transaction.hide(commitFragment);
        inputFragment = new QuizInputFragment();
        transaction.add(R.id.quiz_content, inputFragment);
        transaction.hide(inputFragment);
        chooseFragment = new QuizChooseFragment();
        transaction.add(R.id.quiz_content, chooseFragment);
        transaction.commit();
    }

    private void setTitleBar(){
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlBackPressed();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(DepQuizActivity.this));
    }

    /**
     * Steps back one stage. At step 1 it asks whether to leave. At step 2 or 3 it hides the
     * current fragment, shows the previous one, decrements state and restores the indicator. The
     * earlier step was already completed, so the next button is unlocked again on the way back. At
     * step 1 the transaction is committed empty.
     */
    private void controlBackPressed(){
        if (fm == null) {
            fm = DepQuizActivity.this.getSupportFragmentManager();
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (state == 1) {
            showWarmDialog();
        } else if (state == 2) {
            transaction.hide(inputFragment);
            transaction.show(chooseFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.dep_quiz_step1);
            tvStep1.setTextColor(deepTextColor);
            tvStep2.setTextColor(lightTextColor);
        } else if (state == 3) {
            transaction.hide(commitFragment);
            transaction.show(inputFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.dep_quiz_step2);
            // Undoes the submit label that onClick set when entering step 3.
            next.setText("下一步");
            tvStep2.setTextColor(deepTextColor);
            tvStep3.setTextColor(lightTextColor);
        }
        transaction.commit();
    }


    /**
     * Text and listener are set again on each call. Confirming finishes the activity; cancelling
     * only dismisses the dialog.
     */
    private void showWarmDialog(){
        if (warmDialog == null){
            warmDialog = new ConfirmDialog(DepQuizActivity.this);
        }
        warmDialog.setDigViewTxt("确认退出发布？","","退出","取消");
        warmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                warmDialog.dismiss();
            }
        });
        warmDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the network-error string when a null message arrives despite the
        // annotation.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * 关闭自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening for upload results once the activity is gone; registration happened in
        // initWidget.
        mUploadReceiver.unregister(this);
    }

    /**
     * Upload callbacks: completion builds and sends the save request, and errors re-enable the
     * dialog views so the user can retry.
     */
    public class UploadReceiver extends DefaultTaskReceiver {
        @Override
        public void onTaskAllComplete(List<OssResult> results) {
            super.onTaskAllComplete(results);
            // Only the first result is used, matching doUpload's single-file upload. The endpoint
            // plus bucket prefix is stripped when present. For example, with endpoint E and bucket
            // B, the URL "E/B/dir/a.jpg" becomes "/dir/a.jpg". A URL without that prefix is kept
            // whole.
            if (results != null && !results.isEmpty()) {
                OssResult result = results.get(0);
                String url = result.getCompleteResultUrl();
                String remove = result.getOssEndPoint() + File.separator + result.getOssBucketName();
                String imgUrl = url;
                if (!TextUtils.isEmpty(url) && url.startsWith(remove)) {
                    imgUrl = url.substring(remove.length());
                }
                // Combines the values gathered across all three steps with the possibly updated
                // UserPhone and UserName and the app credentials.
                DepUploadParam depUploadParam = new DepUploadParam();
                depUploadParam.setTitle(Title);
                depUploadParam.setDepContent(DepContent);
                depUploadParam.setDepId(DepId);
                depUploadParam.setFieldId(FieldId);
                depUploadParam.setClassId(ClassId);
                depUploadParam.setImageFile(imgUrl);
                depUploadParam.setUserId(UserId);
                depUploadParam.setUserPhone(UserPhone);
                depUploadParam.setUserName(UserName);
                depUploadParam.setAppId(DUtils.getAppId(DepQuizActivity.this));
                depUploadParam.setAppKey(DUtils.getAppKey(DepQuizActivity.this));
                depUploadParam.setProjectId("2");

                mPresenter.saveDepUpload(depUploadParam);
                // The view updates are posted through runOnUiThread instead of being run directly
                // on the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verifyView.enableView();
                        warmPhotoDialog.enableView();
                    }
                });

            }
        }

        @Override
        public void onTaskAllError(List<OssResult> results) {
            super.onTaskAllError(results);
            // Re-enables the verification view and dialog after a failed upload so submit can be
            // pressed again.
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    /**
     * Unlocks the next button. Clearing nonClick makes the next press advance the step instead of
     * running the current fragment's validation, and the background switches to the app color.
     */
    public void setButtonBackgroundNormal(){
        nonClick = false;
        next.setBackground(getNextButtonDrawable(appColor));
    }

    /**
     * Locks the next button. With nonClick set, a press only triggers the step's check or prompt,
     * and the background turns grey.
     */
    public void setButtonBackgroundNonClick(){
        nonClick = true;
        next.setBackground(getNextButtonDrawable(ContextCompat.getColor(this,R.color.button_unfocus)));
    }

    @Override
    public void handleDepModilarList(List<DepModilarData> depModilarDataList) {
        chooseFragment.handleDepModilarList(depModilarDataList);
    }

    @Override
    public void handleDepModelsById(List<SubDepData> subDepDataList) {
        commitFragment.handleDepModelsById(subDepDataList);
    }

    @Override
    public void handleModelsByDatatype(List<DepQuizTypeData> depQuizTypeDataList) {
        commitFragment.handleModelsByDatatype(depQuizTypeDataList);
    }

    @Override
    public void handleCaptchaResult(String s) {
        DZToastUtil.showShort(R.string.verification_code_already_send);
    }

    @Override
    public void handlerCheckCaptchaResult(DBaseResult dBaseResult) {
        // Status is parsed as an integer and any positive value counts as success. On success
        // verifyView.getPhone() continues the flow; on failure the server message is shown and the
        // views are re-enabled.
        if (Integer.valueOf(dBaseResult.Status) > 0){
            showMessage("验证通过");
            verifyView.getPhone();
        }else {
            showMessage(dBaseResult.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    @Override
    public void handlerSaveDepUpload(DBaseResult dBaseResult) {
        // A positive status shows the message, closes the dialog and leaves the wizard. Otherwise
        // the views are re-enabled so the user can retry.
        if (Integer.valueOf(dBaseResult.Status) > 0){
            showMessage(dBaseResult.Message);
            warmPhotoDialog.dismiss();
            finish();
        }else {
            showMessage(dBaseResult.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }


    /**
     * 获取父部门列表
     **/
    public void getDepModilarList(){
        mPresenter.getDepModilarList();
    }

    /**
     * 获取子部门的列表
     */
    public void getDepModelsById(){
        mPresenter.getDepModelsById(DepId);
    }

    /**
     * 获取征询的分类列表
     */
    public void getModelsByDatatype(){
        mPresenter.getModelsByDatatype("DepKey");
    }

    /**
     * 验证码相关
     */
    public void getCaptcha(String phone){
        mPresenter.getCaptcha("86",phone);
    }
    public void checkCaptcha(String mobile,String verifyCode){
        mPresenter.checkCaptcha(mobile, verifyCode);
    }

    //第一步
    public void setChooseContent(long depId){
        DepId = depId;
        getDepModelsById();
        getModelsByDatatype();
    }


    //第二步，接口
    public void setInputContent(String title,String depCon,ArrayList<String> imgUri){
        Title = title;
        DepContent = depCon;
        if (imgStr.isEmpty()){
            imgStr.addAll(imgUri);
        }else {
            imgStr.clear();
            imgStr.addAll(imgUri);
        }
    }

    //第三步，
    public void setCommitContent(long fieldId,String classId,String name){
        FieldId = fieldId;
        ClassId = classId;
        UserName = name;
    }


    //设置手机号后，开始上传
    public void setUserPhone(String phone){
        UserPhone = phone;
        new Thread(new Runnable() {
            @Override
            public void run() {
                doUpload();
            }
        }).start();
    }

    public void setCommitItem(){
        commitFragment.setCommitItem();
    }


    private void getChooseContent(){
        chooseFragment.getChooseContent();
    }
    private void getInputContent(){
        inputFragment.getInputContent();
    }
    private void getCommitContent(){
        commitFragment.getCommitContent();
    }

    /**
     * Expects imgStr to hold at least one entry; its result arrives in UploadReceiver.
     */
    private void doUpload(){
        mOssUploadManager.executeUpload(imgStr.get(0));
    }

    /**
     * Rounded rectangle with 8dp corners in the given color, used for both the locked and unlocked
     * states of the next button.
     */
    private GradientDrawable getNextButtonDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(8));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * When nonClick is set, a press only prompts at step 1 or asks the current fragment to check
     * its data at steps 2 and 3. Otherwise it advances one step, or submits at step 3.
     */
    @OnClick(R.id.quiz_next)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quiz_next){
            if (fm == null) {
                fm = DepQuizActivity.this.getSupportFragmentManager();
            }
            FragmentTransaction transaction = fm.beginTransaction();
            if (nonClick){
                if (state == 1){
                    showMessage("请选择部门");
                }else if (state == 2){
                    inputFragment.checkInputData();
                }else if (state == 3){
                    commitFragment.checkCommitData();
                }
            }else {
                if (state == 1) {
                    // Advancing re-locks the button, so the new step has to unlock it again. The
                    // finished step's data is then pulled through getChooseContent.
                    transaction.hide(chooseFragment);
                    transaction.show(inputFragment);
                    setButtonBackgroundNonClick();
                    state += 1;
                    img_state.setImageResource(R.mipmap.dep_quiz_step2);
                    tvStep1.setTextColor(lightTextColor);
                    tvStep2.setTextColor(deepTextColor);

                    inputFragment.changeNextButtonRes();
                    getChooseContent();

                } else if (state == 2) {
                    // Moves to the last step, relabels the button as submit and pulls step two's
                    // data through getInputContent.
                    transaction.hide(inputFragment);
                    transaction.show(commitFragment);
                    setButtonBackgroundNonClick();
                    next.setText("提交");
                    state += 1;
                    img_state.setImageResource(R.mipmap.dep_quiz_step3);
                    tvStep2.setTextColor(lightTextColor);
                    tvStep3.setTextColor(deepTextColor);

                    commitFragment.changeNextButtonRes();
                    getInputContent();
                } else if (state == 3) {
                    // Shows the confirm-phone dialog first. If no phone is known, the same dialog
                    // is switched at once to the verification content.
                    showPhotoDialog1();
                    if (TextUtils.isEmpty(UserPhone)){
                        showPhotoDialog2();
                    }
                    getCommitContent();
                }
            }
            transaction.commit();
        }
    }


    /**
     * Submit starts the upload on a worker thread with the current UserPhone. Change number swaps
     * the dialog to the verification view. The close icon does nothing here.
     */
    private void showPhotoDialog1(){
        warmPhotoDialog.setCanceledOnTouchOutside(false);
        warmPhotoDialog.setDigViewTxt("联系方式",
                "您使用的登陆手机号为：" + UserPhone + " 是否使用该手机号提问？","(该手机号仅用于工作人员回访联系)",
                "提交","更换手机号码");
        warmPhotoDialog.setDigViewImg(R.mipmap.del,R.mipmap.kat);
        warmPhotoDialog.setActionBtnClickListener(new WarmPhotoDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        doUpload();
                    }
                }).start();
            }

            @Override
            public void onCancel() {
                showPhotoDialog2();
            }

            @Override
            public void ivCancel() {

            }
        });
        warmPhotoDialog.show();
    }

    /**
     * Reuses warmPhotoDialog, replacing its body with verifyView.
     */
    private void showPhotoDialog2(){
        warmPhotoDialog.setOtherContent(verifyView,"联系方式",
                "根据相关法律要求，并且为了更好的回访，请填写联系电话，联系电话仅工作人员可见。");
        warmPhotoDialog.show();
    }

    /**
     * The system back key follows the same step-back logic as the title bar arrow, so leaving from
     * step 1 needs confirmation.
     */
    @Override
    public void onBackPressed() {
        controlBackPressed();
    }
}
