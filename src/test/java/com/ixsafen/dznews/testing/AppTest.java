package com.ixsafen.dznews.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleBarMenuBean;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import butterknife.internal.DebouncingOnClickListener;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import timber.log.Timber;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import standin.newsserver.NewsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server on the port of the app's base-URL setting, the
 * app started as a user starts it, and waiting for its background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The port of the app's api_base_url setting. */
    protected static final int PORT = 8765;

    protected NewsServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        resetStatics(DUtils.class, "mMainAppInitData", "mLocalAppInitData", "user", "mLoginConfigData",
                "mUerConfigs", "mainAppFootDatas");
        // The database of read, liked and collected news belongs to the app's (new) data folder.
        resetStatics(DBDataManager.class, "mInstance");
        // Tap guards keep their state in statics: each test's clock starts anew, and a guard's
        // re-enabling post dies with the last test's looper.
        setStatic(DoubleUtils.class, "sLastClickTime", -800L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The push and player stand-ins and the URL switcher are process-wide singletons.
        resetStatics(PushManager.class, "sInstance");
        resetStatics(GSYVideoManager.class, "sInstance");
        resetStatics(GSYVideoADManager.class, "sInstance");
        field(RetrofitUrlManager.class, "mGlobalDomain").set(RetrofitUrlManager.getInstance(), null);
        server = new NewsServer(PORT, appTemplate());
        server.start();
    }

    @After
    public void stopServer() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that finished itself is already gone
            }
        }
        server.stop();
        // ARouter keeps its tables and first context in statics; destroy() resets them in debug mode.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // Each test's app starts the read-aloud player (a thread, and listeners of its screens) and
        // plants a log tree; Glide's singleton keeps the cache folder of this test's app.
        SpeechSynthesizerManage.instance().release();
        resetStatics(SpeechSynthesizerManage.class, "manage");
        Timber.uprootAll();
        Glide.tearDown();
    }

    /** The app template the server's init handshake answers with. */
    protected String appTemplate() {
        return "TAPP001";
    }

    /** Starts the launcher activity and returns the screen it routes to. */
    protected Activity launchApp() {
        Activity welcome = start(WelcomeActivity.class, null);
        return next(welcome);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * Waits for the activity to start another one, then starts that one. Intents without a
     * component (the system's permission dialog) are passed over.
     */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        try {
            return start((Class<Activity>) Class.forName(started[0].getComponent().getClassName()), started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the home shell's footer tab with this title; returns the view of the tab's page. */
    protected View selectTab(Activity home, String title) {
        View bar = find(home, R.id.tab_layout);
        waitUntil(() -> texts(bar).contains(title));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) bar).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains(title)) {
                tabs.getChildAt(i).performClick();
                idle();
                ViewPager pager = find(home, R.id.viewpager_content_view);
                String tag = "android:switcher:" + R.id.viewpager_content_view + ":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(i);
                return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag).getView();
            }
        }
        throw new AssertionError("no footer tab " + title);
    }

    /**
     * Taps the channel with this title in the channel strip of a home or module page; returns the
     * view of the channel's page.
     */
    protected View selectChannel(View page, String title) {
        ViewPager pager = channelPager(page);
        assertNotNull("channel pager", pager);
        waitUntil(() -> textView(page, title) != null);
        clickText(page, title);
        idle();
        Fragment channel = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return channel.getView();
    }

    private static ViewPager channelPager(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentStatePagerAdapter) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = channelPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished activity to the activity that started it for a result. */
    protected static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Brings a started activity back to the front, as when the page it opened closes. */
    protected void returnTo(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle();
                return;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Ends a finished activity's life (pause, stop, destroy), as the system does after finish(). */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
                return;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Logs the started app in with the demo account on the login page the app's login paths open. */
    protected void logIn() {
        logIn(start(PhoneLoginActivity.class, null));
    }

    /** Logs the demo user in on the login page and waits for the page to close. */
    protected void logIn(Activity loginPage) {
        submitLogin(loginPage, "13800000000", "123456");
        waitUntil(loginPage::isFinishing);
    }

    /** Types the account and password into the login page and taps its login button. */
    protected static void submitLogin(Activity loginPage, String account, String password) {
        ((EditText) find(loginPage, R.id.etAccount)).setText(account);
        ((EditText) find(loginPage, R.id.etPassword)).setText(password);
        find(loginPage, R.id.bnLoginBtn).performClick();
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending work and requests run for a moment. */
    protected void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static String text(View view) {
        return String.join("|", texts(view));
    }

    /** The titles of the news rows a list's adapter holds, in order, shown or not. */
    protected static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            titles.add(((SimpleNews) item).getTitle());
        }
        return titles;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static <V extends View> V find(Activity activity, int id) {
        V view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** The text of the latest toast, also of one shown with its own view (HToast); null if none. */
    protected static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    /** Taps the visible text: clicks the innermost view around it that handles clicks. */
    protected static void clickText(View root, String text) {
        View view = textView(root, text);
        assertNotNull("text " + text, view);
        tap(view);
    }

    /** Taps the view: clicks it or the innermost view around it that handles clicks. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a content as tapping its list row does; returns the screen the router started. */
    protected Activity openNews(Activity from, long id) {
        PageSkip.skipNewsDetailPage(from, newsRow(id));
        return next(from);
    }

    /** The row of the content as the first channel's list receives it (any page of it). */
    protected static SimpleNews newsRow(long id) {
        for (int page = 1; page < 5; page++) {
            JsonObject list = serverData("/Service/ContentSvr.svc/GetContentList?modilarId=101&pageNo=" + page).getAsJsonObject();
            for (JsonElement row : list.getAsJsonArray("Contents")) {
                if (row.getAsJsonObject().get("Id").getAsLong() == id) {
                    return new Gson().fromJson(row, SimpleNews.class);
                }
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** A count (Likes, Hates, Collections) in the server's detail of the content. */
    protected static long contentCount(long id, String name) {
        return serverData("/Service/ContentSvr.svc/GetContentDetail?contentId=" + id).getAsJsonObject().get(name).getAsLong();
    }

    /** The Data of the server's answer to the path. */
    protected static JsonElement serverData(String path) {
        return new JsonParser().parse(fetch("http://localhost:" + PORT + path)).getAsJsonObject().get("Data");
    }

    /** The body the URL answers; it must answer 200. */
    public static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(url, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the media chooser the screen opened with these files, as the chooser returns them. */
    protected void choose(Activity screen, File... files) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            media.add(new LocalMedia(file.getPath(), 0, PictureMimeType.fileToType(file)));
        }
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        idle();
    }

    /** A 300 px square PNG in the app's cache: the QR code of the text, or a blank picture for null. */
    protected static File qrPicture(String name, String text) throws Exception {
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Drags the refresh layout's content up past its footer and lets go: asks for the next page. */
    protected void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {400, 380, 0};
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 420, 0));
        for (int y : ys) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        idle();
    }

    /** Drags the refresh layout's content down past its header and lets go: asks for a refresh. */
    protected void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y : new int[]{40, 60, 460}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 460, 0));
        idle();
    }

    /** Taps the button of a home page's title bar that has this id (TitleMenu.TITLE_MENU_ID_*). */
    protected static void tapTitleButton(View page, int menuId) {
        for (int side : new int[]{R.id.reTitleLeftTab, R.id.reTitleRightTab}) {
            RecyclerView tabs = page.findViewById(side);
            List<?> menus = ((BaseQuickAdapter<?, ?>) tabs.getAdapter()).getData();
            for (int i = 0; i < menus.size(); i++) {
                if (((TitleBarMenuBean) menus.get(i)).getMenuId() == menuId) {
                    tabs.findViewHolderForAdapterPosition(i).itemView.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no title button " + menuId);
    }

    private static Field field(Class<?> cls, String name) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        field(cls, name).set(null, value);
    }

    /** Clears in-memory caches a class keeps in statics, as a new process would have them. */
    protected static void resetStatics(Class<?> cls, String... names) {
        try {
            for (String name : names) {
                setStatic(cls, name, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
