/*
 * Tests the boss features against the stub server: the boss list, both versions of the boss space,
 * joining, liking, the match quiz with its result page and sharing, and the take and record tabs.
 * Tests that need a session call member() first. List checks go through rows(), which keeps only
 * real item rows. Results are checked in the Store's followers, likes, joins and quiz days and in
 * static fields the screens set. Failure tests stop the server's session or go offline and check
 * that toasts appear and loading closes.
 */
package com.app.tangkou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.app.tangkou.activity.HomeActivity;
import com.app.tangkou.activity.LoginActivity;
import com.app.tangkou.activity.MatchTangerActivity;
import com.app.tangkou.activity.MatcherResultActivity;
import com.app.tangkou.activity.MyTaskActivity;
import com.app.tangkou.activity.StarflexActivity;
import com.app.tangkou.activity.StarflexActivityBackUp;
import com.app.tangkou.activity.TaskDetailActivity;
import com.app.tangkou.activity.WarlordsTestActivity;
import com.app.tangkou.draw.SpiderWebChart;
import com.app.tangkou.draw.TitleValueEntity;
import com.app.tangkou.sharepreference.SPreference;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BossTest extends ServerTest {

    private Store.Member member() {
        // One fixed account, created and logged in through the Store.
        Store.Member member = account("13800000050", "secret", "少侠");
        logIn(server.store.logIn(member));
        return member;
    }

    /** The rows an adapter view shows (PullToRefresh adds header and footer rows without these ids). */
    private static List<View> rows(AdapterView<?> list) {
        List<View> rows = new ArrayList<>();
        // getView with a null convert view builds a fresh row for each index.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows without main_item, such as the refresh header and footer, are skipped, and so
            // are null rows.
            if (row != null && row.findViewById(R.id.main_item) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int drawableRes(ImageView view) {
        // Compares icons by the resource id the drawable came from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bossListRowOpensThatBossesSpace() {
        // One follower for boss 2 gives the count of 1 that row 1 shows.
        server.store.followersOf("2").add("1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.all_refresh_listview)).getRefreshableView();
        // The seed holds three bosses.
        waitFor(() -> rows(list).size() == 3);

        View row = rows(list).get(1);
        assertEquals("林岚", text(row, R.id.item_tangzhu_name));
        assertEquals("门徒  1人", text(row, R.id.item_tangzhu_count));
        assertEquals("管理基金规模百亿", text(row, R.id.item_tangzhu_detial));
        row.findViewById(R.id.main_item).performClick();

        Activity space = openStarted();
        assertTrue(space instanceof StarflexActivity);
        // Both the id and the tag reach the space through the intent.
        assertEquals("2", space.getIntent().getStringExtra("boss_id"));
        assertEquals("金融", space.getIntent().getStringExtra("tag"));
        waitFor(() -> text(space, R.id.nickname).equals("林岚"));
    }

    @Test
    public void takeAndRecordTabsWhenLoggedOutOpenLoginAndKeepTheBossList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // These tabs need a login: each tap opens login and the selection falls back to the boss
        // list tab.
        for (int tab : new int[]{R.id.radio_see, R.id.radio_my}) {
            click(home, tab);
            assertTrue(openStarted() instanceof LoginActivity);
            assertTrue(((RadioButton) home.findViewById(R.id.radio_all)).isChecked());
        }
        // The null check keeps the wait from failing while the list view is not yet present.
        waitFor(() -> home.findViewById(R.id.all_refresh_listview) != null
                && rows(((PullToRefreshListView) home.findViewById(R.id.all_refresh_listview)).getRefreshableView()).size() == 3);
        assertEquals("堂主", text(home, R.id.tv_title));
    }

    @Test
    public void bossSpaceShowsTheBossAndJoiningMakesTheMemberHisFollower() {
        Store.Member member = member();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarflexActivity.class).putExtra("boss_id", "1").putExtra("tag", "互联网");
        Activity space = open(intent);
        waitFor(() -> text(space, R.id.nickname).equals("陈默"));
        assertEquals("在线教育平台创始人", text(space, R.id.doing));
        assertEquals("北京", text(space, R.id.location));
        assertEquals("门徒 0", text(space, R.id.tv_right_mentu));
        assertEquals("热爱互联网, 能写会说", text(space, R.id.requirement));
        // Before joining, the button offers to join; after a successful join it becomes the task
        // button and opens the task screen.
        assertEquals("申请入堂", text(space, R.id.starflex_take_task));

        space.findViewById(R.id.starflex_take_task).performClick();
        waitFor(() -> "申请入堂成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("做任务", text(space, R.id.starflex_take_task));
        assertTrue(openStarted() instanceof WarlordsTestActivity);
        assertEquals("1", WarlordsTestActivity.bossId);
        // The join adds exactly this member as a follower.
        assertEquals(Set.of(member.id), server.store.followersOf("1"));
        // Joins are keyed by member id and boss id joined with "/".
        assertTrue(server.store.bosses.joined.containsKey(member.id + "/1"));
    }

    @Test
    public void joiningWhenLoggedOutOpensLoginOnBothSpaces() {
        for (Class<? extends Activity> screen : List.of(StarflexActivity.class, StarflexActivityBackUp.class)) {
            Activity space = open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("boss_id", "3"));
            // The two screens show the name in different views.
            waitFor(() -> text(space, screen == StarflexActivity.class ? R.id.nickname : R.id.starflex_item1_name).equals("赵川"));
            space.findViewById(R.id.starflex_take_task).performClick();
            assertTrue(openStarted() instanceof LoginActivity);
        }
        // Tapping join while logged out adds no follower.
        assertTrue(server.store.followersOf("3").isEmpty());
    }

    @Test
    public void likingTheBossTurnsTheIconAndASecondLikeIsRefused() {
        Store.Member member = member();
        WarlordsTestActivity.bossId = "1";
        Activity task = Robolectric.buildActivity(WarlordsTestActivity.class).setup().get();
        ImageView prise = task.findViewById(R.id.item_warlords_prise);
        prise.performClick();
        // The icon changes only after the server accepts the like.
        waitFor(() -> drawableRes(prise) == R.mipmap.task_prised);
        assertEquals(Set.of(member.id), server.store.bosses.likesOf("1"));

        TaskDetailActivity.bossId = "1";
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class).setup().get();
        // the task's reply first: a reply's code is read from one shared field, which a later reply overwrites
        waitFor(() -> !text(detail, R.id.item_warlords_join_count).isEmpty());
        detail.findViewById(R.id.item_warlords_prise).performClick();
        // The trailing space belongs to the server's message.
        waitFor(() -> "已经赞过了 ".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second like leaves one like.
        assertEquals(1, server.store.bosses.likesOf("1").size());
    }

    /** Answers every question with its second option (B). */
    private static void answerAll(MatchTangerActivity quiz, int count) {
        ListView list = quiz.findViewById(R.id.lv_matchques);
        for (int i = 0; i < count; i++) {
            // Rows are built here rather than read from the screen, so the tap works only if the
            // row's listener records the answer in data the adapter keeps.
            View row = list.getAdapter().getView(i, null, list);
            View second = row.findViewById(R.id.rb_select11);
            (second != null ? second : row.findViewById(R.id.rb_selectp22)).performClick();
        }
    }

    private MatchTangerActivity openQuiz(HomeActivity home) {
        // The home screen's left button opens the quiz.
        home.findViewById(R.id.iv_left_back).performClick();
        MatchTangerActivity quiz = (MatchTangerActivity) openStarted();
        waitFor(() -> ((ListView) quiz.findViewById(R.id.lv_matchques)).getAdapter() != null);
        return quiz;
    }

    @Test
    public void matchQuizOpensTheResultPageForTheBestMatchedBossesWhoseLinksAndShareWork() {
        Store.Member member = member();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MatchTangerActivity quiz = openQuiz(home);
        // The quiz has six questions, and all six are answered.
        answerAll(quiz, 6);
        quiz.findViewById(R.id.btn_mate).performClick();

        // peek leaves the start queued, so openStarted still returns the result screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MatcherResultActivity result = (MatcherResultActivity) openStarted();
        WebView page = result.findViewById(R.id.webview_registersuccess);
        // The result URL names bosses 2 and 3 as the matches, along with the member's id.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("boss_id=2,3&member_id=" + member.id));

        result.findViewById(R.id.tv_commit).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cleared so that the count below covers only these two shares.
        WXAPIFactory.SENT.clear();
        share.getContentView().findViewById(R.id.popu_reply).performClick();
        share.getContentView().findViewById(R.id.popu_report).performClick();
        assertEquals(2, WXAPIFactory.SENT.size());
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        // The first share, named moments here, goes with scene 1 and the second with scene 0.
        assertEquals(1, moments.scene);
        assertEquals(0, ((SendMessageToWX.Req) WXAPIFactory.SENT.get(1)).scene);
        assertTrue(((WXWebpageObject) moments.message.mediaObject).webpageUrl.contains("index_share.php?boss_id=2,3"));
        assertTrue(moments.message.title.startsWith("少侠的互联网金融设计的公司在堂口上市了"));

        // Feeding a boss link to the page's client finishes the result screen and opens that
        // boss's space.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://api01.app.example/c/index.php?boss_id=3");
        assertTrue(result.isFinishing());
        Activity space = openStarted();
        assertEquals("3", space.getIntent().getStringExtra("boss_id"));
        waitFor(() -> text(space, R.id.nickname).equals("赵川"));
    }

    @Test
    public void quizIsRefusedUnansweredAndWhenAlreadyDoneToday() {
        Store.Member member = member();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MatchTangerActivity first = openQuiz(home);

        answerAll(first, 5);
        first.findViewById(R.id.btn_mate).performClick();
        // Five of six answers are refused on the screen before any request, so no quiz day is
        // recorded.
        assertEquals("您还有尚未回答的题目", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.bosses.quizDay.get(member.id));

        answerAll(first, 6);
        first.findViewById(R.id.btn_mate).performClick();
        // This consumes the result screen's start, so openQuiz then receives the new quiz screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        MatchTangerActivity second = openQuiz(home);
        answerAll(second, 6);
        second.findViewById(R.id.btn_mate).performClick();
        // The server refuses a second quiz on the same day, and the screen stays open.
        waitFor(() -> "今天已经做过毁三观题目了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void takeTabShowsFollowedBossesAndAnsweredTasks() {
        Store.Member member = member();
        server.store.followersOf("1").add(member.id);
        server.store.followersOf("3").add(member.id);
        server.store.tasks.answer("103", member, "1", "简洁好记", List.of());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_see).performClick();
        waitFor(() -> home.findViewById(R.id.see_refresh_gridview) != null);
        AdapterView<?> grid = ((PullToRefreshGridView) home.findViewById(R.id.see_refresh_gridview)).getRefreshableView();
        // The two followed bosses appear as two cells.
        waitFor(() -> rows(grid).size() == 2);

        List<String> names = new ArrayList<>();
        for (View cell : rows(grid)) {
            names.add(text(cell, R.id.item_see_tv));
        }
        // Cells follow the boss ids, 1 then 3.
        assertEquals(List.of("陈默", "赵川"), names);
        rows(grid).get(1).findViewById(R.id.main_item).performClick();
        assertEquals("3", openStarted().getIntent().getStringExtra("boss_id"));

        home.findViewById(R.id.see_radio_task).performClick();
        ListView tasks = ((PullToRefreshListView) home.findViewById(R.id.see_refresh_listview)).getRefreshableView();
        waitFor(() -> rows(tasks).size() == 1);
        View row = rows(tasks).get(0);
        assertEquals("一个好的品牌标志需要具备什么", text(row, R.id.item_task_title));
        assertEquals("已完成", text(row, R.id.item_task_going));
        // The time text is a space followed by a four-digit year.
        assertTrue(text(row, R.id.item_task_time).startsWith(" 20"));
        row.findViewById(R.id.main_item).performClick();
        assertTrue(openStarted() instanceof WarlordsTestActivity);
        // Opening a task row sets the task screen's static bossId to that task's boss.
        assertEquals("3", WarlordsTestActivity.bossId);
    }

    @Test
    public void recordTabShowsTheMembersRecordAndRadarAndItsTaskRowListsTheFollowedBossesTasks() throws Exception {
        Store.Member member = member();
        Store.Member other = account("13800000051", "secret", "路人");
        server.store.tasks.answer("101", member, "1", "海报", List.of());
        server.store.tasks.answer("102", member, "2", "不该", List.of()).voters.add(other.id);
        server.store.tasks.comment(server.store.tasks.answers.get(0), other, "好", null);
        server.store.followersOf("1").add(member.id);
        server.store.followersOf("3").add(member.id);
        server.store.tasks.acceptedBy("103").add(member.id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_my).performClick();
        // Two answered tasks give a task count of 2.
        waitFor(() -> text(home, R.id.item_my_task_count).equals("2"));

        assertEquals("少侠", text(home, R.id.item_my_name));
        // 50 + 10 + 10 makes the score of 70.
        assertEquals("70", text(home, R.id.item_my_score_value));
        assertEquals("金融", text(home, R.id.item_my_detial));
        // 行动力 50 (tasks of 20 and 30 points), 分析力 10 (one 高见), 创造力 10 (one comment), scaled by ten
        Field data = SpiderWebChart.class.getDeclaredField("data");
        data.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<TitleValueEntity> axes = ((List<List<TitleValueEntity>>) data.get(home.findViewById(R.id.my_radar_chart))).get(0);
        assertEquals(List.of("分析力", "行动力", "创造力"), List.of(axes.get(0).getTitle(), axes.get(1).getTitle(), axes.get(2).getTitle()));
        // Each axis value is its points divided by ten: 10 gives 1 and 50 gives 5.
        assertEquals(List.of(1f, 5f, 1f), List.of(axes.get(0).getValue(), axes.get(1).getValue(), axes.get(2).getValue()));

        home.findViewById(R.id.relative_task).performClick();
        MyTaskActivity myTasks = (MyTaskActivity) openStarted();
        ListView list = ((PullToRefreshListView) myTasks.findViewById(R.id.my_task_refresh_listview)).getRefreshableView();
        // The two rows are the accepted, unanswered task of boss 3 and the answered task of boss
        // 1.
        waitFor(() -> rows(list).size() == 2);
        List<String> states = new ArrayList<>();
        for (View row : rows(list)) {
            states.add(text(row, R.id.item_task_title) + "|" + text(row, R.id.item_task_going));
        }
        // refreshData puts each row first, so the list shows the server's order reversed
        assertEquals(List.of("一个好的品牌标志需要具备什么|进行中", "为学习助手设计一张宣传海报|已完成"), states);
        rows(list).get(0).findViewById(R.id.main_item).performClick();
        assertTrue(openStarted() instanceof TaskDetailActivity);
        // The first row's task belongs to boss 3.
        assertEquals("3", TaskDetailActivity.bossId);
    }

    @Test
    public void bossSpacesCloseTheirLoadingWhenTheDetailOrTheJoinIsRefused() {
        member();
        List<Activity> spaces = new ArrayList<>();
        for (Class<? extends Activity> screen : List.of(StarflexActivityBackUp.class, StarflexActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("boss_id", "1");
            Activity space = open(intent);
            waitFor(() -> text(space, screen == StarflexActivity.class ? R.id.nickname : R.id.starflex_item1_name).equals("陈默"));
            spaces.add(space);
        }
        server.store.logOut(SPreference.readLoginInfo("login_info").getAccessToken()); // the session ended
        for (Activity space : spaces) {
            // Reopening with the ended session makes the detail request fail, and the loading
            // dialog must close with the toast.
            open(space.getIntent());
            waitForToast("获取数据失败");
            assertFalse(loading());
        }
        for (Activity space : spaces) {
            // Joining with the ended session also fails and closes its loading dialog.
            click(space, R.id.starflex_take_task);
            waitForToast("申请入堂失败");
            assertFalse(loading());
        }
        // Neither failed join added a follower.
        assertTrue(server.store.followersOf("1").isEmpty());
    }

    @Test
    public void aFailedQuizClosesItsDialogAndAFailedLoadOffersARetry() {
        member();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MatchTangerActivity quiz = openQuiz(home);
        answerAll(quiz, 6);
        // Going offline only after the quiz loaded means just the match request fails.
        offline(true);
        click(quiz, R.id.btn_mate);
        waitFor(() -> ShadowToast.showedToast("匹配失败"));
        assertFalse(loading());

        click(home, R.id.iv_left_back);
        Activity again = openStarted();
        waitFor(() -> text(again, R.id.tv_loading).equals("加载失败，请点击重试"));
        // After a failed load the spinner is hidden and the retry text is shown.
        assertEquals(View.GONE, again.findViewById(R.id.pg_loading).getVisibility());
        offline(false);
        click(again, R.id.linear_loading);
        waitFor(() -> again.findViewById(R.id.lv_matchques).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTaskPageThatFailedOfflineLoadsOnTheNextPull() {
        Store.Member member = member();
        JsonArray bosses = server.store.seed.getAsJsonArray("bosses");
        for (int id = 4; id <= 11; id++) {
            // Each new boss is a deep copy of the first, so changing its ids leaves the original
            // untouched; bosses 4 to 11 get qids 104 to 111.
            JsonObject boss = bosses.get(0).getAsJsonObject().deepCopy();
            boss.addProperty("boss_id", String.valueOf(id));
            boss.getAsJsonObject("question").addProperty("qid", String.valueOf(100 + id));
            bosses.add(boss);
        }
        for (JsonObject boss : server.store.bosses()) {
            // One answered task for each of the eleven bosses.
            server.store.tasks.answer(boss.getAsJsonObject("question").get("qid").getAsString(), member, "1", "答", List.of());
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.radio_see);
        click(home, R.id.see_radio_task);
        PullToRefreshListView refresh = home.findViewById(R.id.see_refresh_listview);
        // The first page shows ten of the eleven tasks.
        waitFor(() -> rows(refresh.getRefreshableView()).size() == 10);
        offline(true);
        // Pulling up requests the next page, which fails while offline.
        pullUp(refresh);
        waitForToast("服务器连接失败!");
        offline(false);
        pullUp(refresh);
        // The next pull after going back online loads the page that failed, bringing the list to
        // eleven.
        waitFor(() -> rows(refresh.getRefreshableView()).size() == 11);
    }
}
