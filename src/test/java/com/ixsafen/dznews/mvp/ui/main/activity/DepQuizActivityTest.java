/*
 * Walks a question to a department through the three-step quiz form, against the upload-capable
 * test base. askAndFillSteps opens the form from the Q&A channel, going through phone login on the
 * first tap, and checks the toast each step shows when left incomplete. It ends on the final
 * step's tap, which leaves a phone dialog open. One test keeps the account phone in that dialog;
 * the other verifies a new phone by captcha. newestBusQuestion then reads the stored question back
 * through the department and office pages, and it needs the home and channel fields that
 * askAndFillSteps sets.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.UploadAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J47: a user asks a department a question in three steps, confirms or verifies a phone number,
 * and the question with its photo is listed under the department.
 */
public class DepQuizActivityTest extends UploadAppTest {

    /**
     * Set by askAndFillSteps; newestBusQuestion reads both, so it only works after that method has
     * run.
     */
    private Activity home;
    private View channel;

    /** Opens the quiz from the Q&A channel's ask button (logging in when asked) and fills all steps. */
    private Activity askAndFillSteps() throws Exception {
        home = launchApp();
        channel = selectChannel(selectTab(home, "首页"), "问政");
        waitUntil(() -> texts(channel).contains("交通局"));
        // Logged out, this first tap opens phone login instead of the quiz; after logIn the same
        // button opens the quiz.
        channel.findViewById(R.id.dep_ask).performClick();
        Activity login = next(home);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        channel.findViewById(R.id.dep_ask).performClick();
        Activity quiz = next(home);
        assertEquals(DepQuizActivity.class, quiz.getClass());
        View page = quiz.getWindow().getDecorView();
        View next = find(quiz, R.id.quiz_next);

        // step 1: a department
        waitUntil(() -> texts(page).contains("公交处"));
        // Pressing next with no department chosen keeps the form on step 1 and shows the
        // choose-department toast.
        step(next);
        assertEquals("请选择部门", toastText());
        clickText(page, "公交处");
        step(next);
        // step 2: title, content and a photo
        ((EditText) find(quiz, R.id.quiz_input_title)).setText("增设公交站");
        ((EditText) find(quiz, R.id.quiz_input_content)).setText("小区门口没有公交站。");
        // Title and content alone do not pass step 2; a picture is still required.
        step(next);
        assertEquals("请添加图片", toastText());
        find(quiz, R.id.quiz_input_img).performClick();
        // The picture added here is what the final assertion later expects back as a .png image
        // file.
        choose(quiz, picture("stop.png", 24, 16));
        step(next);
        // step 3: field, category and name
        waitUntil(() -> texts(page).containsAll(Arrays.asList("线路", "建议")));
        clickText(page, "线路");
        clickText(page, "建议");
        ((EditText) find(quiz, R.id.quiz_commit_name)).setText("张三");
        // The last next submits step 3, which opens the phone dialog the tests read through
        // ShadowDialog.
        step(next);
        return quiz;
    }

    /** Taps a view whose click ButterKnife debounces until the next frame, and lets the frame pass. */
    private void step(View view) {
        view.performClick();
        idle();
    }

    /** The questions listed for the bus office, newest first. */
    private DepUploadData newestBusQuestion() {
        clickText(channel, "交通局");
        Activity subs = next(home);
        clickText(subs.getWindow().getDecorView(), "公交处");
        Activity questions = next(subs);
        View list = questions.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("增设公交站"));
        // The questions page lists its data through a BaseQuickAdapter, whose first item is the
        // newest question.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) find(questions, R.id.recyclerView)).getAdapter();
        return (DepUploadData) adapter.getData().get(0);
    }

    @Test
    public void questionWithTheAccountPhoneIsSubmittedAndListed() throws Exception {
        Activity quiz = askAndFillSteps();
        Dialog phone = ShadowDialog.getLatestDialog();
        // The dialog names the logged-in account's phone and asks whether to use it.
        assertTrue(texts(phone.getWindow().getDecorView()).contains("您使用的登陆手机号为：13800000000 是否使用该手机号提问？"));
        phone.findViewById(R.id.sureTV).performClick();
        waitUntil(quiz::isFinishing);
        assertEquals("提交成功", toastText());

        DepUploadData question = newestBusQuestion();
        assertEquals("张三", question.getUserName());
        assertEquals("13800000000", question.getUserPhone());
        // The file path is passed as the failure message so a wrong extension shows the actual
        // value.
        assertTrue(question.getImageFile(), question.getImageFile().endsWith(".png"));
    }

    @Test
    public void changedPhoneIsVerifiedByCaptchaBeforeSubmitting() throws Exception {
        Activity quiz = askAndFillSteps();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling declines the account phone; the verify fields are then looked up on the same
        // dialog.
        dialog.findViewById(R.id.cancelTV).performClick();
        ((EditText) dialog.findViewById(R.id.quiz_verify_phone)).setText("13900000000");
        dialog.findViewById(R.id.quiz_verify_getCode).performClick();
        // captchaFor stays null until the server has issued a code for that phone.
        waitUntil(() -> server.captchaFor("13900000000") != null);
        String code = server.captchaFor("13900000000");

        // the view takes no second tap within half a second
        Thread.sleep(600);
        ((EditText) dialog.findViewById(R.id.quiz_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.quiz_verify_commit).performClick();
        waitUntil(() -> "验证码错误".equals(toastText()));
        // The same half-second pause is needed again before the second commit tap is accepted.
        Thread.sleep(600);
        ((EditText) dialog.findViewById(R.id.quiz_verify_code)).setText(code);
        dialog.findViewById(R.id.quiz_verify_commit).performClick();
        waitUntil(quiz::isFinishing);

        // The stored question carries the verified new phone, not the account's.
        assertEquals("13900000000", newestBusQuestion().getUserPhone());
    }
}
