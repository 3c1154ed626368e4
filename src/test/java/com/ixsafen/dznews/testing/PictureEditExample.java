package com.ixsafen.dznews.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lantavel.picture_edit.PictureEditActivity;
import com.lantavel.picture_edit.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The picture editor's example (see README): a caller opens the editor on a picture (the file of
 * -Dpicture=FILE, else one it writes) with every tool offered, turns the picture once with the
 * crop tool, saves through the editor's buttons and prints the file handed back. Not one of the
 * tests: its name matches none of surefire's test patterns.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditExample extends AppTest {

    @Test
    public void editPicture() throws IOException {
        String given = System.getProperty("picture");
        File picture = given != null ? new File(given) : writePicture();
        print("picture", picture.getPath());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class)
                .putExtra(PictureEditActivity.EXTRA_IMAGE_URI, picture.getPath());
        for (String tool : new String[]{PictureEditActivity.PICTURE_EDIT_ADJUST, PictureEditActivity.PICTURE_EDIT_WATERMARK,
                PictureEditActivity.PICTURE_EDIT_MOSAIC, PictureEditActivity.PICTURE_EDIT_ADDTEXT,
                PictureEditActivity.PICTURE_EDIT_CROP, PictureEditActivity.PICTURE_EDIT_FILTER}) {
            intent.putExtra(tool, true);
        }
        Activity editor = start(PictureEditActivity.class, intent);
        idle();

        find(editor, R.id.ib_picture_edit_crop).performClick();
        idle();
        View crop = shownTool(editor).getView();
        crop.findViewById(R.id.ib_picture_crop_bottom_rotate).performClick();
        idle();
        crop.findViewById(R.id.ib_picture_edit_bottom_save).performClick();
        idle();
        find(editor, R.id.ib_picture_edit_save).performClick();

        String saved = shadowOf(editor).getResultIntent().getStringExtra(PictureEditActivity.PICTURE_EDIT_PATH);
        print("saved", saved);
    }

    /** A 320 x 200 PNG, left half red and right half blue, so that a turn shows. */
    private static File writePicture() throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, x < 160 ? 0xD03030 : 0x3050D0);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "example.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Prints the file's path and pixel size. */
    private static void print(String what, String path) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        System.out.println(what + ": " + path + " (" + size.outWidth + " x " + size.outHeight + " px)");
    }

    /** The tool page shown over the picture. */
    private static Fragment shownTool(Activity editor) {
        for (Fragment fragment : ((FragmentActivity) editor).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no tool open");
    }
}
