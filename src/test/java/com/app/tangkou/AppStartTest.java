/*
 * Checks how the app starts and that every screen can be created. One test launches the splash
 * twice, expecting the guide the first time and home afterwards. The other builds each activity
 * with the extras or static fields its callers supply, while the server is stopped, and then
 * compares the covered classes with the activities the manifest declares. A failed creation throws
 * and fails the test, and a declared activity left out of the map makes the final assertion fail.
 */
package com.app.tangkou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.app.tangkou.activity.*;
import com.app.tangkou.model.RegisterInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends ServerTest {

    /**
     * Lets the splash run for 2500 before taking the screen it started.
     */
    private Activity launch() {
        Activity splash = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        runFrames(splash, 2500);
        return openStarted();
    }

    @Test
    public void firstLaunchShowsTheGuideThenHomeAndLaterLaunchesGoStraightHome() {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(R.id.guide_start).performClick();
        assertTrue(openStarted() instanceof HomeActivity);

        // Within the same test the second launch skips the guide.
        assertTrue(launch() instanceof HomeActivity);
    }

    @Test
    public void everyActivityOpensWithTheExtrasItsCallersPass() throws Exception {
        // The session is stored before the server stops, so screens that need a login take their
        // logged-in path.
        logIn(server.store.logIn(account("13800000010", "secret", "少侠")));
        // the screens open without their data: the server is stopped
        server.stop();
        // These screens read their ids from static fields, not from extras, so the fields must be
        // set before the screens are built.
        WarlordsTestActivity.bossId = "1";
        TaskDetailActivity.bossId = "1";
        AnswerActionActivity.qid = "101";
        AnswerCreateActivity.qid = "103";
        AnswerAnalysisActivity.qid = "102";
        PhotoWallActivity.backActivity = AnswerActionActivity.class;

        // LinkedHashMap keeps the listed order, so screens are created in the order they appear
        // here.
        Map<Class<? extends Activity>, Bundle> screens = new LinkedHashMap<>();
        for (Class<? extends Activity> screen : List.of(WelcomActivity.class, GuideActivity.class, HomeActivity.class,
                LoginActivity.class, GetPwdActivity.class, RegisterActivity.class, SelectSchoolActivity.class,
                SettingsActivity.class, ModfyPwdVerifyActivity.class, UserProfileActivity.class, SystemMessageActivity.class,
                TweetActivity.class, AboutActivity.class, MyTaskActivity.class, TaskActivity.class, PhotoTestActivity.class,
                ChooseHeaderImgActivity.class, AnswerActionActivity.class, AnswerCreateActivity.class, AnswerAnalysisActivity.class)) {
            // These screens need no extras.
            screens.put(screen, new Bundle());
        }
        screens.put(CheatsActivity.class, extras("fromFlag", 0));
        screens.put(CommentInputActivity.class, extras("qlid", "1", "qlcid", ""));
        screens.put(CommentShowActivity.class, extras("qlid", "1", "type", 1));
        screens.put(MatchTangerActivity.class, extras("from_register", true));
        screens.put(MatcherResultActivity.class, extras("match_url", "http://127.0.0.1/c/index.php", "url_share", "http://127.0.0.1/c/index_share.php", "title_share", "分享"));
        screens.put(ModfyPwdActivity.class, extras("password", "secret"));
        screens.put(QuestionActionDetailActivity.class, extras("qlid", "1", "type", 1));
        screens.put(QuestionAnalysisDetailActivity.class, extras("qlid", "1", "type", 0));
        Bundle register = extras("from_wechatlogin", false);
        // RegisterInfo is Parcelable, which extras() cannot put, so it is added on its own.
        register.putParcelable("register_info", new RegisterInfo());
        screens.put(RegisterActivity2.class, register);
        screens.put(RegisterSuccessActivity.class, extras("success_url", "http://127.0.0.1/html/regok.php", "nickname", "少侠"));
        screens.put(SelectMajorActivity.class, extras("select_schoolid", "1"));
        screens.put(StarflexActivity.class, extras("boss_id", "1", "tag", "互联网"));
        screens.put(StarflexActivityBackUp.class, extras("boss_id", "1", "tag", "互联网", "btn_type", 0));
        screens.put(TaskDetailActivity.class, extras("complete_task", false));
        screens.put(WarlordsActivity.class, extras("position", 0));
        screens.put(WarlordsDetailActivity.class, extras("tlid", "1", "img_url", "", "content", "投名状"));
        screens.put(WarlordsTestActivity.class, extras("position", 0));
        screens.put(PhotoWallActivity.class, extras("max_numbers_image", 4));
        screens.put(PhotoShowActivity.class, extras("image_file_path", "/sdcard/none.jpg", "locationX", 0, "locationY", 0, "width", 10, "height", 10));
        screens.put(AnswerPhotoShowActivity.class, extras("image_file_path", "/sdcard/none.jpg"));

        List<String> declared = new ArrayList<>();
        // The package manager lists every activity the manifest declares, by class name.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        for (Map.Entry<Class<? extends Activity>, Bundle> screen : screens.entrySet()) {
            // Removing a class name that is not declared changes nothing; only declared names left
            // over reach the final check.
            declared.remove(screen.getKey().getName());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen.getKey()).putExtras(screen.getValue());
            // setup runs create, start and resume, so an exception in any of them fails the test.
            Robolectric.buildActivity(screen.getKey(), intent).setup();
        }
        // Any name left here is a declared activity that no entry created.
        assertEquals(List.of(), declared);
    }

    /**
     * Reads alternating key and value; Integer goes to putInt, Boolean to putBoolean and anything
     * else is cast to String, so other types throw ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException. For example extras("qlid", "1", "type", 1) gives a string
     * qlid and an int type.
     */
    private static Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, (String) value);
            }
        }
        return bundle;
    }
}
