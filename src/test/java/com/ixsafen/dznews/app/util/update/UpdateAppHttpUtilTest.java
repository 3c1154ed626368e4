/*
 * Follows the update path from launch. The home screen's version check brings up the offer dialog,
 * and the positive button starts the download. The test then checks the install intent and the
 * file written to the cache.
 */
package com.ixsafen.dznews.app.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: the home screen asks GetVersion; a newer optional version is offered in a dialog, and
 * "update" downloads the package through the app's HttpManager and hands it to the installer.
 */
public class UpdateAppHttpUtilTest extends AppTest {

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Activity home = launchApp();
        // The dialog appears only after the version request answers, so the test polls for it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新提示", shadowOf(offer).getTitle().toString());
        assertEquals("v2.0.0\n修复已知问题", shadowOf(offer).getMessage().toString());
        // An optional update has a negative button. Its presence is what tells this offer apart
        // from a forced update.
        assertNotNull("optional update can be put off", offer.getButton(DialogInterface.BUTTON_NEGATIVE));

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the lambda keep the intent it matched, since a lambda cannot
        // assign a local variable.
        Intent[] install = new Intent[1];
        // Skips the permission requests of the home screen.
        waitUntil(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // A content URI from the update file provider, pointing at update/update.apk, which is the
        // same cache file opened at 361.
        assertEquals("content://com.ixsafen.dznews.updatefileprovider/update/update.apk", install[0].getDataString());
        assertFalse("progress closed", ShadowDialog.getLatestDialog().isShowing());
        // Opening the file as a zip and finding an entry shows a complete package was written.
        // try-with-resources closes it.
        try (ZipFile apk = new ZipFile(new File(home.getCacheDir(), "update/update.apk"))) {
            assertNotNull(apk.getEntry("version.txt"));
        }
    }
}
