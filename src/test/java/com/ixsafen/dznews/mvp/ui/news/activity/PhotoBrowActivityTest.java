/*
 * Drives the photo gallery opened from news item 1002 and the image preview opened from article
 * 1001's web page, both against the local server at localhost:8765. Each test starts the app,
 * opens an item with openNews, and then works on views it finds by id. Asynchronous loads and
 * saves are awaited with waitUntil, and quick view changes are asserted directly. A saved image is
 * checked as a file under FileUtils.getAppSDRoot(screen, false), named by the MD5 of its address
 * plus ".jpg".
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the photo gallery of a picture item, and the preview of a page's images. */
public class PhotoBrowActivityTest extends AppTest {

    /**
     * Casts the view with the id to TextView and returns its text as a String, so the assertions
     * can compare plain strings.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    @Test
    public void galleryShowsThePicturesWithCaptionsSwipesCollectsSavesAndOpensComments() {
        Activity gallery = openNews(launchApp(), 1002);
        assertEquals(PhotoBrowActivity.class, gallery.getClass());
        // The counter is the 1-based position over the total, so the first of three pictures reads
        // "1/3". It is awaited because the pictures arrive from the server.
        waitUntil(() -> "1/3".equals(text(gallery, R.id.tvPageNum)));
        assertEquals("图说春天", text(gallery, R.id.tvImgTitle));
        assertEquals("桃花", text(gallery, R.id.tvImgContent));
        ((ViewPager) find(gallery, R.id.photoViewPager)).setCurrentItem(1);
        // The counter and caption update as soon as the pager moves, so the second picture is
        // checked without waiting.
        assertEquals("2/3", text(gallery, R.id.tvPageNum));
        assertEquals("柳树", text(gallery, R.id.tvImgContent));

        // The picture on screen is saved under the MD5 of its address.
        find(gallery, R.id.ibtnDonwload).performClick();
        waitUntil(() -> "保存成功,请到相册查看".equals(toastText()));
        // The file is named after the address of the picture on screen after the swipe, the second
        // one, and not after the first picture.
        assertTrue(new File(FileUtils.getAppSDRoot(gallery, false), MD5.getMD5("http://localhost:8765/img/13.png") + ".jpg").isFile());

        find(gallery, R.id.ibtnCollection).performClick();
        // The local check is true right after the click, while the server's collection count
        // reaches 1 only later, so that count is awaited.
        assertTrue(DUtils.checkCollection(gallery, 1002));
        waitUntil(() -> contentCount(1002, "Collections") == 1);

        find(gallery, R.id.tvRightComment).performClick();
        // getNextStartedActivity returns the intent the gallery started, which lets its target
        // class be checked.
        Intent comments = shadowOf(gallery).getNextStartedActivity();
        assertEquals(DetailCommentsActivity.class.getName(), comments.getComponent().getClassName());
    }

    @Test
    public void pageImagePreviewOpensAtTheTappedImageAndSavesTheOneShown() {
        Activity article = openNews(launchApp(), 1001);
        View web = DetailPages.articleWeb(article);
        String[] images = {"http://localhost:8765/img/31.png", "http://localhost:8765/img/32.png"};
        ((JavaScriptInterface) DetailPages.bridge(web, "jsInterface")).nativePreviewImage(images, 1);
        Activity preview = next(article);
        assertEquals(PhotoBrowPreviewActivity.class, preview.getClass());
        assertEquals("2/2", text(preview, R.id.tvImgContent));
        find(preview, R.id.ibtnDownload).performClick();
        waitUntil(() -> "保存成功,请到相册查看".equals(toastText()));
        // Only the shown image, images[1], is expected on disk, so the save follows the current
        // page and not the first one.
        assertTrue(new File(FileUtils.getAppSDRoot(preview, false), MD5.getMD5(images[1]) + ".jpg").isFile());
        ((ViewPager) find(preview, R.id.photoViewPager)).setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.tvImgContent));
    }
}
