/*
 * Drives the upload form end to end through the UI. Each test launches the app, opens an upload
 * channel or tab, taps its add button to reach the form, fills the title and content, picks media
 * through the album dialog and publishes. It then checks either the form's own state or what the
 * channel's list shows afterwards. The private helpers share the home field, which each test
 * assigns from launchApp before calling openChannel. Assertions cover the detour through login,
 * the order of the field checks, the file type and sizes stored with a post, and how deleting a
 * video or a photo changes what is sent or shown.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.testing.UploadAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J44: a user posts text with photos or one video to an upload channel; the files go to the OSS
 * stand-in with STS keys of the news server, and the post to the channel's list.
 */
public class UploadGenericFragmentTest extends UploadAppTest {

    /**
     * Holds the activity that the current test launched; it stays null until the test assigns it,
     * and openChannel reads its window.
     */
    private Activity home;

    /**
     * Searches the home activity's whole decor view for the channel, so it depends on home having
     * been set first.
     */
    private View openChannel(String title) {
        return selectChannel(home.getWindow().getDecorView(), title);
    }

    /**
     * Both fields need text before publish can send; the free-shot test shows that an empty title
     * or empty content stops publish with a toast.
     */
    private static void write(Activity form, String title, String content) {
        ((EditText) find(form, R.id.et_title)).setText(title);
        ((EditText) find(form, R.id.et_description)).setText(content);
    }

    /** Taps the form's "add" tile and picks "album" in the dialog it shows. */
    private static void openAlbum(Activity form) {
        // The form's media list holds one item per picked file plus the add tile, so two photos
        // give three items.
        RecyclerView media = find(form, R.id.recyclerView);
        // The add tile is clicked as the last child, which keeps this helper usable after photos
        // have already been picked.
        media.getChildAt(media.getChildCount() - 1).performClick();
        // Takes the latest dialog shown, so the tile click above must have opened the picker
        // dialog before this line runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
    }

    private static void publish(Activity form) {
        // Finds the publish button by its visible label rather than by an id.
        clickText(form.getWindow().getDecorView(), "发布");
    }

    /** The first post of the upload channel's list. */
    private static UploadContentItemData newestPost(View channel) {
        // Index 0 of the adapter data is the first post and does not count adapter headers; the
        // cast fails with ClassCastException if the list holds another row type.
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        return (UploadContentItemData) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    /**
     * Runs logged out, so the first publish leads to the login page, and a second publish from the
     * same form sends the post.
     */
    @Test
    public void reportWithPhotosAsksLoginThenIsUploadedAndListed() throws Exception {
        home = launchApp();
        View channel = openChannel("报料");
        // Waits for a seeded post so the channel has loaded before its add button is tapped.
        waitUntil(() -> texts(channel).contains("雨后积水"));
        channel.findViewById(R.id.rlTakePhoto).performClick();
        Activity form = next(home);
        write(form, "桥下涨水", "河水漫过了步道。");
        openAlbum(form);
        choose(form, picture("a.png", 40, 30), picture("b.png", 20, 50));
        // Two picked photos plus the add tile give the three items.
        assertEquals(3, ((RecyclerView) find(form, R.id.recyclerView)).getAdapter().getItemCount());

        publish(form);
        // Publishing while logged out starts the login page instead of sending.
        Activity login = next(form);
        assertEquals(PhoneLoginActivity.class, login.getClass());
        logIn(login);
        // The form is still open behind the login page, so publish is tapped on it once more.
        publish(form);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toastText());

        // the channel's list refreshes; the post's photos are the uploaded files
        waitUntil(() -> texts(channel).contains("桥下涨水"));
        // Two photos were picked, so two URLs are expected, in the order they were chosen.
        List<String> photos = newestPost(channel).getImgUrls();
        assertEquals(2, photos.size());
        // Downloads the first uploaded file; the 40 by 30 size matches a.png, which shows both
        // that the order is kept and that the size is unchanged.
        BufferedImage first = ImageIO.read(new URL(photos.get(0)));
        assertEquals(40, first.getWidth());
        assertEquals(30, first.getHeight());
    }

