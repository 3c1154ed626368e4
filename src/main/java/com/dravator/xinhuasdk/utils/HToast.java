/*
 * Shows custom toasts with a rounded-corner background and an optional icon beside HTML-rendered
 * text. init must run first, because every show method reads the static context, colour and radius
 * that init stores. The public show, showShort, showLong, showGravity and showIcon* calls all
 * reach showToast, which picks a path from the flag given to init. The new-toast path builds a
 * fresh Toast and cancels the previous one. The old-toast path reuses a single Toast and, when
 * notifications are disabled, first installs a reflective proxy over the notification service.
 * showForce always takes the new-toast path.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravator.xinhuasdk.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * @Description: Toast 相关辅助工具类
 */
public class HToast {

    /**
     * Set only by init; every show method dereferences it, so calling one before init fails.
     */
    private static Context mContext;
    /**
     * The toast from the last makeNewToast call, kept so the next call can cancel it.
     */
    private static Toast mLastToast;
    /**
     * Stored in pixels, already converted from the dp value passed to init.
     */
    private static int mBackgroundRadius;
    private static int mBackgroundColor;

    /**
     * Caches the real notification service once the hook is installed, and also serves as the
     * guard that keeps the hook from being installed twice.
     */
    private static Object iNotificationManagerObj;
    /**
     * Chooses the path in showToast: true means makeOldToast, false means makeNewToast.
     */
    private static boolean mIsSupportPermission;
    /**
     * The single Toast reused by makeOldToast; it is created lazily and never replaced.
     */
    private static Toast mToast;

    public static void init(Context context) {
        init(context, false);
    }

    public static void init(Context context, boolean isSupportPermission) {
        // Uses the library's black_alpha_160 colour and a 25 dp corner radius.
        init(context, isSupportPermission, ContextCompat.getColor(context, R.color.black_alpha_160), 25);
    }

    public static void init(Context context, boolean isSupportPermission, int backgroundColor, int backgroundRadius) {
        mContext = context;
        // The radius argument is taken as dp and converted through DeviceUtils.dpToPixel, so the
        // show methods' bgRadius arguments, unlike this one, are used as raw pixels.
        mBackgroundRadius = (int) DeviceUtils.dpToPixel(context, backgroundRadius);
        mBackgroundColor = backgroundColor;
        mIsSupportPermission = isSupportPermission;
    }

    public static void show(int tipsRes) {
        show(mContext.getText(tipsRes));
    }

    public static void show(CharSequence tips) {
        showShort(tips);
    }

    public static void showShort(int tipsRes) {
        showShort(mContext.getText(tipsRes));
    }

    public static void showShort(CharSequence tips) {
        showShort(tips, mBackgroundColor, mBackgroundRadius);
    }

    public static void showShort(CharSequence tips, int bgColor, int bgRadius) {
        // A tipsGravity of 0 means "no explicit gravity", so the toast lands at the bottom with a
        // 200 pixel y offset; iconRes 0 means no icon.
        showToast(0, tips, Toast.LENGTH_SHORT, 0, bgColor, bgRadius, Gravity.START);
    }

    public static void showLong(int tipsRes) {
        showLong(mContext.getText(tipsRes));
    }

    public static void showLong(CharSequence tips) {
        showLong(tips, mBackgroundColor, mBackgroundRadius);
    }

    public static void showLong(CharSequence tips, int bgColor, int bgRadius) {
        showToast(0, tips, Toast.LENGTH_LONG, 0, bgColor, bgRadius, Gravity.START);
    }

    public static void showGravity(int gravity, int tipsRes) {
        showGravity(gravity, mContext.getText(tipsRes));
    }

    public static void showGravity(int gravity, CharSequence tips) {
        showGravity(gravity, tips, mBackgroundColor, mBackgroundRadius);
    }

    public static void showGravity(int gravity, CharSequence tips, int bgColor, int bgRadius) {
        // Any nonzero gravity is applied with zero offsets; passing 0 falls back to the bottom
        // position.
        showToast(0, tips, Toast.LENGTH_SHORT, gravity, bgColor, bgRadius, Gravity.START);
    }

