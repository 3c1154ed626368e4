/*
 * Search tab: a text box, hot words shown as tags, and optional voice input. newInstance stores
 * the title bar flag, initBundle reads it, and initWidget sets up the title bar, input listeners
 * and the speech recognizer. initData asks the presenter for hot words, which come back in
 * showHotWordList. The keyboard action, search button, tag tap and voice result all end in
 * doSearch, which clears the box and opens the result page. The voice dialog is created on the
 * first microphone tap and then reused. It pauses speech playback while open, pauses itself in
 * onStop, and is released with the recognizer in onDestroy.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeInfo;
import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeSimpleCallback;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.AliWordRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.WordRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.view.RecognizerProvider;
import com.dravator.intelligentspeech.aWordRecognize.view.SearchVoiceBoard;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.intelligentspeech.token.BuiltInTokenLoad;
import com.dravator.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.AliSpeechInitUtil;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.search.DaggerSearchComponent;
import com.ixsafen.dznews.di.module.search.SearchModule;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.presenter.search.SearchPresenter;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchResultActivity;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagListView;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagView;
import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：搜索
 */
public class TabSearchFragment extends HBaseTitleFragment<SearchPresenter>
        implements SearchContract.View, TagListView.OnTagClickListener, RecognizeSimpleCallback
{
    @BindView(R.id.tvHotTitle)
    TextView mTvHotTitle;
    @BindView(R.id.tagview)
    TagListView mHotWordsList;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    /**
     * showHotWordList appends to this list without clearing it, so each call adds to the tags
     * already present.
     */
    private final List<Tag> mTags = new ArrayList<>();
    /**
     * Defaults to true and is only changed by the "NeedTitleBar" argument read in initBundle.
     */
    private boolean needTitleBar = true;
    /**
     * Built once in initWidget and returned by the dialog's recognizer provider.
     */
    private AliWordRecognizer aliWordRecognizer;
    /**
     * Null until the first microphone tap; it is then kept and shown again on later taps.
     */
    private SearchVoiceBoard searchVideoBoard;

    /**
     * The argument key here must match the one read in initBundle.
     */
    public static TabSearchFragment newInstance(boolean needTitleBar)
    {
        TabSearchFragment fragment = new TabSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("NeedTitleBar", needTitleBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // The module is given this fragment as the contract view, so hot words come back through
        // showHotWordList.
        DaggerSearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle)
    {
        // A null bundle or a missing key leaves needTitleBar true.
        if (bundle != null)
        {
            needTitleBar = bundle.getBoolean("NeedTitleBar", true);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState)
    {
        super.initWidget(savedInstanceState);
        // Reads needTitleBar, so it reflects the argument only if initBundle has already run.
        initTitleBar();

        // The microphone icon, and with it the voice dialog, is reachable only when voice search
        // is enabled.
        if (DUtils.getAppIsVoiceSearch(mContext))
        {
            ivSearch.setVisibility(View.VISIBLE);
        }
        else
        {
            ivSearch.setVisibility(View.GONE);
        }

        mHotWordsList.setOnTagClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                // Fires for the IME search action, or for an Enter key event (keyEvent is null for
                // plain IME actions). Returning false leaves the default editor handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    doSearch(etSearch.getText().toString());
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                doSearch(etSearch.getText().toString());
            }
        });

        // The cast requires mContext to be an Activity. Partial results are enabled, so
        // onRecognizedResultChanged streams text into the box. Recognition stops after 3000 ms of
        // silence before speech or 600 ms after it. Tokens are fetched through AliSpeechInitUtil.
        aliWordRecognizer = AliWordRecognizer.newBuilder((Activity) mContext)
                .tokenLoader(new BuiltInTokenLoad<>(mContext, back -> AliSpeechInitUtil.requestNewToken(back)))
                .enableInverseTextNormalization(true)
                .enablePunctuationPrediction(false)
                .enableIntermediateResult(true)
                .enableVoiceDetection(false)
                .maxStartSilence(3000L)
                .maxEndSilence(600L)
                .recognizeSimpleCallback(this)
                .builder();

        ivSearch.setOnClickListener(new View.OnClickListener()
        {
            // Lives in this listener instance, so the dismiss listener, created once, sees the
            // value set by the latest tap. It is reset on each tap.
            boolean isBeforeSpeech = false;

            @Override
            public void onClick(View v)
            {
                isBeforeSpeech = false;
                //正在播报时先暂停
                if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY)
                {
                    // Remembers that this tap paused playback, so the dismiss listener resumes
                    // only what was paused here.
                    isBeforeSpeech = true;
                    SpeechSynthesizerManage.instance().pause();
                }

                // Listeners and the provider are attached once, when the dialog is first created.
                if (searchVideoBoard == null)
                {
                    searchVideoBoard = new SearchVoiceBoard(mContext);
                    searchVideoBoard.setCancelable(true);
                    searchVideoBoard.setCanceledOnTouchOutside(false);
                    searchVideoBoard.setOnSpeechResult(new SearchVoiceBoard.OnSpeechResult()
                    {
                        @Override
                        public void onSpeechFinishResult(String json)
                        {
                            // The final text is put in the box first; after 500 ms, whatever the
                            // box then holds is searched.
                            etSearch.setText(json);

                            etSearch.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    doSearch(etSearch.getText().toString());
                                }
                            }, 500);

                        }
                    });

                    searchVideoBoard.setOnDismissListener(new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialog)
                        {
                            //关闭后恢复之前暂停的播报
                            if (isBeforeSpeech && SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE)
                            {
                                // Playback resumes only if this tap paused it and it is still
                                // paused.
                                SpeechSynthesizerManage.instance().resume();
                            }
                        }
                    });

                    // Returns the shared recognizer, whatever activity is passed in.
                    RecognizerProvider recognizerProvider = new RecognizerProvider()
                    {
                        @Override
                        public WordRecognizer providerRecognizer(Activity activity)
                        {
                            return aliWordRecognizer;
                        }
                    };

                    searchVideoBoard.setRecognizerProvider(recognizerProvider);
                }
                searchVideoBoard.show();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Runs after initWidget has set the tag click listener; the result arrives in
        // showHotWordList.
        mPresenter.getSearchHotWords();
    }

    @Override
    public void setData(@Nullable Object data)
    {

    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.fragment_search;
    }

    /**
     * 显示热词排行
     *
     * @param hotWords
     */
    @Override
    public void showHotWordList(ArrayList<String> hotWords)
    {
        // A null or empty list only hides the title; existing tags are left as they are.
        if (null == hotWords || hotWords.size() <= 0)
        {
            mTvHotTitle.setVisibility(View.GONE);
        }
        else
        {
            mTvHotTitle.setVisibility(View.VISIBLE);
            for (String str : hotWords)
            {
                Tag tag = new Tag();
                // Each hot word becomes a checked tag whose title is the word itself.
                tag.setChecked(true);
                tag.setTitle(str);
                mTags.add(tag);
            }
            mHotWordsList.setTags(mTags);
        }
    }

    /**
     * 启动搜索结果Activity
     *
     * @param searchKeyword
     */
    public void doSearch(String searchKeyword)
    {
        // TextUtils.isEmpty is false for whitespace, so " " still opens a search. Only null or ""
        // shows the toast.
        if (!TextUtils.isEmpty(searchKeyword))
        {
            // Clears the box before leaving, so it is empty when the user returns.
            etSearch.setText("");
            SearchResultActivity.openSearchResultPage(getContext(), searchKeyword);
        }
        else
        {
            DZToastUtil.showShort("请输入搜索内容");
        }
    }

    private void initTitleBar()
    {
        if (needTitleBar)
        {
            // With the bar shown, it uses the app color and a white "搜索" title; otherwise both the
            // bar and its divider are hidden.
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
            mTitleBar.setTitle("搜索");
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        }
        else
        {
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // Empty messages are dropped rather than shown as blank toasts.
        if (!TextUtils.isEmpty(message))
        {
            DZToastUtil.showShort(message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        // Fails fast on a null intent before delegating to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {

    }

    @Override
    public void onTagClick(TagView view, Tag tag)
    {
        // A tag tap searches the tag's title directly, without going through the text box.
        doSearch(tag.getTitle());
    }

    @Override
    public void onPause()
    {
        // Hides the keyboard while the view is still attached, before the base class pauses.
        DeviceUtils.hideSoftKeyboard(mContext, etSearch);
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (searchVideoBoard != null)
        {
            // The dialog is paused rather than released, so it can be shown again after the
            // fragment returns.
            searchVideoBoard.onVoiceBoardPause();
        }
    }

    @Override
    public void onDestroy()
    {
        // Both voice objects are released before the base class destroys the fragment.
        if (aliWordRecognizer != null)
        {
            aliWordRecognizer.release();
        }
        if (searchVideoBoard != null)
        {
            searchVideoBoard.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRecognizedStarted(RecognizeInfo info, int code)
    {

    }

    @Override
    public void onVoiceData(byte[] bytes, int sampleSize)
    {

    }

    @Override
    public void onVoiceVolume(int volume)
    {

    }

    @Override
    public void onRecognizedResultChanged(RecognizeInfo info, int code)
    {
        // Each partial result replaces the whole box text, so the box follows the recognizer live.
        String text = info.getPayload().getResult();
        etSearch.setText(text);
    }

    @Override
    public void onRecognizedCompleted(RecognizeInfo info, int code)
    {
        // The final result overwrites the last partial text.
        String text = info.getPayload().getResult();
        etSearch.setText(text);
    }

    @Override
    public void onChannelClosed()
    {

    }

    @Override
    public void onTaskFailed(RecognizeInfo info, int code)
    {

    }
}