    /**
     * Logs in first, so publish goes straight to the field checks instead of the login page.
     */
    @Test
    public void freeShotFormChecksItsFieldsAndSendsTheChosenType() throws Exception {
        home = launchApp();
        logIn();
        View channel = selectTab(home, "随手拍");
        waitUntil(() -> texts(channel).contains("晚霞真美"));
        channel.findViewById(R.id.rl_take_photo).performClick();
        Activity form = next(home);
        View page = form.getWindow().getDecorView();
        // Waits until the form shows its type options, one of which is tapped later on.
        waitUntil(() -> texts(page).contains("风景"));

        // With everything empty, the title is checked first.
        publish(form);
        assertEquals("请输入标题", toastText());
        ((EditText) find(form, R.id.et_title)).setText("河边柳树");
        // Once the title is set, the content is checked next.
        publish(form);
        assertEquals("请输入内容", toastText());
        ((EditText) find(form, R.id.et_description)).setText("柳树发芽了。");
        // Once the title and content are set, the photo is checked last, so the checks run one at
        // a time in this order.
        publish(form);
        assertEquals("请选择您要上传的照片", toastText());

        // The back button asks for confirmation instead of closing the form.
        find(form, R.id.title_left_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否取消发布"));
        // Cancelling that dialog must leave the form open, so the picked type and photo below
        // still go to the same form.
        ask.findViewById(R.id.cancelTV).performClick();
        assertFalse(form.isFinishing());

        // Chooses the type before publishing; the choice is checked in the channel's text at the
        // end.
        clickText(page, "新闻");
        openAlbum(form);
        choose(form, picture("c.png", 30, 30));
        publish(form);
        waitUntil(form::isFinishing);

        // Pulls the list down to refresh it before looking for the new post.
        pullDown(channel.findViewById(R.id.refreshLayout));
        waitUntil(() -> texts(channel).contains("河边柳树"));
        // The chosen type is shown with the post in the list.
        assertTrue(texts(channel).contains("新闻"));
    }

    /**
     * This form has no media step, so publish sends the title and content alone.
     */
    @Test
    public void editorPickIsSentAsTextWithoutUpload() {
        home = launchApp();
        logIn();
        View channel = openChannel("编辑");
        waitUntil(() -> texts(channel).contains("建议加装护栏"));
        channel.findViewById(R.id.rlTakePhoto).performClick();
        Activity form = next(home);
        // The editor channel's form hides its media list entirely.
        assertEquals(View.GONE, find(form, R.id.recyclerView).getVisibility());
        write(form, "路口缺少斑马线", "请在路口画线。");
        publish(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> texts(channel).contains("路口缺少斑马线"));
    }

    @Test
    public void tipWithVideoGoesToTheVideoBucketAndListsAsVideo() throws Exception {
        home = launchApp();
        logIn();
        View channel = openChannel("爆料");
        waitUntil(() -> texts(channel).contains("路灯不亮了"));
        channel.findViewById(R.id.burst_add).performClick();
        Activity form = next(home);
        write(form, "井盖丢失", "人行道上的井盖不见了。");
        File video = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a 64 by 48 frame for the file's path with Robolectric's metadata retriever, so
        // the width read back from the video comes from this bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        openAlbum(form);
        choose(form, video);
        // Picking a video shows the video container instead of a photo item.
        assertEquals(View.VISIBLE, find(form, R.id.rl_video_container).getVisibility());

        publish(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> texts(channel).contains("井盖丢失"));
        UploadContentItemData post = newestPost(channel);
        // A video post is stored with file type 2; the photo post in the next test has type 1.
        assertEquals(2, post.getFileType());
        // A width of 64 matches the registered frame.
        assertEquals(64, post.getVideoData().getWidth());
        assertTrue(post.getVideoData().getVideoUrl().endsWith(".mp4"));
        // A length of 8 equals the byte count written above, so the file arrives unchanged.
        assertEquals(8, new URL(post.getVideoData().getVideoUrl()).openConnection().getContentLength());
    }

    /**
     * Picks a video, deletes it, then picks a photo, and checks that only the photo is sent.
     */
    @Test
    public void deletedVideoIsNotPostedWithTheNextPhoto() throws Exception {
        home = launchApp();
        logIn();
        View channel = openChannel("爆料");
        waitUntil(() -> texts(channel).contains("路灯不亮了"));
        channel.findViewById(R.id.burst_add).performClick();
        Activity form = next(home);
        write(form, "树枝折断", "大风吹断了树枝。");
        File video = file("gone.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        openAlbum(form);
        choose(form, video);
        // Removes the chosen video before the next album pick.
        find(form, R.id.iv_delete_video).performClick();
        openAlbum(form);
        choose(form, picture("d.png", 30, 20));

        publish(form);
        waitUntil(form::isFinishing);
        waitUntil(() -> texts(channel).contains("树枝折断"));
        UploadContentItemData post = newestPost(channel);
        // Type 1 with a single image URL that does not end in .mp4 shows the deleted video was
        // dropped.
        assertEquals(1, post.getFileType());
        assertEquals(1, post.getImgUrls().size());
        assertFalse(post.getImgUrls().get(0).endsWith(".mp4"));
    }

    /**
     * Runs logged out, which is enough here because nothing is published.
     */
    @Test
    public void deleteTappedTwiceQuicklyRemovesOnePhoto() throws Exception {
        home = launchApp();
        View channel = openChannel("报料");
        waitUntil(() -> texts(channel).contains("雨后积水"));
        channel.findViewById(R.id.rlTakePhoto).performClick();
        Activity form = next(home);
        openAlbum(form);
        choose(form, picture("e.png", 20, 20), picture("f.png", 20, 20));
        RecyclerView media = find(form, R.id.recyclerView);

        // the second tap lands while the row is still being removed
        View delete = media.getChildAt(0).findViewById(R.id.ivImgDelete);
        // Both taps go to the same view reference, captured before the first tap changes the list.
        delete.performClick();
        delete.performClick();
        // Lets the posted work and the row-removal work run before the count is read.
        idle();
        // Two photos plus the add tile make three items, and one removal leaves two; two removals
        // would leave one.
        assertEquals(2, media.getAdapter().getItemCount());
    }
}
