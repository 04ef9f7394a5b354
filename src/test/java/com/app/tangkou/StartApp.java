/*
 * Walks the app from its welcome screen the way a first launch would and reports what it shows.
 * The visible texts of each screen are printed, and a guide screen is passed with its start
 * button. The screen reached then gets three seconds of real time for server replies, and its
 * drawn frame is saved as a PNG.
 */
package com.app.tangkou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.tangkou.activity.GuideActivity;
import com.app.tangkou.activity.WelcomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: hosts the app as a phone's launcher would, against the stub server. Run with
 * mvn -B test -Dtest=StartApp; it prints each screen shown with its texts and writes the last one
 * to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        print(screen);
        // Gives looper time to whatever the welcome screen posts with a delay; openStarted then
        // takes the screen it launched.
        runFrames(screen, 2500);
        screen = openStarted();
        print(screen);
        if (screen instanceof GuideActivity) {
            // the one tap of a first run: the guide's button
            screen.findViewById(R.id.guide_start).performClick();
            screen = openStarted();
            runFrames(screen, 100);
        }
        // the screen's first answers from the server arrive meanwhile
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            runFrames(screen, 16);
        }
        print(screen);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view and everything under it are skipped; the rest is visited depth first, so
        // texts come out in layout order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
