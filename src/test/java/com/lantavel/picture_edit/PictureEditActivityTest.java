/*
 * Drives the picture editor through Robolectric with native graphics, so bitmaps are really
 * decoded, drawn and saved. Each test writes a one-colour JPEG with picture(), starts the editor
 * on it with open(), then clicks the editor's buttons and the visible tool page found by tool(),
 * calling idle() after each click that opens or closes a tool so fragment changes finish before
 * the next lookup. Results are judged from the centre pixel of the shown or saved bitmap, from the
 * back and forward buttons' enabled state and from the activity's result and broadcasts.
 */
package com.lantavel.picture_edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixsafen.dznews.testing.AppTest;
import com.lantavel.picture_edit.fragment.PictureCropFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J52: the picture editor (no screen starts it yet), opened with the Intent a caller builds (a
 * path and the tools to offer): it brightens a picture with the adjust tool and returns the saved
 * file, announced to the media scanner; filter steps go back and forward.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditActivityTest extends AppTest {

    @Test
    public void adjustedPictureIsSavedAndReturnedToCaller() throws Exception {
        // Mid grey with red 0x60, so the later check of red above 0x70 can only pass if the
        // brightness change reached the saved file.
        File original = picture(0x606060);
        Activity editor = open(original, PictureEditActivity.PICTURE_EDIT_ADJUST);
        // Only the adjust tool was asked for in the Intent, so the filter button must be hidden.
        assertEquals(View.GONE, find(editor, R.id.ib_picture_edit_filter).getVisibility());

        find(editor, R.id.ib_picture_edit_adjust).performClick();
        idle();
        View adjust = tool(editor).getView();
        // The brightness tab is picked first so the seek bar below moves brightness and not
        // another adjustment.
        adjust.findViewById(R.id.tv_brightness).performClick();
        ((SeekBar) adjust.findViewById(R.id.seekbar)).setProgress(230);
        adjust.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        idle();
        // One kept edit makes one step, so going back becomes possible.
        assertTrue(find(editor, R.id.ib_picture_edit_back).isEnabled());

        find(editor, R.id.ib_picture_edit_save).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved file's path comes back under PICTURE_EDIT_PATH, not under the extra the
        // picture was passed in.
        String path = shadowOf(editor).getResultIntent().getStringExtra(PictureEditActivity.PICTURE_EDIT_PATH);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Same width as the 400-pixel source, so the save does not scale the picture.
        assertEquals(400, saved.getWidth());
        // Centre of the 400 x 300 picture; red must rise from 0x60 past 0x70, leaving room for
        // JPEG rounding.
        assertTrue(Color.red(saved.getPixel(200, 150)) > 0x70);
        // The first broadcast sent must be the media scan of exactly the returned path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(path, scan.getData().getPath());
    }

    @Test
    public void filterStepsGoBackAndForwardAndNewEditDropsForwardSteps() throws Exception {
        File original = picture(0x3060C0);
        Activity editor = open(original, PictureEditActivity.PICTURE_EDIT_FILTER);
        ImageView shown = find(editor, R.id.iv_picture_edit);
        View back = find(editor, R.id.ib_picture_edit_back);
        View forward = find(editor, R.id.ib_picture_edit_forward);

        // This filter is the one the test expects to make the centre pixel grey; the blue-heavy
        // source is far from grey.
        applyFilter(editor, "单色");
        assertTrue(gray(shown));
        back.performClick();
        assertFalse(gray(shown));
        // Back leads to the first state, the unedited picture, so there is no further step to go
        // back to.
        assertFalse(back.isEnabled());
        forward.performClick();
        assertTrue(gray(shown));

        // An edit made after going back replaces the step that came after.
        back.performClick();
        applyFilter(editor, "曲线");
        assertFalse(gray(shown));
        // Forward is disabled because the new edit removed the grey step that followed.
        assertFalse(forward.isEnabled());
        back.performClick();
        forward.performClick();
        // Back then forward lands on the second filter's result, not the grey one that was
        // dropped.
        assertFalse(gray(shown));

        // Closing the editor removes its own files, never the caller's picture.
        find(editor, R.id.ib_picture_edit_cancel).performClick();
        // Destroying the activity after cancel is what triggers the editor to clean up its own
        // files.
        destroy(editor);
        assertTrue(original.isFile());
    }

    @Test
    public void filterToolKeptWithoutPickingAddsNoStep() throws Exception {
        Activity editor = open(picture(0x3060C0), PictureEditActivity.PICTURE_EDIT_FILTER);
        ImageView shown = find(editor, R.id.iv_picture_edit);
        applyFilter(editor, "单色");
        find(editor, R.id.ib_picture_edit_back).performClick();
        // The picture shown is the state before the grey filter, with the grey step kept ahead for
        // forward.
        assertFalse(gray(shown));

        // Reopened on the earlier picture and kept with no filter picked, nothing changes.
        find(editor, R.id.ib_picture_edit_filter).performClick();
        idle();
        tool(editor).getView().findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        idle();
        // Keeping the tool with no filter picked leaves the earlier, non-grey picture shown, so no
        // new step replaced it.
        assertFalse(gray(shown));
    }

    @Test
    public void cropToolOpenedAgainReplacesTheEarlierOne() throws Exception {
        Activity editor = open(picture(0x3060C0), PictureEditActivity.PICTURE_EDIT_CROP);
        // Each pass opens crop and closes it with Back, so the second open meets a crop page left
        // from the first.
        for (int i = 0; i < 2; i++) {
            find(editor, R.id.ib_picture_edit_crop).performClick();
            idle();
            editor.onBackPressed();
            idle();
        }
        int crops = 0;
        for (Fragment fragment : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            crops += fragment instanceof PictureCropFragment ? 1 : 0;
        }
        // Exactly one crop fragment remains, so reopening replaced the earlier page instead of
        // stacking a second one.
        assertEquals(1, crops);
    }

    /** Opens the filter tool, picks the filter and keeps it. */
    private void applyFilter(Activity editor, String name) {
        find(editor, R.id.ib_picture_edit_filter).performClick();
        idle();
        View filter = tool(editor).getView();
        clickText(filter.findViewById(R.id.recycler_view), name);
        filter.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        idle();
    }

    private static boolean gray(ImageView view) {
        // The centre pixel of the bitmap currently displayed, matching the point checked on the
        // saved file.
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(200, 150);
        // Grey means equal red, green and blue; the coloured source fails this because its
        // channels differ.
        return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
    }

    /** Starts the editor with the picture and the tools named. */
    private Activity open(File picture, String... tools) {
        // EXTRA_IMAGE_URI carries the plain file path here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class)
                .putExtra(PictureEditActivity.EXTRA_IMAGE_URI, picture.getPath());
        for (String tool : tools) {
            // Each tool named is switched on by a boolean extra under its own key; tools not named
            // are not put in the Intent.
            intent.putExtra(tool, true);
        }
        Activity editor = start(PictureEditActivity.class, intent);
        // The picture loads after start returns, so the test waits until the image view has a
        // drawable before any click.
        waitUntil(() -> ((android.widget.ImageView) find(editor, R.id.iv_picture_edit)).getDrawable() != null);
        return editor;
    }

    /** The tool page shown over the picture. */
    private static Fragment tool(Activity editor) {
        // The first visible fragment is taken as the open tool; with none visible the test fails
        // at once.
        for (Fragment fragment : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no tool open");
    }

    /** A 400 x 300 JPEG of one colour in the app's cache, as a camera picture would be. */
    private static File picture(int rgb) throws Exception {
        // TYPE_INT_RGB has no alpha, which JPEG cannot store anyway.
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // Every call writes to the same name in the cache directory, so a second picture in a test
        // would overwrite the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
