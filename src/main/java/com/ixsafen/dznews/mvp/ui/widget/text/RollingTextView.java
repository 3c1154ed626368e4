/*
 * Shows a list of items one at a time in a TextSwitcher, changing the text every intervalTime
 * milliseconds with a slide or a 3D flip. setData copies the items and shows the first one.
 * startAnim posts a delayed message, and the handler then advances valueIndex, shows that item and
 * posts the next message, so the loop runs until the messages are removed. Each item's text comes
 * by reflection from the getter of its first field marked with TitleTxtAnim. Detaching from the
 * window cancels a pending roll and remembers it so that reattaching resumes it, and a click
 * reports the item at valueIndex.
 */
package com.ixsafen.dznews.mvp.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixsafen.dznews.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RollingTextView<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    // 翻转效果
    public static final int ROLLING_3D = 0;
    // 卷轴效果
    public static final int ROLLING_MOVE = 1;
    // 默认为卷轴效果
    private int type = ROLLING_MOVE;
    /**
     * 轮播文字在父容器中的位置
     */
    private int persent = 80;
    // 翻转速度
    private int animTime = 600;
    // 轮播间隔时间
    private int intervalTime = 3000;
    /**
     * Index of the item on screen; setData resets it to 0 and the handler wraps it back to 0 when
     * it reaches values.size().
     */
    private int valueIndex = 0;
    private int txtColor = Color.parseColor("#000000");
    private int txtSize = 15;
    // 显示的最大行数，默认为1
    private int linesNum = 1;
    // 行间距
    private int lineSpace = 0;
    private float mHeight;
    private MoveAnimation mInUp, mOutUp, mInDown, mOutDown;
    private ArrayList<T> values = new ArrayList<T>();
    private OnRollingItemClickListener clickListener;
    /**
     * True only from a detach that found a roll queued until the next attach or stopAnim.
     */
    private boolean rollingPaused = false;

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read by index into R.styleable.RollingTextView, each falling back to the
        // field's default; this must run before init, because setFactory there calls makeView,
        // which reads these values.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.RollingTextView);
        txtColor = a.getColor(2, txtColor);
        txtSize = a.getInteger(3, txtSize);
        linesNum = a.getInteger(1, linesNum);
        lineSpace = a.getDimensionPixelSize(0, lineSpace);
        a.recycle();
        init();
    }

    public RollingTextView(Context context) {
        this(context, null);
    }

    /**
     * 设置翻转效果 RollingTextView.ROLLING_3D | RollingTextView.ROLLING_MOVE
     */
    public void setRollingType(int type) {
        this.type = type;
    }

    /**
     * An ArrayList argument selects this overload, which shows the first item but queues no roll,
     * so startAnim must be called for rolling.
     */
    public void setData(ArrayList<T> data) {
        valueIndex = 0;
        values.clear();
        values.addAll(data);
        if (values.size() > 0) {
            setTxtValue();
        }
    }

    public void setData(List<T> data) {
        valueIndex = 0;
        values.clear();
        values.addAll(data);
        if (values.size() > 0) {
            setTxtValue();
            // With a single item startAnim queues nothing and the text stays still.
            startAnim();
        }
    }

    public void startAnim() {
        if (values.size() > 1) {
            // Removing any pending message first keeps at most one queued, so repeated calls
            // restart the countdown instead of doubling the rate.
            handle.removeMessages(0);
            handle.sendEmptyMessageDelayed(0, intervalTime);
        }
    }

    public void stopAnim() {
        // Clearing the flag here means a later reattach does not restart a stopped roll.
        rollingPaused = false;
        handle.removeMessages(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rollingPaused) {
            rollingPaused = false;
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether a roll was queued before cancelling it, so onAttachedToWindow restarts
        // only a view that was actually rolling.
        rollingPaused = handle.hasMessages(0);
        handle.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * 设置翻转时间
     */
    public void setAnimTime(int animTime) {
        this.animTime = animTime;
        mInUp.setDuration(animTime);
        mOutUp.setDuration(animTime);
        mInDown.setDuration(animTime);
        mOutDown.setDuration(animTime);
    }

    /**
     * 设置文字在整个父view中的位置
     */
    public void setTxtMarginPersent(int num) {
        this.persent = num;
    }

    /**
     * 设置翻转间隔
     */
    public void setIntervalTime(int time) {
        // Applies from the next posted message; one already queued keeps its old delay.
        this.intervalTime = time;
    }

    /**
     * 初始化对象
     */
    private void init() {
        // setFactory makes the switcher build both children through makeView right away, so a
        // later setLineNum does not change them.
        setFactory(this);
        // Each duration starts from animTime as it stands here; a later setAnimTime updates
        // these four animations.
        mInUp = createAnim(-90, 0, true, true);
        mOutUp = createAnim(0, 90, false, true);
        mInDown = createAnim(90, 0, true, false);
        mOutDown = createAnim(0, -90, false, false);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size checks keep a click on an empty list from indexing out of range.
                if (clickListener != null && values.size() > 0 && values.size() > valueIndex) {
                    clickListener.onRollingItemClick(values.get(valueIndex));
                }
            }
        });
    }

    /**
     * 创建动画
     */
    private MoveAnimation createAnim(float start, float end, boolean turnIn, boolean turnUp) {
        final MoveAnimation rotation = new MoveAnimation(start, end, turnIn, turnUp);
        rotation.setDuration(animTime);
        rotation.setFillAfter(false);
        // AccelerateInterpolator makes each switch start slowly and end fast, and fillAfter false
        // leaves no transform once it ends.
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    /**
     * 设置显示行数 linesNum
     */
    public void setLineNum(int lineNum) {
        linesNum = lineNum;
    }

    // 3D动画类
    class MoveAnimation extends Animation {
        private Camera mCamera;
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private final float mFromDegrees;
        private final float mToDegrees;
        private float mCenterX;
        private float mCenterY;

        /**
         * The degree bounds matter only for ROLLING_3D; turnIn selects the entering or leaving
         * offset, and turnUp selects its sign.
         */
        public MoveAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // persent, in pixels, serves as both the slide distance and the pivot height; with the
            // default of 80 an entering view starts 80 pixels from its resting place.
            mCenterY = persent;
            mCenterX = getWidth() / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear angle between the bounds; for mInUp (-90 to 0) at interpolatedTime 0.5, ret
            // is -45.
            float ret = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
            float centerX = mCenterX;
            float centerY = mCenterY;
            final Camera camera = mCamera;
            int scale = mTurnUp ? 1 : -1;
            final Matrix matrix = transformation.getMatrix();
            // save and restore bracket the camera changes, so each frame starts from an
            // untransformed camera instead of adding to the last one.
            camera.save();
            if (mTurnIn) {
                // The entering offset runs from -mCenterY to 0; with 80 and a time of 0.25 it is
                // -60, and it reaches 0 so the view rests in place.
                camera.translate(0, scale * mCenterY * (interpolatedTime - 1.0f), 0);
            } else {
                // The leaving offset runs from 0 to mCenterY and carries the old text out the
                // opposite side.
                camera.translate(0, scale * mCenterY * (interpolatedTime), 0);
            }
            // ROLLING_3D 翻转
            if (type == ROLLING_3D) {
                camera.rotateX(ret);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Shifting by the pivot before the camera matrix and back after it makes the rotation
            // turn around (mCenterX, mCenterY) instead of the top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * 设置为1行左对齐，多行左对齐并垂直居中
     */
    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        if (linesNum > 1) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
        // setTextSize(float) takes scaled sp units, so the default 15 means 15sp.
        textView.setTextSize(txtSize);
        textView.setTextColor(txtColor);
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.all_transparent));
        textView.setLines(linesNum);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLineSpacing(lineSpace, 1);
        return textView;
    }

    // 设置显示文字
    private void setTxtValue() {
        // valueIndex is in range here because setData calls this only when the list is non-empty
        // and the handler wraps before calling.
        T t = values.get(valueIndex);
        // With no annotated field the name is empty, so getDeclaredField throws
        // NoSuchFieldException, which is printed, and the text stays unchanged.
        String field = getValue(t.getClass());
        try {
            Field declaredField = t.getClass().getDeclaredField(field);
            String name = declaredField.getName();
            // For a field named title this builds getTitle; getMethod finds only public methods,
            // inherited ones included.
            String methodName = "get" + getMethodName(name);
            Method declaredMethod = t.getClass().getMethod(methodName);
            // A getter returning a non-String fails the cast with ClassCastException, which the
            // final catch prints, leaving the text as it was.
            String obj = (String) declaredMethod.invoke(t);
            setText(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取get方法后面的名字
     */
    private static String getMethodName(String filedName) throws Exception {
        byte[] items = filedName.getBytes();
        // Shifts the first byte to upper case: 't' (116) minus 'a' (97) plus 'A' (65) gives 84,
        // which is 'T'.
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    // 通过反射获取该元素中需要做轮播的字段
    private String getValue(Class<?> clazz) {
        String str = "";
        // 拿到定义的属性
        Field[] orginFields = clazz.getDeclaredFields();
        if (orginFields == null) {
            return str;
        }
        for (Field field : orginFields) {
            // 拿到该属性上的注解
            TitleTxtAnim titleTxtAnim = field.getAnnotation(TitleTxtAnim.class);
            // 判断该属性是否添加了TitleTxtAnim标签
            if (titleTxtAnim == null)
                continue;
            return field.getName();
        }
        return str;
    }

    // handler实现轮播
    private Handler handle = new Handler() {
        // Overriding dispatchMessage means every message reaching this handler, whatever its what
        // value, advances the list.
        @Override
        public void dispatchMessage(Message msg) {
            if (values.size() > 1) {
                valueIndex = valueIndex + 1;
                // With 3 items, index 2 becomes 3, which equals the size and resets to 0.
                if (valueIndex == values.size()) {
                    valueIndex = 0;
                }
                setTxtValue();
                // Queuing the next step right after showing this one is what keeps the roll going.
                startAnim();
            }
        }
    };

    /**
     * Switches the text with the usual animation but leaves values and valueIndex untouched.
     */
    public void setTextValue(String text) {
        setText(text);
    }

    public void setOnRollingItemClickListener(OnRollingItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRollingItemClickListener {
        void onRollingItemClick(Object object);
    }

    /**
     * 需要翻转字段的注解值
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public @interface TitleTxtAnim {
        // title is never read; only the presence of the annotation selects the field.
        String title() default "";
    }

}
