/*
 * Collects one piece of sticker text together with a colour and a mode (coloured text or coloured
 * background), and passes it to the Callback as an IMGText. onCreate finds the views and attaches
 * the listeners. After that, the radio group and the switch change mColor and mBackground, and
 * each change calls updateStyle so the edit box shows the result. The chosen style is kept between
 * showings and only the text is cleared.
 */
package com.lantavel.picture_edit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGText;

/**
 * Full-width dialog for entering sticker text. The colour row (cg_colors) lists its radio buttons
 * in the order of the colours picture_edit_add_text_1 to _9; the switch toggles between coloured
 * text and text on a coloured background. Done hands non-empty text to the callback.
 */
public class XyTextEditDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Holds colour resource ids, not ARGB values; each is resolved with ContextCompat.getColor
     * when chosen. Its length of nine limits which radio positions onCheckedChanged accepts.
     */
    private static final int[] COLORS = {
            R.color.picture_edit_add_text_1, R.color.picture_edit_add_text_2, R.color.picture_edit_add_text_3,
            R.color.picture_edit_add_text_4, R.color.picture_edit_add_text_5, R.color.picture_edit_add_text_6,
            R.color.picture_edit_add_text_7, R.color.picture_edit_add_text_8, R.color.picture_edit_add_text_9
    };

    private final Callback mCallback;
    private EditText mEditText;
    private RadioGroup mColorGroup;
    private ImageView mBackgroundSwitch;
    /**
     * Resolved ARGB colour used for both the preview and the IMGText. It starts as the first
     * entry, and mBackground starts false, which means text-colour mode.
     */
    private int mColor;
    private boolean mBackground;

    public XyTextEditDialog(Context context, Callback callback) {
        super(context, R.style.ImageTextDialog);
        mCallback = callback;
        // Resolving the first colour here means Done still sends a real colour when no radio
        // button was ever tapped.
        mColor = ContextCompat.getColor(context, COLORS[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_text_dialog);
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen and asks for the keyboard to open. With adjust-resize
            // the layout shrinks above the keyboard instead of being covered by it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mEditText = findViewById(R.id.et_text);
        mColorGroup = findViewById(R.id.cg_colors);
        mBackgroundSwitch = findViewById(R.id.iv_text_background_switch);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        mColorGroup.setOnCheckedChangeListener(this);
        mBackgroundSwitch.setOnClickListener(this);
    }

    /**
     * Every showing starts with empty text; colour and background choice stay from the last time.
     */
    @Override
    public void show() {
        // super.show() must run first, because the first show is what calls onCreate and assigns
        // mEditText; setText before it would use an unset field.
        super.show();
        mEditText.setText(null);
        updateStyle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_done) {
            String text = mEditText.getText().toString();
            // The trim is used only for the emptiness test, so "  hi " is sent with its spaces.
            // Blank input, or a null callback, just dismisses the dialog.
            if (!TextUtils.isEmpty(text.trim()) && mCallback != null) {
                mCallback.onText(new IMGText(text, mColor, mBackground));
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.iv_text_background_switch) {
            mBackground = !mBackground;
            updateStyle();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id to the button's position in the group. An id that is not a direct
        // child gives -1, and a position of nine or more is ignored, leaving the colour unchanged.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index >= 0 && index < COLORS.length) {
            mColor = ContextCompat.getColor(getContext(), COLORS[index]);
            updateStyle();
        }
    }

    /**
     * In background mode the box is painted with mColor and the text uses IMGText.contrastColor of
     * it. Otherwise the background is 0, which is fully transparent, and the text takes mColor.
     * The switch icon shows the current mode.
     */
    private void updateStyle() {
        if (mBackground) {
            mEditText.setBackgroundColor(mColor);
            mEditText.setTextColor(IMGText.contrastColor(mColor));
            mBackgroundSwitch.setImageResource(R.drawable.icon_picture_edit_text_background_color);
        } else {
            mEditText.setBackgroundColor(0);
            mEditText.setTextColor(mColor);
            mBackgroundSwitch.setImageResource(R.drawable.icon_picture_edit_text_color);
        }
    }

    /**
     * Only called from Done with non-blank text.
     */
    public interface Callback {
        void onText(IMGText text);
    }
}
