package com.dravator.xinhuasdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import com.dravator.xinhuasdk.R;

/**
 * @Description: Dialog辅助工具类
 */
public final class HDialogHelper {

    /**
     * 获取Builder
     *
     * @param context 上下文
     */
    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 获取消息提示对话框
     *
     * @param context   上下文
     * @param title     标题
     * @param message   内容
     * @param cancelable 是否可取消
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message, boolean cancelable) {
        return getDialog(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.sure, null);
    }

    /**
     * 获取消息提示对话框
     *
     * @param context 上下文
     * @param title   标题
     * @param message 内容
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message) {
        return getMessageDialog(context, title, message, false);
    }

    /**
     * 获取消息提示对话框，没有Title
     *
     * @param context 上下文
     * @param message 内容
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return getMessageDialog(context, "", message, false);
    }

    /**
     * 获取消息提示对话框
     *
     * @param context 上下文
     * @param title   标题
     * @param message 内容
     * @param okText  OK按钮内容
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message, String okText) {
        return getDialog(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context  上下文
     * @param title    标题
     * @param view     视图
     * @param listener 按下"确认"后的回调
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, View view,
                                                       DialogInterface.OnClickListener listener) {
        return getDialog(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.sure, listener)
                .setNegativeButton(R.string.cancel, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param message         提示信息
     * @param okText          OK按钮内容
     * @param cancelText      Cancel按钮内容
     * @param cancelable      是否可取消
     * @param okListener      点击OK按钮事件
     * @param cancelListener  点击Cancel按钮事件
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String okText, String cancelText,
                                                       boolean cancelable,
                                                       DialogInterface.OnClickListener okListener,
                                                       DialogInterface.OnClickListener cancelListener) {
        return getDialog(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener);
    }

    /**
     * 获取确认对话框, 没有标题
     *
     * @param context  上下文
     * @param title    提示信息
     * @param listener 按下"确认"后的回调
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title,
                                                       DialogInterface.OnClickListener listener,
                                                       DialogInterface.OnClickListener cListener) {
        return getDialog(context).setMessage(title).setPositiveButton(R.string.sure, listener).setNegativeButton(R.string.cancel, cListener);
    }

    /**
     * 获取单选对话框
     *
     * @param context       上下文
     * @param title         标题
     * @param items         选项
     * @param checkedItem   默认选中的项
     * @param listener      点击事件
     */
    public static AlertDialog.Builder getSingleChoiceDialog(Context context, String title, String[] items, int checkedItem,
                                                            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = getDialog(context);
        builder.setSingleChoiceItems(items, checkedItem, listener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setNegativeButton(R.string.cancel, null);
        return builder;
    }

    /**
     * 获取确认对话框
     *
     * @param context    上下文
     * @param title      标题
     * @param message    提示信息
     * @param okText     OK按钮内容
     * @param cancelText Cancel按钮内容
     * @param cancelable 是否可取消
     * @param listener   点击OK按钮事件
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String okText, String cancelText, boolean cancelable, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, title, message, okText, cancelText, cancelable, listener, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context    上下文
     * @param title      标题
     * @param message    提示信息
     * @param okText     OK按钮内容
     * @param cancelText Cancel按钮内容
     * @param listener   点击OK按钮事件
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String okText, String cancelText, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, title, message, okText, cancelText, false, listener, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context    上下文
     * @param title      标题
     * @param message    提示信息
     * @param okText     OK按钮内容
     * @param cancelText Cancel按钮内容
     * @param cancelable 是否可取消
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String okText, String cancelText, boolean cancelable) {
        return getConfirmDialog(context, title, message, okText, cancelText, cancelable, null, null);
    }

    /**
     * 获取确认对话框, 没有标题
     *
     * @param context    上下文
     * @param message    提示信息
     * @param okText     OK按钮内容
     * @param cancelText Cancel按钮内容
     * @param cancelable 是否可取消
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, String okText, String cancelText, boolean cancelable) {
        return getConfirmDialog(context, "", message, okText, cancelText, cancelable, null, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param message         提示信息
     * @param cancelable      是否可取消
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, boolean cancelable) {
        return getConfirmDialog(context, title, message, context.getString(R.string.sure), context.getString(R.string.cancel), cancelable, null, null);
    }

    /**
     * 获取确认对话框
     *
     * @param context         上下文
     * @param message         提示信息
     * @param cancelable      是否可取消
     * @param listener        OK按钮回调
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, boolean cancelable, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, "", message, context.getString(R.string.sure), context.getString(R.string.cancel), cancelable, listener, null);
    }

    /**
     * 获取确认对话框，不可取消
     *
     * @param context         上下文
     * @param message         提示信息
     * @param listener        OK按钮回调
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return getConfirmDialog(context, "", message, context.getString(R.string.sure), context.getString(R.string.cancel), listener);
    }

    /**
     * 获取确认对话框，不可取消
     *
     * @param context         上下文
     * @param title           标题
     * @param message         提示信息
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message) {
        return getConfirmDialog(context, title, message, context.getString(R.string.sure), context.getString(R.string.cancel), false, null, null);
    }

    /**
     * 获取输入对话框
     *
     * @param context   上下文
     * @param title     标题
     * @param view      视图
     * @param cancelable      是否可取消
     * @param okListener         点击 OK
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText view,
                                                     String okText, String cancelText, boolean cancelable, DialogInterface.OnClickListener okListener,
                                                     DialogInterface.OnClickListener cancelListener) {
        return getDialog(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener);
    }

    /**
     * 获取输入对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param view            视图
     * @param cancelable      是否可取消
     * @param okListener      点击 OK
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText view,
                                                     String okText, String cancelText, boolean cancelable,
                                                     DialogInterface.OnClickListener okListener) {
        return getInputDialog(context, title, view, okText, cancelText, cancelable, okListener, null);
    }

    /**
     * 获取输入对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param view            视图
     * @param cancelable      是否可取消
     * @param listener        点击 OK
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText view, boolean cancelable, DialogInterface.OnClickListener listener) {
        return getInputDialog(context, title, view, context.getString(R.string.sure), context.getString(R.string.cancel), cancelable, listener, null);
    }

    /**
     * 获取输入对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param view            视图
     * @param cancelable      是否可取消
     * @param listener        点击 OK
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText view, String okText, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener c_listener) {
        return getInputDialog(context, title, view, okText, context.getString(R.string.cancel), cancelable, listener, c_listener);
    }

    /**
     * 获取输入对话框
     *
     * @param context         上下文
     * @param title           标题
     * @param view            视图
     * @param cancelable      是否可取消
     */
    public static AlertDialog.Builder getInputDialog(Context context, String title, AppCompatEditText view, boolean cancelable, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener c_listener) {
        return getInputDialog(context, title, view, context.getString(R.string.sure), context.getString(R.string.cancel), cancelable, listener, c_listener);
    }

    /**
     * 获取进度提示对话框
     *
     * @param context 上下文
     */
    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * 获取进度提示对话框
     *
     * @param context 上下文
     */
    public static ProgressDialog getProgressDialog(Context context, boolean canCanceledOnTouchOutside) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setCancelable(canCanceledOnTouchOutside);
        return dialog;
    }

    /**
     * 获取进度提示对话框
     *
     * @param context 上下文
     * @param message 消息内容
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * 获取进度提示对话框
     *
     * @param context        上下文
     * @param title          标题
     * @param message        消息内容
     * @param canCancelable 是否可取消
     */
    public static ProgressDialog getProgressDialog(Context context, String title, String message, boolean canCancelable) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setCancelable(canCancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * 获取进度提示对话框
     *
     * @param context        上下文
     * @param message        消息内容
     * @param canCancelable 是否可取消
     */
    public static ProgressDialog getProgressDialog(Context context, String message, boolean canCancelable) {
        ProgressDialog dialog = getProgressDialog(context);
        dialog.setCancelable(canCancelable);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * 获取选择对话框
     *
     * @param context        上下文
     * @param title          标题
     * @param items          选项
     * @param okText        OK按钮内容
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items, String okText, DialogInterface.OnClickListener deleteListener) {
        return getDialog(context)
                .setTitle(title)
                .setItems(items, deleteListener)
                .setPositiveButton(okText, null);
    }

    /**
     * 获取选择对话框
     *
     * @param context        上下文
     * @param items          选项
     * @param okText        OK按钮内容
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, String okText, DialogInterface.OnClickListener deleteListener) {
        return getDialog(context)
                .setItems(items, deleteListener)
                .setPositiveButton(okText, null);
    }

    /**
     * 获取选择对话框
     *
     * @param context        上下文
     * @param v              自定义View
     * @param okText        OK按钮内容
     */
    public static AlertDialog.Builder getSelectDialog(Context context, View v, String okText, DialogInterface.OnClickListener deleteListener) {
        return getDialog(context)
                .setView(v)
                .setPositiveButton(okText, deleteListener);
    }
}
