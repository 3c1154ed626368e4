/*
 * Shows a bottom-anchored dialog for hold-to-talk speech input and drives a WordRecognizer from
 * touches on the speech button. Pressing checks the record-audio permission, starts recognition
 * and switches the UI to recording. Dragging above the hold area flips between recording and
 * cancel. Releasing cancels, shows an error or stops recognition, depending on network,
 * permission, press length and cancel state. The recognizer calls back into this class: partial
 * results update the result text, a completed result goes to OnSpeechResult and closes the board,
 * and a failure shows an error. speechStatus and lastSpeechStatus, changed through
 * setSpeechStatus, decide what changeVoiceBoardUiByStatus draws.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.intelligentspeech.R;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.WordRecognizer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchVoiceBoard extends Dialog implements View.OnTouchListener, RecognizeSimpleCallback {


    //正常状态
    public static final int VIDEO_MODLE_NORMAL = 0;
    //录音中
    public static final int VIDEO_MODLE_VOICEING = 1;
    //滑动到取消区域
    public static final int VIDEO_MODLE_VOICECANCLE = 2;
    //出错状态
    public static final int VIDEO_MODLE_VOICEERROR = 3;
    //无网络
    public static final int ERROR_NO_NETWORK = 16;
    //无权限
    public static final int ERROR_NO_PERMISSION = 17;
    //用户没吱声
    public static final int ERROR_NO_VOICE = 18;
    public static final String TAG = "AliTTS";


    ImageView iv_speechBtn;
    TextView tv_dismissVoiceBoard;
    TextView tv_speechOperationHint;
    TextView tv_speechResult;
    /**
     * Its top edge on screen, read on each press, is the line above which a drag counts as cancel.
     */
    View hold_touch_area;
    LinearLayout ll_speechCancleRoot;
    RelativeLayout rl_voiceInputRoot;
    /**
     * Bound to R.id.view_speechRoot and runs loadingAnim while recording.
     */
    View view_speech_anim;
    //语音识别服务提供者
    protected RecognizerProvider mRecognizerProvider;
    //语音识别器
    protected WordRecognizer<RecognizeInfo> mWordRecognizer;

    /**
     * Cast from the constructor's Context, so the board must be created with an Activity or the
     * cast throws ClassCastException.
     */
    protected Activity context;
    protected RxPermissions rxPermissions;

    /**
     * Loaded once in initWidget and restarted on view_speech_anim each time recording begins.
     */
    protected Animation loadingAnim;
    // 是否有录制权限
    protected boolean isHasPermissions;
    protected int speechStatus = VIDEO_MODLE_NORMAL;
    /**
     * Status before the latest setSpeechStatus. The recording branch uses it to decide whether to
     * clear the old result text.
     */
    protected int lastSpeechStatus = VIDEO_MODLE_NORMAL;
    /**
     * Last error code drawn. It is kept only for passing to changeVoiceBoardUiByStatus.
     */
    protected int speechErrorCode = ERROR_NO_VOICE;
    /**
     * Press time in milliseconds. A release less than 1000 ms after it counts as too short.
     */
    protected long startSpeechTimeStamp = 0;

    /**
     * Screen Y of the hold area's top edge, taken from getLocationOnScreen on every ACTION_DOWN.
     */
    protected int hold_touch_area_endY;

    /**
     * Status last drawn during a drag, so ACTION_MOVE redraws only when the zone actually changes.
     */
    int lastSpeechModle = VIDEO_MODLE_NORMAL;

    /**
     * Receives only the final result from onRecognizedCompleted, never partial results.
     */
    private OnSpeechResult onSpeechResult;

    /**
     * Runs initView immediately, so the permission request and window setup both happen at
     * construction.
     */
    public SearchVoiceBoard(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;

        initView();

    }

    /**
     * Uses the search_voice_dialog style as the theme.
     */
    public SearchVoiceBoard(@android.support.annotation.NonNull Context context) {
        this(context, R.style.search_voice_dialog);
    }

    /**
     * initBoardWindow must set the content view before initWidget runs, because findViewById looks
     * up views in that content. The permission request is started first and finishes
     * asynchronously.
     */
    protected void initView() {

        initWordRecognizer(false);

        initBoardWindow();

        initWidget();


    }


    @SuppressLint("CheckResult")
    protected void initWordRecognizer(boolean isSetPermisstion) {

        if (isSetPermisstion) {

            if (mRecognizerProvider == null) {
                mRecognizerProvider = new DefaultRecognizerProvider();
            }
            mWordRecognizer = mRecognizerProvider.providerRecognizer(context);
            if (mWordRecognizer != null) {
                mWordRecognizer.setRecognizeCallback(this);
            }

        } else {
            if (null == rxPermissions) {
                rxPermissions = new RxPermissions(context);
            }

            // The result arrives later in onNext. Until it says true, mWordRecognizer keeps
            // whatever value it had.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {// 用户已经同意该权限

                        isHasPermissions = true;

                        if (mRecognizerProvider == null) {
                            mRecognizerProvider = new DefaultRecognizerProvider();
                        }
                        // The old recognizer is released only if the provider returned a different
                        // instance, so a provider that hands back the same object keeps it usable.
                        WordRecognizer<RecognizeInfo> oldRecognizer = mWordRecognizer;
                        mWordRecognizer = mRecognizerProvider.providerRecognizer(context);
                        if (oldRecognizer != null && oldRecognizer != mWordRecognizer) {
                            oldRecognizer.release();
                        }
                        if (mWordRecognizer != null) {
                            mWordRecognizer.setRecognizeCallback(SearchVoiceBoard.this);
                        }

                    } else {

                        // A refusal leaves any existing recognizer in place. The next press then
                        // shows the permission error through checkPermisstion.
                        isHasPermissions = false;

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    protected void initWidget() {

        ll_speechCancleRoot = findViewById(R.id.ll_speechCancleRoot);
        rl_voiceInputRoot = findViewById(R.id.rl_voiceInputRoot);
        tv_dismissVoiceBoard = findViewById(R.id.tv_dismissVoiceBoard);
        iv_speechBtn = findViewById(R.id.iv_speechBtn);
        tv_speechOperationHint = findViewById(R.id.tv_speechOperationHint);
        tv_speechResult = findViewById(R.id.tv_speechResult);
        hold_touch_area = findViewById(R.id.hold_touch_area);
        view_speech_anim = findViewById(R.id.view_speechRoot);


        // A touch listener is used rather than a click listener because press, drag and release
        // each change state.
        iv_speechBtn.setOnTouchListener(this);


        tv_dismissVoiceBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });
        // The linear interpolator gives the loading animation a constant speed.
        loadingAnim = AnimationUtils.loadAnimation(context, R.anim.speech_loading);
        loadingAnim.setInterpolator(new LinearInterpolator());


    }

    /**
     * Anchors the dialog to the bottom of the screen at full width and wrap-content height. The
     * decor padding is removed so the layout reaches the edges.
     */
    protected void initBoardWindow() {


        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.search_voice_board);
    }

    /**
     * Used when no error is shown. The 3 passed matches neither ERROR_NO_NETWORK nor
     * ERROR_NO_PERMISSION, so in the error state it would take the generic branch.
     */
    protected void changeVoiceBoardUiByStatus(int speechStatus) {
        changeVoiceBoardUiByStatus(speechStatus, 3);
    }

    /**
     * Redraws the hint, result text, button and cancel area for a status. Only
     * VIDEO_MODLE_VOICEERROR reads speechError. The parameter shadows the speechStatus field, so
     * callers decide which status is drawn.
     */
    protected void changeVoiceBoardUiByStatus(int speechStatus, int speechError) {
        switch (speechStatus) {

            case VIDEO_MODLE_NORMAL:

                tv_speechResult.getPaint().setFakeBoldText(false);
                tv_speechResult.setText("");
                setMarginBottom(tv_speechResult, R.dimen.dimen_tv_speech_result_margin_bottom);

                tv_speechOperationHint.setText(R.string.hint_speech_speak);
                tv_speechOperationHint.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_operation));
                tv_speechOperationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_hint));


                iv_speechBtn.setImageResource(R.mipmap.search_btn_right);
                // Re-enables the button that the permission error disables. This is the only
                // branch that turns it back on.
                iv_speechBtn.setEnabled(true);
                ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                stopLoading();

                break;

            case VIDEO_MODLE_VOICEING:

                /**首次进入语音录制面板或者从异常状态恢复清除上一次的结果*/
                if (lastSpeechStatus == VIDEO_MODLE_NORMAL || lastSpeechStatus == VIDEO_MODLE_VOICEERROR) {
                    tv_speechResult.setText("");
                }

                tv_speechResult.getPaint().setFakeBoldText(false);
                tv_speechResult.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_result));
                tv_speechResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_result));

                tv_speechOperationHint.setText(R.string.hint_up_cancel);

                iv_speechBtn.setImageResource(R.mipmap.voice_btn_ing);
                ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                startLoading();

                break;

            // Leaves the result text and its style untouched, so the partial result stays visible
            // while hovering over cancel.
            case VIDEO_MODLE_VOICECANCLE:


                tv_speechOperationHint.setText(R.string.hint_up_cancel);

                iv_speechBtn.setImageResource(R.mipmap.search_btn_right);
                ll_speechCancleRoot.setVisibility(View.VISIBLE);

                stopLoading();

                break;


            case VIDEO_MODLE_VOICEERROR:


                tv_speechOperationHint.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_operation_error));
                tv_speechOperationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_error_hint));

                // Bold and a separate bottom margin set the error message apart. The NORMAL branch
                // undoes both.
                tv_speechResult.getPaint().setFakeBoldText(true);
                setMarginBottom(tv_speechResult, R.dimen.dimen_tv_speech_error_result_margin_bottom);

                if (speechError == ERROR_NO_NETWORK) {

                    tv_speechResult.setText(R.string.hint_error_network);
                    tv_speechOperationHint.setText(R.string.hint_check_network);

                    iv_speechBtn.setImageResource(R.mipmap.search_btn_dark);
                    ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                    stopLoading();
                } else if (speechError == ERROR_NO_PERMISSION) {

                    tv_speechResult.setText(R.string.hint_microphone_no_use);
                    tv_speechOperationHint.setText(R.string.hint_access_microphone);

                    // Only the permission error disables the button. show() re-enables it by
                    // drawing NORMAL.
                    iv_speechBtn.setEnabled(false);
                    iv_speechBtn.setImageResource(R.mipmap.search_btn_dark);
                    ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                    stopLoading();
                } else {

                    tv_speechResult.setText(R.string.sorry_no_listener);
                    tv_speechOperationHint.setText(R.string.change_place_retry);

                    iv_speechBtn.setImageResource(R.mipmap.search_btn_right);
                    ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                    stopLoading();
                }


                break;

            // Unknown statuses draw like NORMAL, except that the bold text, margin and enabled
            // state are left as they were.
            default:
                tv_speechResult.setText("");
                tv_speechOperationHint.setText(R.string.hint_speech_speak);
                tv_speechOperationHint.setTextColor(ContextCompat.getColor(context, R.color.color_tv_speech_operation));
                tv_speechOperationHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen_tv_speech_operation_hint));


                iv_speechBtn.setImageResource(R.mipmap.search_btn_right);
                ll_speechCancleRoot.setVisibility(View.INVISIBLE);

                stopLoading();
                break;
        }
    }

    /**
     * Takes effect only when the view sits in a RelativeLayout; other layout params are left as
     * they are. setLayoutParams is called again so the changed margin gets laid out.
     */
    protected void setMarginBottom(TextView view, int dimenRes) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {

            ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = (int) context.getResources().getDimension(dimenRes);
            view.setLayoutParams(layoutParams);
        }
    }

    protected void startLoading() {


        view_speech_anim.startAnimation(loadingAnim);

    }

    protected void stopLoading() {


        view_speech_anim.clearAnimation();


    }

    /**
     * Every status change goes through here, so lastSpeechStatus holds the previous value. Setting
     * the same status twice makes both fields equal.
     */
    protected void setSpeechStatus(int newSpeechStatus) {

        lastSpeechStatus = speechStatus;
        speechStatus = newSpeechStatus;

    }

    /**
     * Returns true for down, move, up and cancel so the button keeps getting the rest of the
     * gesture. Other actions return false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                //先判断权限还有没有
                if (!checkPermisstion()) {
                    // checkPermisstion has already drawn the permission error and recognition does
                    // not start. The gesture is still consumed, so the later ACTION_UP runs its
                    // permission branch.
                    return true;
                }
                // Drawing NORMAL first resets the text style, margin, colours and enabled state
                // before the recording state is applied on top.
                changeVoiceBoardUiByStatus(VIDEO_MODLE_NORMAL);

                startSpeechTimeStamp = System.currentTimeMillis();
                setSpeechStatus(VIDEO_MODLE_VOICEING);
                lastSpeechModle = VIDEO_MODLE_VOICEING;
                changeVoiceBoardUiByStatus(speechStatus);

                // The top Y is compared with the raw pointer Y during the drag. For example, with
                // a top at 1500, a pointer at 1420 means cancel and one at 1600 means recording.
                int[] location = new int[2];
                hold_touch_area.getLocationOnScreen(location);
                hold_touch_area_endY = location[1];
                if (mWordRecognizer != null) {

                    mWordRecognizer.startRecognize();
                }
                return true;

            case MotionEvent.ACTION_MOVE:

                if (motionEvent.getRawY() < hold_touch_area_endY) {
                    setSpeechStatus(VIDEO_MODLE_VOICECANCLE);
                } else {
                    setSpeechStatus(VIDEO_MODLE_VOICEING);
                }
                // Redraws only when the pointer crosses between zones, not on every move event.
                if (lastSpeechModle != speechStatus) {

                    changeVoiceBoardUiByStatus(speechStatus);

                    lastSpeechModle = speechStatus;

                }

                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Network is checked before permission, so with neither available the network
                // error is shown.
                long currentTimeMillis = System.currentTimeMillis();

                //先判断网络问题
                if (!netIsConnected(context)) {
                    if (mWordRecognizer != null) {

                        mWordRecognizer.cancelRecognize();
                    }
                    setSpeechStatus(VIDEO_MODLE_VOICEERROR);
                    speechErrorCode = ERROR_NO_NETWORK;
                    changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);
                    return true;
                }

                //有没有权限
                if (!isHasPermissions) {

                    if (mWordRecognizer != null) {

                        mWordRecognizer.cancelRecognize();
                    }
                    setSpeechStatus(VIDEO_MODLE_VOICEERROR);
                    speechErrorCode = ERROR_NO_PERMISSION;
                    changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);

                    return true;
                }

                //时间不够
                if (currentTimeMillis - startSpeechTimeStamp < 1000) {

                    // A short press released over the cancel zone quietly returns to NORMAL
                    // instead of showing the no-voice error.
                    if (speechStatus == VIDEO_MODLE_VOICECANCLE) {

                        if (mWordRecognizer != null) {

                            mWordRecognizer.cancelRecognize();
                        }
                        setSpeechStatus(VIDEO_MODLE_NORMAL);
                        changeVoiceBoardUiByStatus(speechStatus);

                    } else {

                        if (mWordRecognizer != null) {

                            mWordRecognizer.cancelRecognize();
                        }
                        setSpeechStatus(VIDEO_MODLE_VOICEERROR);
                        speechErrorCode = ERROR_NO_VOICE;
                        changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);
                    }
                } else {

                    if (speechStatus == VIDEO_MODLE_VOICECANCLE) {

                        if (mWordRecognizer != null) {

                            mWordRecognizer.cancelRecognize();
                        }
                        setSpeechStatus(VIDEO_MODLE_NORMAL);
                        changeVoiceBoardUiByStatus(speechStatus);
                    } else {

                        // Only this path stops recognition instead of cancelling it. The UI stays
                        // in the recording state until a recognizer callback changes it.
                        if (mWordRecognizer != null) {
                            mWordRecognizer.stopRecognize();
                        }
                    }

                }
                return true;
            default:
                return false;
        }


    }

    /**
     * Reads the current grant without prompting and refreshes isHasPermissions. When access is
     * missing, it draws the permission error.
     */
    private boolean checkPermisstion() {

        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(context);
        }
        isHasPermissions = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        if (!isHasPermissions) {

            setSpeechStatus(VIDEO_MODLE_VOICEERROR);
            speechErrorCode = ERROR_NO_PERMISSION;
            changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);

        }

        return isHasPermissions;
    }

    /**
     * Same check without touching the UI. show() uses it before the dialog is visible.
     */
    private boolean checkPermisstionOnly() {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(context);
        }
        isHasPermissions = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);

        return isHasPermissions;
    }

    /**
     * Counts only mobile and Wi-Fi networks. It returns true if either reports connected, and
     * false otherwise, including when both infos are null.
     */
    public static boolean netIsConnected(Context context) {
        boolean netstate = false;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (gprs != null && gprs.isConnected()) {
            netstate = true;
        } else if (wifi != null && wifi.isConnected()) {
            netstate = true;
        }
        return netstate;
    }

    @Override
    public void onVoiceData(byte[] bytes, int size) {

    }

    @Override
    public void onVoiceVolume(int volume) {

    }

    @Override
    public void onChannelClosed() {

    }

    /**
     * Any failure becomes an error state: the network error if the device is offline now,
     * otherwise the no-voice message.
     */
    @Override
    public void onTaskFailed(RecognizeInfo recognizeInfo, int android) {

        if (!netIsConnected(context)) {
            setSpeechStatus(VIDEO_MODLE_VOICEERROR);
            speechErrorCode = ERROR_NO_NETWORK;
            changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);
            return;
        }
        setSpeechStatus(VIDEO_MODLE_VOICEERROR);
        speechErrorCode = ERROR_NO_VOICE;
        changeVoiceBoardUiByStatus(speechStatus, speechErrorCode);
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo recognizeInfo, int i) {

    }

    /**
     * A callback without info or payload is ignored and the board stays open. Otherwise a non-null
     * result is shown and forwarded, and the board is dismissed even when the result is null.
     */
    @Override
    public void onRecognizedCompleted(RecognizeInfo recognizeInfo, int android) {

        if (recognizeInfo == null || recognizeInfo.getPayload() == null) {

            return;
        }

        String result = recognizeInfo.getPayload().getResult();
        if (result != null) {
            tv_speechResult.setText(result);
            if (onSpeechResult != null) {
                onSpeechResult.onSpeechFinishResult(result);
            }
        }

        dismiss();
    }

    /**
     * Partial results replace the text as they arrive, and nothing is forwarded to the listener.
     */
    @Override
    public void onRecognizedResultChanged(RecognizeInfo recognizeInfo, int android) {

        if (recognizeInfo == null || recognizeInfo.getPayload() == null) {

            return;
        }

        String result = recognizeInfo.getPayload().getResult();
        if (result != null) {
            tv_speechResult.setText(result);
        }

    }

    /**
     * Builds a recognizer here only when none exists and permission is already granted. This
     * covers an earlier request that was refused but granted later elsewhere.
     */
    @Override
    public void show() {

        if (mWordRecognizer == null) {
            //是否有权限
            if (checkPermisstionOnly()) {
                initWordRecognizer(true);
            }
        }

        // Resets every time the board opens, clearing a result or error left from the last
        // session.
        setSpeechStatus(VIDEO_MODLE_NORMAL);
        changeVoiceBoardUiByStatus(VIDEO_MODLE_NORMAL);

        super.show();

    }

    //释放识别器资源
    public void release() {

        // The reference is kept after release, so show() will not build a new recognizer
        // afterwards.
        if (mWordRecognizer != null) {
            mWordRecognizer.release();
        }

    }

    public OnSpeechResult getOnSpeechResult() {
        return onSpeechResult;
    }

    public void setOnSpeechResult(OnSpeechResult onSpeechResult) {
        this.onSpeechResult = onSpeechResult;
    }

    /**
     * Only closes the dialog; the recognizer is not released.
     */
    public void onVoiceBoardPause() {

        dismiss();

    }

    public interface OnSpeechResult {

        void onSpeechFinishResult(String result);
    }

    public RecognizerProvider getRecognizerProvider() {
        return mRecognizerProvider;
    }

    /**
     * Setting a provider starts a new permission request. The new recognizer replaces the old one
     * only once access is granted.
     */
    public void setRecognizerProvider(RecognizerProvider recognizerProvider) {
        this.mRecognizerProvider = recognizerProvider;
        initWordRecognizer(false);
    }
}
