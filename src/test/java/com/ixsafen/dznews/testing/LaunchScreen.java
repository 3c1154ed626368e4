package com.ixsafen.dznews.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;

import org.junit.Test;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): boots the stand-in server and the app from its manifest's
 * Application and launcher, follows it to the home screen and prints what each screen shows.
 * With -Dscreen.png=FILE it also writes the home screen as a PNG. Not one of the tests: its name
 * matches none of surefire's test patterns.
 */
public class LaunchScreen extends AppTest {

    @Test
    public void launch() throws IOException {
        Activity welcome = start(WelcomeActivity.class, null);
        print(welcome);
        Activity home = next(welcome);
        idle();
        idle();
        print(home);
        String png = System.getProperty("screen.png");
        if (png != null) {
            View root = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG written: " + png);
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + activity.getClass().getName() + " " + root.getWidth() + "x" + root.getHeight() + " ----");
        print(root, "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