    public static void showIcon(int iconRes, int tipsRes) {
        showIcon(iconRes, mContext.getText(tipsRes));
    }

    public static void showIcon(int iconRes, CharSequence tips) {
        showIcon(iconRes, tips, mBackgroundColor, mBackgroundRadius);
    }

    public static void showIcon(int iconRes, CharSequence tips, int bgColor, int bgRadius) {
        showIconGravity(iconRes, Gravity.START, tips, bgColor, bgRadius);
    }

    public static void showIconGravity(int iconRes, int iconGravity, int tipsRes) {
        showIconGravity(iconRes, iconGravity, mContext.getText(tipsRes));
    }

    public static void showIconGravity(int iconRes, int iconGravity, CharSequence tips) {
        showIconGravity(iconRes, iconGravity, tips, mBackgroundColor, mBackgroundRadius);
    }

    public static void showIconGravity(int iconRes, int iconGravity, CharSequence tips, int bgColor, int bgRadius) {
        // iconGravity picks the side of the text where the icon is drawn; see the switch in
        // getToastView.
        showToast(iconRes, tips, Toast.LENGTH_SHORT, 0, bgColor, bgRadius, iconGravity);
    }

    public static void showForce(int packageResId) {
        showForce(mContext.getText(packageResId));
    }

    public static void showForce(CharSequence tips) {
        showForce(tips, Toast.LENGTH_SHORT);
    }

    public static void showForce(CharSequence tips, int duration) {
        showForce(tips, duration, mBackgroundColor, mBackgroundRadius);
    }

    public static void showForce(CharSequence tips, int duration, int bgColor, int bgRadius) {
        showForce(0, Gravity.START, tips, duration, 0, bgColor, bgRadius);
    }

    public static void showForce(int iconRes, CharSequence tips) {
        showForce(iconRes, Gravity.START, tips, Toast.LENGTH_SHORT);
    }

    public static void showForce(int iconRes, int iconGravity, CharSequence tips, int duration) {
        showForce(iconRes, iconGravity, tips, duration, 0);
    }

    public static void showForce(int iconRes, int iconGravity, CharSequence tips, int duration, int tipsGravity) {
        showForce(iconRes, iconGravity, tips, duration, tipsGravity, mBackgroundColor, mBackgroundRadius);
    }

    public static void showForce(int iconRes, int iconGravity, CharSequence tips, int duration, int tipsGravity,
                                 int backgroundColor, int backgroundRadius) {
        // Goes straight to makeNewToast, skipping showToast, so the permission flag and the
        // service hook play no part here.
        makeNewToast(iconRes, tips, duration, tipsGravity, backgroundColor, backgroundRadius, iconGravity);

    }

    private static void showToast(int iconRes, CharSequence tips, int duration, int tipsGravity,
                                  int backgroundColor, int backgroundRadius, int iconGravity) {
        if (mIsSupportPermission) {
            makeOldToast(iconRes, tips, duration, tipsGravity, backgroundColor, backgroundRadius, iconGravity);
        } else {
            makeNewToast(iconRes, tips, duration, tipsGravity, backgroundColor, backgroundRadius, iconGravity);
        }
    }

    private static void makeNewToast(int iconRes, CharSequence tips, int duration, int tipsGravity,
                                     int backgroundColor, int backgroundRadius, int iconGravity) {
        // A new Toast per call, so the view, duration and gravity of earlier toasts are never
        // changed.
        Toast toast = new Toast(mContext);
        toast.setView(getToastView(iconRes, tips, backgroundColor, backgroundRadius, iconGravity));
        toast.setDuration(duration);
        if (tipsGravity != 0) {
            toast.setGravity(tipsGravity, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, 200);
        }
        // Cancelling the previous toast before showing stops rapid calls from queueing; a second
        // call within the duration replaces the first on screen.
        if (mLastToast != null) {
            mLastToast.cancel();
        }
        mLastToast = toast;
        toast.show();
    }

