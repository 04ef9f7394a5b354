/*
 * Base class for the app tests. Before each test an ApiServer is started and api.host points the
 * app at it. After each test the main looper is drained, pending requests are cancelled, the
 * server stops and the property is cleared. In between, subclasses drive screens with the static
 * helpers here. These all work by running Robolectric's main looper, so callbacks posted from
 * network threads run only inside waitFor, click, toast, runFrames or leave. Accounts and sessions
 * come from the server's own Store, and logIn writes a session to the same login_info preference
 * the app reads.
 */
package com.app.tangkou;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.server.ApiServer;
import stub.server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh in-process stub server that the app reaches through api.host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * A new server for each test; its store is the data the app sees, so tests can change it
     * directly and check it afterwards.
     */
    protected ApiServer server;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        // api.host is set only after the server is up, because apiHost() gives the address to use;
        // offline(false) sets this same value back.
        server = ApiServer.start(0);
        System.setProperty("api.host", server.apiHost());
    }

    @After
    public void stopServer() {
        // runs what a last click left queued, such as ButterKnife turning clicks back on
        shadowOf(Looper.getMainLooper()).idle();
        // Queued requests are cancelled while the server still runs, and the property is cleared
        // last so the next test sets its own.
        RequestManager.getInstance().cancelAll();
        server.stop();
        System.clearProperty("api.host");
    }

    /** The phone loses its network, or has it back; the server and its data stay as they are. */
    protected void offline(boolean off) {
        // Only the property changes: requests made while off go to the host given here, and
        // turning back on restores the server's own address with its data untouched.
        System.setProperty("api.host", off ? "http://127.0.0.1:1/a/?" : server.apiHost());
    }

    /** Runs the main looper until the condition holds; fails after a few seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after a failed check, so a condition that holds on the last
        // round still passes. Each round first idles the looper so that replies posted by
        // background threads are handled, then sleeps 20 ms to give those threads time.
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the screen, drawing a frame every 16 ms as the device's display would. */
    protected static void runFrames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, because Bitmap.createBitmap rejects a zero
        // size, as a decor view has before its first layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // Each round advances the looper clock by 16 ms and draws once, so the time rounds up to
        // whole frames: millis = 100 runs rounds at 0, 16, ..., 96, which is seven frames and 112
        // ms of looper time.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The screen the app started last, created and resumed as the system would; null if none. */
    protected static Activity openStarted() {
        // getNextStartedActivity removes the intent it returns, so each recorded start is opened
        // at most once by these helpers.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    protected static Activity open(Intent intent) {
        try {
            // The intent must name its component, since the class is loaded by that name and must
            // be an Activity; setup() takes the screen through create, start, resume and becoming
            // visible.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View root, int id) {
        // The view must exist under root and be a TextView, or the lookup or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A tap, then the main loop runs as it would before the next tap (ButterKnife takes no second tap before). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** A drag up from the bottom of the content, as a finger pulls for the next page. */
    protected static void pullUp(PullToRefreshBase<?> refresh) {
        View content = refresh.getRefreshableView();
        // The content is scrolled to its end first so that the drag starts from the bottom; a
        // ListView is also moved to its last row with setSelection.
        content.scrollTo(0, Integer.MAX_VALUE);
        if (content instanceof ListView) {
            ((ListView) content).setSelection(((ListView) content).getCount() - 1);
        }
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 400 and comes up at y 100, 100 ms later: a 300-pixel drag
        // upward with no move events between.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The user leaves the screen: back finishes it, the system destroys it, and a second goes by. */
    protected static void leave(ActivityController<?> screen) {
        // finish() comes first so the screen reports isFinishing() through pause, stop and
        // destroy; the second of looper time then lets delayed posts and late replies run against
        // the destroyed screen.
        screen.get().finish();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the latest toast, once the screen has shown it. */
    protected static String toast() {
        // Idling first lets a toast posted to the main looper be shown before it is read; the
        // result is null if no toast has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast; the next wait then needs a new one. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the toast record, so a later wait for the same text needs a fresh toast
        // instead of matching this one at once.
        ShadowToast.reset();
    }

    /** Whether a screen's loading dialog is up. */
    protected static boolean loading() {
        // Only the latest dialog counts, so a loading dialog that a newer dialog has replaced as
        // latest reads as not loading.
        return ShadowDialog.getLatestDialog() instanceof NetWorkProgessDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** A real PNG file in the test's folder, its first pixel coloured by its name. */
    protected File photo(String name) throws IOException {
        // newFile fails if the file already exists, so names must differ within one test.
        File file = folder.newFile(name);
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // The low 24 bits of the name's hash give the colour, so different names usually give
        // files with different bytes, which the tests that compare uploads rely on.
        image.setRGB(0, 0, name.hashCode() & 0xffffff);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The device's pictures as MediaStore.Images lists them: these image files. */
    protected static void photosOnThePhone(List<String> paths) {
        // Every query on the MediaStore authority, whatever its uri, projection, selection or
        // order, returns one DATA row per path. The list is read on each query, so paths added
        // later still appear.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** Stores a session of the member as a login on the phone does. */
    protected static void logIn(Map<String, Object> session) {
        // Each session value must be a String or its cast fails. Only these four fields are
        // stored, under the same login_info key that the app and NetworkCoreTest read back.
        PhoneLoginResult login = new PhoneLoginResult();
        login.setMemberId((String) session.get("memberId"));
        login.setNickname((String) session.get("nickname"));
        login.setAccessToken((String) session.get("accessToken"));
        login.setRefreshToken((String) session.get("refreshToken"));
        SPreference.writeLoginInfo("login_info", login);
    }

    /** An account made by the server's own register logic. */
    protected Store.Member account(String phone, String password, String nickname) {
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("password", password);
        fields.put("nickname", nickname);
        // The email is built from the phone, so accounts with distinct phones also get distinct
        // emails. The member returned is the Store's own object, which the tests' identity
        // comparisons rely on.
        fields.put("email", phone + "@mail.example");
        return server.store.register(fields);
    }
}
