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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.TitleBarMenuBean;
import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.newsserver.NewsServer;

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

    /** Opens a content of the home screen's list rows through the router, as tapping the row does. */
    protected Activity openNews(Activity home, long id) {
        SimpleNews[] row = new SimpleNews[1];
        waitUntil(() -> (row[0] = newsRow(home.getWindow().getDecorView(), id)) != null);
        PageSkip.skipNewsDetailPage(home, row[0]);
        return next(home);
    }

    private static SimpleNews newsRow(View view, long id) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (item instanceof SimpleNews && ((SimpleNews) item).getId() == id) {
                    return (SimpleNews) item;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SimpleNews found = newsRow(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs the demo user in on the login page and waits for the page to close. */
    protected void logIn(Activity loginPage) {
        ((EditText) find(loginPage, R.id.etAccount)).setText("13800000000");
        ((EditText) find(loginPage, R.id.etPassword)).setText("123456");
        find(loginPage, R.id.bnLoginBtn).performClick();
        waitUntil(loginPage::isFinishing);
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

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Clears in-memory caches a class keeps in statics, as a new process would have them. */
    protected static void resetStatics(Class<?> cls, String... names) {
        try {
            for (String name : names) {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
