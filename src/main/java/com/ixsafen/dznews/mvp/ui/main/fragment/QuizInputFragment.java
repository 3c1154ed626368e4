/*
 * Collects a title, a content body and one picture. Two text watchers and the picture picker
 * update three flags, noTitle, noContent and noImg. Each change calls changeNextButtonRes, which
 * enables the DepQuizActivity button only when all three are filled. Tapping the picture opens the
 * gallery when none is set and previews it otherwise, and the delete icon removes it.
 * checkInputData toasts the first problem, and getInputContent hands title, content and picture
 * paths to the activity.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

import java.util.ArrayList;
import java.util.List;

public class QuizInputFragment extends HBaseFragment implements View.OnClickListener {
  @BindView(R.id.quiz_input_title) EditText editText_title;
  @BindView(R.id.quiz_input_content) EditText editText_content;
  @BindView(R.id.quiz_input_titleNumTips) TextView textView_titleNumTips;
  @BindView(R.id.quiz_input_contentNumTips) TextView textView_contentNumTips;
  @BindView(R.id.quiz_input_img) ImageView imageView_img;
  @BindView(R.id.quiz_input_del) ImageView imageView_del;

  /**
   * Holds at most one path: a gallery result replaces it and delete clears it.
   */
  private ArrayList<String> imgStr = new ArrayList<>();
  /**
   * These limits drive the live counters and toasts; checkInputData repeats them as the literals
   * 30 and 200.
   */
  private final int MAX_TITLE = 30;
  private final int MAX_CONTEXT = 200;
  /**
   * All start true, so the button stays greyed until title, content and picture are all supplied.
   */
  private boolean noImg = true, noTitle = true, noContent = true;
  private DepQuizActivity quizActivity;

  @Override protected int getLayoutId() {
    return R.layout.fragment_quiz_input;
  }

  @Override public void setupFragmentComponent(AppComponent appComponent) {

  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    quizActivity = (DepQuizActivity) getActivity();

    editText_title.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the trimmed length; 30 or more still counts as a title but toasts on each edit, and
        // the counter shows for example "12/30".
        int len = s.toString().trim().length();
        if (len == 0) {
          noTitle = true;
        } else if (len > 0 && len < MAX_TITLE) {
          noTitle = false;
        } else if (len >= MAX_TITLE) {
          noTitle = false;
          DZToastUtil.showShort("标题长度为" + MAX_TITLE);
        }
        textView_titleNumTips.setText(len + "/" + MAX_TITLE);
      }

      @Override public void afterTextChanged(Editable s) {
        changeNextButtonRes();
      }
    });
    editText_content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same rule as the title with a limit of 200; this code never truncates the text.
        int len = s.toString().trim().length();
        if (len == 0) {
          noContent = true;
        } else if (len > 0 && len < MAX_CONTEXT) {
          noContent = false;
        } else if (len >= MAX_CONTEXT) {
          noContent = false;
          DZToastUtil.showShort("内容长度为" + MAX_CONTEXT);
        }
        textView_contentNumTips.setText(len + "/" + MAX_CONTEXT);
      }

      @Override public void afterTextChanged(Editable s) {
        changeNextButtonRes();
      }
    });
  }


  @Override protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  public void setData(Object data) {

  }

  @OnClick({ R.id.quiz_input_img, R.id.quiz_input_del }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.quiz_input_img:
        if (noImg) {
          selectPictureFormAlbum();
        } else {
          // The preview is opened by route with the paths as an array, starting at index 0 with
          // download hidden.
          String[] images = new String[imgStr.size()];
          imgStr.toArray(images);
          Bundle bundle = new Bundle();
          bundle.putStringArray("KEY_IMAGE_TEXT_LIST", images);
          bundle.putInt("KEY_IMAGE_INDEX", 0);
          bundle.putBoolean("KEY_SHOW_DOWNLOAD", false);
          PageSkip.startActivity(mContext, "/news/PhotoBrowPreviewActivity", bundle);
        }
        break;
      case R.id.quiz_input_del:
        // Restores the add-picture icon and hides delete; the button is greyed directly because a
        // picture is now missing.
        imageView_img.setImageResource(R.mipmap.report_pic_add_click);
        imageView_del.setVisibility(View.GONE);
        imgStr.clear();
        noImg = true;
        quizActivity.setButtonBackgroundNonClick();
        break;
      default:
        break;
    }
  }

  private void selectPictureFormAlbum() {
    // Opens the image gallery with preview, camera and compression and without cropping; the
    // result returns to onActivityResult under request code 188, which must match the check there.
    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
        .selectionMode(1)
        .previewImage(true)
        .isCamera(true)
        .enableCrop(false)
        .compress(true)
        .compressMode(2)
        .withAspectRatio(1, 1)
        .isGif(true)
        .circleDimmedLayer(true)
        .showCropFrame(false)
        .showCropGrid(false)
        .scaleEnabled(true)
        .forResult(188);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the first returned item is kept; a cancelled or empty result leaves the current picture
    // and flags untouched.
    if (resultCode == Activity.RESULT_OK && requestCode == 188) {
      List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
      if (images != null && images.size() >= 1) {
        imgStr.clear();
        imgStr.add(images.get(0).getPath());
        handleImgData(imgStr.get(0));
      }
    }
  }

  public void changeNextButtonRes() {
    if (noImg || noTitle || noContent) {
      quizActivity.setButtonBackgroundNonClick();
    } else {
      quizActivity.setButtonBackgroundNormal();
    }
  }

  /**
   * A null path is ignored, leaving noImg and the button as they were.
   */
  public void handleImgData(String path) {
    if (path != null) {
      ImageLoader.with(mContext).placeHolder(R.drawable.default_img_bg).load(path).into(imageView_img);
      imageView_del.setVisibility(View.VISIBLE);
      noImg = false;
      changeNextButtonRes();
    }
  }

  /**
   * Toasts the first problem in the order title, content, picture; because the text is trimmed
   * first, a title of only spaces reports as empty.
   */
  public void checkInputData() {
    String title = editText_title.getText().toString().trim();
    String content = editText_content.getText().toString().trim();

    if (TextUtils.isEmpty(title)) {
      DZToastUtil.showShort("请填写标题");
    } else if (title.length() < 1 || title.length() > 30) {
      DZToastUtil.showShort("标题长度为1到30个字");
    } else if (TextUtils.isEmpty(content)) {
      DZToastUtil.showShort("请填写内容");
    } else if (content.length() < 1 || content.length() > 200) {
      DZToastUtil.showShort("内容长度为1到200个字");
    } else if (imgStr == null || imgStr.size() == 0) {
      DZToastUtil.showShort("请添加图片");
    }
  }

  /**
   * Unlike checkInputData this passes the untrimmed text, and passes imgStr itself rather than an
   * array.
   */
  public void getInputContent() {
    quizActivity.setInputContent(editText_title.getText() + "", editText_content.getText() + "", imgStr);
  }
}
