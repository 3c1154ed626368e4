/*
 * Two tests on the profile page, used as a logged-in user. The first changes nickname, phone and
 * password in their own pages, then logs in with the new phone and password. The second gives the
 * gallery chooser a single picture, a temporary 400 by 300 PNG served by OnePictureStore. It picks
 * that picture and waits until the server's user record holds an avatar path it can download.
 * avatar and findGrid read that record and locate the chooser's grid.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * J35: the profile page opened from the mine header changes the nickname, the phone (with an SMS
 * captcha), the password and the avatar (picked in the gallery, uploaded, then set).
 */
public class UserInfoTest extends AppTest {

    @Test
    public void nicknamePhoneAndPasswordChangesAreStoredAndShown() {
        Activity home = launchApp();
        logIn();
        View mine = selectTab(home, "我的");
        waitUntil(() -> texts(mine).contains("小编"));
        mine.findViewById(R.id.ivHead).performClick();
        Activity info = next(home);
        assertEquals(UserInfoActivity.class, info.getClass());
        // The profile starts with the logged-in user's nickname and phone, the values replaced
        // below.
        waitUntil(() -> texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("小编", "13800000000")));

        find(info, R.id.rlModifyUserNickName).performClick();
        Activity name = next(info);
        ((EditText) find(name, R.id.etNickName)).setText("老编");
        find(name, R.id.btnSubmit).performClick();
        waitUntil(name::isFinishing);
        // The new nickname has to reach the mine tab's header as well, not just the profile.
        waitUntil(() -> texts(mine).contains("老编"));

        find(info, R.id.rlModifyUserPhone).performClick();
        Activity phone = next(info);
        ((EditText) find(phone, R.id.etPhone)).setText("13700000000");
        find(phone, R.id.mRequestCaptchaBtn).performClick();
        // The captcha is read from the server once it has issued one for the new number.
        waitUntil(() -> server.captchaFor("13700000000") != null);
        ((EditText) find(phone, R.id.etCaptcha)).setText(server.captchaFor("13700000000"));
        find(phone, R.id.btnSubmit).performClick();
        waitUntil(phone::isFinishing);
        returnTo(info);
        waitUntil(() -> "13700000000".equals(text(find(info, R.id.tvPhone))));

        find(info, R.id.rlModifyUserPwd).performClick();
        Activity pwd = next(info);
        ((EditText) find(pwd, R.id.etPwd)).setText("Abc123");
        ((EditText) find(pwd, R.id.etCheckPwd)).setText("Abc124");
        find(pwd, R.id.btnSubmit).performClick();
        // Two entries that differ in one character are refused with a toast, and the page stays
        // open.
        assertEquals("密码不一致", toastText());
        ((EditText) find(pwd, R.id.etCheckPwd)).setText("Abc123");
        find(pwd, R.id.btnSubmit).performClick();
        waitUntil(pwd::isFinishing);

        Activity login = start(PhoneLoginActivity.class, null);
        // Logging in with the new number and password shows that both changes were stored on the
        // server.
        submitLogin(login, "13700000000", "Abc123");
        waitUntil(login::isFinishing);
    }

    @Test
    public void avatarPickedInGalleryIsUploadedAndSet() throws Exception {
        File picture = File.createTempFile("gallery", ".png");
        // Only the size of this picture matters, since the stored avatar is later checked against
        // 200 by 200.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Set before the provider is built, because query reads this static path for every row.
        OnePictureStore.path = picture.getPath();
        // Registers the provider under the media authority, so media queries from the chooser
        // reach it.
        Robolectric.buildContentProvider(OnePictureStore.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launchApp();
        logIn();
        Activity info = start(UserInfoActivity.class, null);

        find(info, R.id.rlModifyUserHead).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pick_photo).performClick();
        assertFalse(dialog.isShowing());
        Activity chooser = next(info);
        GridView grid = findGrid(chooser.getWindow().getDecorView());
        waitUntil(() -> grid.getAdapter().getCount() == 1);
        // performItemClick needs a row view, so the adapter builds a fresh one for position 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitUntil(chooser::isFinishing);
        // Hands the chooser's result back to the profile page, after which the avatar is expected
        // to change on the server.
        returnResult(chooser, info);

        // The avatar must be non-empty and point into the server's head-image folder before it is
        // fetched.
        waitUntil(() -> !avatar().isEmpty() && avatar().contains("/file/head/"));
        try (InputStream in = new URL(avatar()).openStream()) {
            BufferedImage stored = ImageIO.read(in);
            // The 400 by 300 source comes back as a 200 by 200 image.
            assertEquals(200, stored.getWidth());
            assertEquals(200, stored.getHeight());
        }
    }

    private String avatar() {
        // Looks up the account used in these tests by its mobile number and returns its Avatar
        // field.
        JsonObject user = new JsonParser().parse(server.userByMobile("13800000000")).getAsJsonObject();
        return user.get("Avatar").getAsString();
    }

    /**
     * Depth-first search that returns the first GridView under the view, or null when there is
     * none. A leaf view ends the loop at once because of the instanceof test in its condition.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = findGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device's media store, holding one picture. */
    public static class OnePictureStore extends ContentProvider {
        /**
         * Written by the test before the provider is created and read on each query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds one row in the requested column order: _data holds the file path, mime_type
            // holds the PNG type, and any other column holds 0.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = "_data".equals(projection[i]) ? path : "mime_type".equals(projection[i]) ? "image/png" : 0;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