    private static void makeOldToast(int iconRes, CharSequence tips, int duration, int tipsGravity,
                                     int backgroundColor, int backgroundRadius, int iconGravity) {
        // Only one Toast object is ever used here, and its view is swapped on each call, so a
        // quick second call updates the same toast.
        if (mToast == null) {
            mToast = new Toast(mContext);
        }
        mToast.setView(getToastView(iconRes, tips, backgroundColor, backgroundRadius, iconGravity));
        mToast.setDuration(duration);
        if (tipsGravity != 0) {
            mToast.setGravity(tipsGravity, 0, 0);
        } else {
            mToast.setGravity(Gravity.BOTTOM, 0, 200);
        }
        // Unlike makeNewToast, this path does not cancel mLastToast.
        showToastJudgeNotificationPermission();
    }

    @NonNull
    private static View getToastView(int iconRes, CharSequence tips, int backgroundColor, int backgroundRadius, int iconGravity) {
        // Inflated without a parent, so the layout's root sizing comes from the layout file alone.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_toast, null);
        LinearLayout llContainer = v.findViewById(R.id.ll_toast_container);
        TextView content = v.findViewById(R.id.tv_toast_text);

        // A fresh GradientDrawable per toast, so per-call colour and radius do not leak into other
        // toasts.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);
        gd.setCornerRadius(backgroundRadius);
        llContainer.setBackground(gd);
        if (iconRes != 0) {
            Drawable drawable = mContext.getResources().getDrawable(iconRes);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (iconGravity) {
                case Gravity.TOP:
                    content.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    content.setCompoundDrawables(null, null, null, drawable);
                    break;
                // Only the exact combination CENTER_HORIZONTAL | END matches here; a plain
                // Gravity.END falls to default and puts the icon on the left.
                case Gravity.CENTER_HORIZONTAL | Gravity.END:
                    content.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Gravity.START:
                default:
                    content.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // The text goes through toString and Html.fromHtml, so any styling spans on the input are
        // dropped, markup such as <b> is rendered, and a null tips throws.
        content.setText(Html.fromHtml(tips.toString()));
        return v;
    }

    private static void showToastJudgeNotificationPermission() {
        // The hook is installed only when notifications are off, but because it replaces a static
        // field it stays in effect for every later toast in the process.
        if (!isNotificationEnabled(mContext)) {
            showSystemToast();
        }
        mToast.show();
    }

    private static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 通过反射代理系统通知服务，将Toast的包名替换为系统包名，使通知权限关闭时Toast仍可显示
     */
    @Keep
    private static void showSystemToast() {
        // Any reflection failure is printed and swallowed; mToast.show() still runs afterwards
        // with whatever service is in place.
        try {
            if (iNotificationManagerObj == null) {
                // Calling the static getService forces the cached service to exist before it is
                // wrapped.
                Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
                getServiceMethod.setAccessible(true);
                //获取导致问题的属性：iNotificationManagerObj，这一句等同于：iNotificationManagerObj = Toast.getService();
                iNotificationManagerObj = getServiceMethod.invoke(null);
                // The proxy implements this hidden interface so it can be assigned to the field
                // that holds the service.
                Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                //hook住iNotificationManagerObj，并设置我们的动态代理对象，拦截其enqueueToast方法
                Object iNotificationManagerProxy = Proxy.newProxyInstance(
                        mToast.getClass().getClassLoader(),
                        new Class[]{iNotificationManagerCls},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                //拦截包名，冒充系统包名
                                if ("enqueueToast".equals(method.getName()) ||
                                        "enqueueToastEx".equals(method.getName())) {
                                    // The first argument of these calls is the caller's package
                                    // name, and it is replaced here before the call is forwarded
                                    // to the real service.
                                    args[0] = "android";
                                }
                                //用iNotificationManagerObj的enqueueToast方法
                                return method.invoke(iNotificationManagerObj, args);
                            }
                        });
                // 获取字段sService，并修改该字段
                Field sServiceField = Toast.class.getDeclaredField("sService");
                sServiceField.setAccessible(true);
                // Replacing the static field redirects every later Toast in the process through
                // the proxy, not just mToast.
                sServiceField.set(null, iNotificationManagerProxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
