/*
 * Exercises the task screens end to end against the in-process server. Each test starts logged in
 * as a new member with three PNGs registered as the phone's pictures. It sets up tasks, answers,
 * comments and acceptance directly in the server's Tasks and opens screens with static fields such
 * as bossId or qid set beforehand. It then drives them with clicks, pulls and popup items. Results
 * are checked on screen, through helpers that read list rows from the adapters, and in the
 * server's state afterwards.
 */
package com.app.tangkou;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.tangkou.activity.*;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.widget.NetWorkProgessDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.Store;
import stub.server.Tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskTest extends ServerTest {

    /** The pictures on the phone. */
    private final List<String> photos = new ArrayList<>();
    /**
     * The logged-in member; answerOf compares members by identity, so this must stay the Store's
     * own object.
     */
    private Store.Member me;
    /**
     * The server's own Tasks, not a copy: changes made here are what the app's next request sees,
     * and holding its lock holds back the server's replies, as the first test does.
     */
    private Tasks tasks;

    @Before
    public void logInWithPhotosOnThePhone() throws Exception {
        me = account("13800000601", "secret", "少侠");
        logIn(server.store.logIn(me));
        tasks = server.store.tasks;
        // SENT is static, so requests from earlier tests would otherwise remain and break the
        // exact list compared in the sharing test.
        WXAPIFactory.SENT.clear();
        for (int i = 0; i < 3; i++) {
            // Paths of photo0.png to photo2.png, in the order pickPhotos indexes them and
            // photos.get reads them.
            photos.add(photo("photo" + i + ".png").getPath());
        }
        photosOnThePhone(photos);
    }

    /** The texts of one view of each row a list shows. */
    private static List<String> rows(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        // Each row's view is made anew by getView with no convert view, so the texts come from the
        // adapter's data, not from what is laid out. A null adapter gives an empty list. Rows
        // without the id are left out, so a position in this list can differ from the adapter
        // position that clickRow needs.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView view = list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static AdapterView<?> answers(Activity screen) {
        return screen.findViewById(R.id.answer_refresh_gridview);
    }

    private static AdapterView<?> comments(Activity screen) {
        // CommentShowActivity keeps its comments under its own list id. A pull-to-refresh list is
        // unwrapped to its inner ListView, so callers get that view's adapter and item clicks.
        View list = screen.findViewById(screen instanceof CommentShowActivity ? R.id.comment_refresh_listview : R.id.warlords_detail_listview);
        return list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
    }

    /** Clicks a view of one row, as a tap on it does. */
    private static void clickRow(AdapterView<?> list, int row, int id) {
        // The click goes to a new row view from getView, not to the one on screen, so it reaches
        // only the listeners that getView attaches.
        click(list.getAdapter().getView(row, null, list).findViewById(id));
    }

    private static void clickPopup(int id) {
        // A popup window must be open; its content view is searched for the item.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, so this and openStarted cannot both take the same start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The boss's task screen as the boss space opens it. */
    private static Activity taskScreen(String bossId) {
        // The screen takes its boss from this static, so the static is set before open; a filled
        // join count is the sign that the task reply has been applied.
        WarlordsTestActivity.bossId = bossId;
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), WarlordsTestActivity.class).putExtra("position", 0));
        waitFor(() -> !text(screen, R.id.item_warlords_join_count).isEmpty());
        return screen;
    }

    /** The task screen 我的任务 opens for a row. */
    private static Activity myTaskScreen(String bossId) {
        TaskDetailActivity.bossId = bossId;
        // Opened the way the my-tasks list opens it, with complete_task false and a new-task flag;
        // bossId is static, as in taskScreen.
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("complete_task", false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        waitFor(() -> !text(screen, R.id.item_warlords_join_count).isEmpty());
        return screen;
    }

    /** An answer screen as 开始解答 starts it. */
    private static <T extends Activity> ActivityController<T> answerScreen(Class<T> type) {
        // Fails the test unless the last start was for this class, then builds the screen from
        // that intent. The controller is returned so that picked photos can be delivered with
        // newIntent.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Picks photos in the photo wall from the answer screen's add cell; they come back by onNewIntent. */
    private static void pickPhotos(ActivityController<?> answer, int... photos) {
        AdapterView<?> grid = answer.get().findViewById(R.id.warlords_gv);
        // The add cell is taken as the grid's last position: a count of 3 gives position 2.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Activity wall = openStarted();
        AdapterView<?> wallGrid = wall.findViewById(R.id.photo_wall_grid);
        for (int photo : photos) {
            // Each index is passed as both position and id, and matches the order of the pictures
            // registered in MediaStore.
            wallGrid.performItemClick(null, photo, photo);
        }
        click(wall.findViewById(R.id.photo_wall_done));
        // The wall's result is a started intent; it is handed to the existing answer screen with
        // newIntent instead of opening a second answer screen.
        answer.newIntent(nextStarted());
    }

    /** Types the answer, the text box keeping the focus (Robolectric tracks it only when told), and sends it. */
    private static void submit(Activity answer, String content) {
        ((TextView) answer.findViewById(R.id.warlords_et)).setText(content);
        shadowOf(answer).setCurrentFocus(answer.findViewById(R.id.warlords_et));
        click(answer.findViewById(R.id.btn_submit));
    }

    private Tasks.Answer answerOf(Store.Member member, String qid) {
        for (Tasks.Answer answer : tasks.answers) {
            // The first match wins; null means the server stored no answer by that member for that
            // task.
            if (answer.member == member && answer.qid.equals(qid)) {
                return answer;
            }
        }
        return null;
    }

    private Tasks.Answer othersAnswer(String qid, String option, String content, String... imgs) {
        // Each call makes a new account whose phone suffix and nickname number come from the count
        // of stored answers: with none stored the suffix is 1000 and the nickname ends in 0.
        Store.Member other = account("1390000" + (tasks.answers.size() + 1000), "secret", "同学" + tasks.answers.size());
        return tasks.answer(qid, other, option, content, List.of(imgs));
    }

    /** Another member's answer to task 101 with one comment of its author. */
    private Tasks.Answer commentedAnswer() {
        Tasks.Answer poster = othersAnswer("101", "1", "蓝色海报");
        tasks.comment(poster, poster.member, "欢迎指点", null);
        return poster;
    }

    /** A screen of one answer, opened as an answer row opens it. */
    private static Activity answerPage(Class<? extends Activity> screen, Tasks.Answer answer, int type) {
        // Only qlid and type are passed; the caller picks the type for each screen.
        return open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("qlid", answer.qlid).putExtra("type", type));
    }

    @Test
    public void taskScreensShowTheTaskItsTypePointsAndAnswers() {
        // One answer on each side of task 102 makes the numbers known: 2 joined, and 1 on the side
        // counted by agree_count.
        othersAnswer("102", "1", "会，趁年轻试错");
        othersAnswer("102", "2", "不会，先打基础");
        // the server is slow (the test holds its tasks): the user leaves a first task screen before its answer
        synchronized (tasks) {
            WarlordsTestActivity.bossId = "2";
            leave(Robolectric.buildActivity(WarlordsTestActivity.class).setup());
        }
        Activity debate = taskScreen("2");
        assertEquals("大学生应该在校期间创业吗", text(debate, R.id.question_title));
        assertEquals("辩论", text(debate, R.id.question_type));
        assertEquals("30点", text(debate, R.id.question_score));
        assertEquals(View.GONE, debate.findViewById(R.id.btn_answer).getVisibility());
        assertEquals("2", text(debate, R.id.item_warlords_join_count));
        assertEquals("1", text(debate, R.id.agree_count));
        // The first side is listed first; checking rb_oppose reloads the list with side 2 only.
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).equals(List.of("会，趁年轻试错")));
        ((CompoundButton) debate.findViewById(R.id.rb_oppose)).setChecked(true);
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).equals(List.of("不会，先打基础")));

        // Acceptance and answer are set directly in the server, so the screen for boss 1 shows
        // task 101 with my own answer.
        tasks.acceptedBy("101").add(me.id);
        tasks.answer("101", me, "1", "我的海报", List.of());
        Activity mine = myTaskScreen("1");
        assertEquals("实战", text(mine, R.id.question_type));
        assertEquals("20点", text(mine, R.id.question_score));
        waitFor(() -> rows(answers(mine), R.id.item_warlords_msg).equals(List.of("我的海报")));

        // the session has ended meanwhile: the task screen gets no task and closes its loading view
        server.store.logOut(SPreference.readLoginInfo("login_info").getAccessToken());
        open(new Intent(RuntimeEnvironment.getApplication(), WarlordsTestActivity.class));
        // The latest dialog is the loading one; its closing, not a toast, ends the test.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachDebateSideIsPagedFromItsFirstPage() {
        // Eleven answers per side: a first page of 10, then one more on pull-up.
        for (int i = 1; i <= 11; i++) {
            othersAnswer("102", "1", "会" + i);
            othersAnswer("102", "2", "不会" + i);
        }
        WarlordsTestActivity.bossId = "2";
        ActivityController<WarlordsTestActivity> screen = Robolectric.buildActivity(WarlordsTestActivity.class).setup();
        Activity debate = screen.get();
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).size() == 10);
        pullUp(debate.findViewById(R.id.refresh_scrollview));
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).size() == 11);

        ((CompoundButton) debate.findViewById(R.id.rb_oppose)).setChecked(true);
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).size() == 10);
        // Newest first: side 2 opens with its eleventh answer, and after the pull its last row is
        // its first answer.
        assertEquals("不会11", rows(answers(debate), R.id.item_warlords_msg).get(0));
        pullUp(debate.findViewById(R.id.refresh_scrollview));
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).size() == 11);
        assertEquals("不会1", rows(answers(debate), R.id.item_warlords_msg).get(10));
        // a last pull finds no more, and the user leaves before it ends
        pullUp(debate.findViewById(R.id.refresh_scrollview));
        leave(screen);
    }

    @Test
    public void answeredTaskScreensShowASwitchedSideFromItsFirstPage() {
        // Eleven answers on side 2 and only mine on side 1, the side the screens show first.
        for (int i = 1; i <= 11; i++) {
            othersAnswer("102", "2", "不会" + i);
        }
        tasks.answer("102", me, "1", "会", List.of());
        // TakeTaskFragment reads its boss from this static, so it is set before WarlordsActivity
        // is built with position 1.
        TakeTaskFragment.bossId = "2";
        Activity wall = Robolectric.buildActivity(WarlordsActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // The same steps run on the screen from my tasks and on WarlordsActivity's fragment: a
        // side switch must give side 2's newest ten, and a pull its eleventh.
        for (Activity screen : List.of(myTaskScreen("2"), wall)) {
            waitFor(() -> rows(answers(screen), R.id.item_warlords_msg).equals(List.of("会")));
            ((CompoundButton) screen.findViewById(R.id.rb_oppose)).setChecked(true);
            waitFor(() -> rows(answers(screen), R.id.item_warlords_msg).size() == 10);
            assertEquals("不会11", rows(answers(screen), R.id.item_warlords_msg).get(0));
            pullUp(screen.findViewById(R.id.refresh_scrollview));
            waitFor(() -> rows(answers(screen), R.id.item_warlords_msg).size() == 11);
        }
    }

    @Test
    public void aJoinedBosssTaskIsAcceptedFromMyTasksAndAnsweredForItsPoints() {
        // Opening this task first means a screen showing the last task seen would show 30 points
        // instead of task 101's.
        taskScreen("2"); // 30点, the last task seen
        // Following boss 1 puts its task 101 into my tasks, not yet accepted.
        server.store.followersOf("1").add(me.id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.radio_my);
        click(home, R.id.relative_task);
        Activity myTasks = openStarted();
        ListView list = ((PullToRefreshListView) myTasks.findViewById(R.id.my_task_refresh_listview)).getRefreshableView();
        waitFor(() -> rows(list, R.id.item_task_going).equals(List.of("未接招")));
        clickRow(list, 1, R.id.main_item); // under the list's refresh header
        Activity screen = openStarted();
        waitFor(() -> !text(screen, R.id.item_warlords_join_count).isEmpty());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_answer).getVisibility());

        // Before accepting, the answer button is hidden; after, it shows and the server lists me
        // as having accepted.
        click(screen.findViewById(R.id.btn_jiezhao));
        waitForToast("接招成功");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_answer).getVisibility());
        assertTrue(tasks.acceptedBy("101").contains(me.id));

        click(screen.findViewById(R.id.btn_answer));
        ActivityController<AnswerActionActivity> answer = answerScreen(AnswerActionActivity.class);
        assertEquals("20点", text(answer.get(), R.id.item_warlords_tag));
        // Photo 0 is picked, so the answer goes out with an upload.
        pickPhotos(answer, 0);
        submit(answer.get(), "学习助手的海报");
        waitForToast("提交成功");
        assertEquals("学习助手的海报", answerOf(me, "101").content);
    }

    @Test
    public void acceptingATaskAlreadyAcceptedElsewhereShowsTheBossIsAway() {
        // The screen loads while the task is unaccepted, and the acceptance is added afterwards
        // behind its back, so the click reaches the server with the task already accepted.
        Activity screen = myTaskScreen("1");
        tasks.acceptedBy("101").add(me.id);

        click(screen.findViewById(R.id.btn_jiezhao));

        // Waits past the loading dialog for the next dialog. Its context must wrap the screen
        // itself, and its message is the first child of its content.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof NetWorkProgessDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(screen, ((ContextWrapper) dialog.getContext()).getBaseContext());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals("师父云游去,\n    晚点再来吧。", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void ordinaryTaskIsAnsweredWithTextAndUploadedPhotos() throws Exception {
        tasks.acceptedBy("101").add(me.id);
        click(taskScreen("1").findViewById(R.id.btn_answer));
        ActivityController<AnswerActionActivity> answer = answerScreen(AnswerActionActivity.class);
        // Photos 0 and 2 are picked, so grid position 1 is the second pick, photo 2, whose path
        // the big view must receive.
        pickPhotos(answer, 0, 2);

        ((AdapterView<?>) answer.get().findViewById(R.id.warlords_gv)).performItemClick(null, 1, 1);
        clickPopup(R.id.popu_reply);
        Intent big = nextStarted();
        assertEquals(AnswerPhotoShowActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(photos.get(2), big.getStringExtra("image_file_path"));

        submit(answer.get(), "海报用了学习助手的蓝色");
        waitForToast("提交成功");

        Tasks.Answer stored = answerOf(me, "101");
        assertEquals("海报用了学习助手的蓝色", stored.content);
        // Compared as sets of byte strings because the upload order is not checked. i * 2 picks
        // photos 0 and 2, and each stored URL's last path segment is the key into the server's
        // files.
        Set<String> picked = new HashSet<>();
        Set<String> uploaded = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            picked.add(Arrays.toString(Files.readAllBytes(Paths.get(photos.get(i * 2)))));
            String url = stored.imgs.get(i);
            uploaded.add(Arrays.toString(server.store.files.get(url.substring(url.lastIndexOf('/') + 1))));
        }
        assertEquals(2, stored.imgs.size());
        assertEquals(picked, uploaded);
        // After the submit the answer screen starts the task screen, which lists the new answer.
        Activity task = openStarted();
        waitFor(() -> rows(answers(task), R.id.item_warlords_msg).equals(List.of("海报用了学习助手的蓝色")));
    }

    @Test
    public void debateTaskIsAnsweredWithASideAndText() {
        tasks.acceptedBy("102").add(me.id);
        Activity debate = taskScreen("2");
        // no side has an answer yet: the two bars share the width evenly
        runFrames(debate, 100);
        View bars = (View) debate.findViewById(R.id.agree).getParent();
        // Integer halves of the parent's width: a 721-pixel parent gives 360 each.
        assertEquals(bars.getWidth() / 2, debate.findViewById(R.id.agree).getWidth());
        assertEquals(bars.getWidth() / 2, debate.findViewById(R.id.oppose).getWidth());
        click(debate.findViewById(R.id.btn_answer));
        Activity answer = answerScreen(AnswerAnalysisActivity.class).get();
        // The second button carries side 2's label; checking it makes the stored option 2.
        assertEquals("不会", text(answer, R.id.button_two));

        ((CompoundButton) answer.findViewById(R.id.button_two)).setChecked(true);
        submit(answer, "先把专业学好");
        waitForToast("提交成功");

        assertEquals("2", answerOf(me, "102").option);
        assertEquals("先把专业学好", answerOf(me, "102").content);
        Activity task = openStarted();
        // the side switch listens once the task has loaded
        waitFor(() -> !text(task, R.id.item_warlords_join_count).isEmpty());
        ((CompoundButton) task.findViewById(R.id.rb_oppose)).setChecked(true);
        waitFor(() -> rows(answers(task), R.id.item_warlords_msg).equals(List.of("先把专业学好")));
    }

    @Test
    public void qaTaskIsAnsweredFromMyTasksWithTextAndOnePhoto() {
        // Task 103 belongs to boss 3 and is answered with one photo, the second one registered.
        tasks.acceptedBy("103").add(me.id);
        click(myTaskScreen("3").findViewById(R.id.btn_answer));
        ActivityController<AnswerCreateActivity> answer = answerScreen(AnswerCreateActivity.class);
        pickPhotos(answer, 1);

        submit(answer.get(), "简洁、好记、有寓意");
        waitForToast("提交成功");

        assertEquals(1, answerOf(me, "103").imgs.size());
        Activity task = openStarted();
        waitFor(() -> rows(answers(task), R.id.item_warlords_msg).equals(List.of("简洁、好记、有寓意")));
        assertEquals("一个好的品牌标志需要具备什么", text(task, R.id.question_title));
    }

    @Test
    public void answeringIsRefusedWithoutTextWithoutAcceptingAndASecondTime() {
        AnswerAnalysisActivity.qid = "102";
        Activity answer = Robolectric.buildActivity(AnswerAnalysisActivity.class).setup().get();
        // Blank text is refused on the click itself, before any request, so the toast is read
        // without waiting.
        submit(answer, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Not accepted yet: the server refuses, and nothing is stored.
        submit(answer, "还没接招");
        waitForToast("提交失败");
        assertNull(answerOf(me, "102"));

        tasks.acceptedBy("102").add(me.id);
        submit(answer, "接招以后");
        waitForToast("提交成功");
        // A second screen for the same task is refused, and the first answer's content stays.
        submit(Robolectric.buildActivity(AnswerAnalysisActivity.class).setup().get(), "再答一次");
        waitForToast("提交失败");
        assertEquals("接招以后", answerOf(me, "102").content);
    }

    @Test
    public void savedDraftsComeBackWithTextPhotosAndSide() {
        AnswerActionActivity.qid = "101";
        ActivityController<AnswerActionActivity> action = Robolectric.buildActivity(AnswerActionActivity.class).setup();
        // The picked photo's path must come back in the static imagePathList of a new screen.
        pickPhotos(action, 1);
        ((TextView) action.get().findViewById(R.id.warlords_et)).setText("草稿: \"蓝色\"\n配色");
        // Saving shows its toast at once and finishes the screen. The text, with quotes and a
        // newline, must come back unchanged in a new screen.
        click(action.get().findViewById(R.id.btn_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(action.get().isFinishing());

        Activity again = Robolectric.buildActivity(AnswerActionActivity.class).setup().get();
        assertEquals("草稿: \"蓝色\"\n配色", text(again, R.id.warlords_et));
        assertEquals(List.of(photos.get(1)), AnswerActionActivity.imagePathList);

        AnswerAnalysisActivity.qid = "102";
        Activity debate = Robolectric.buildActivity(AnswerAnalysisActivity.class).setup().get();
        ((CompoundButton) debate.findViewById(R.id.button_two)).setChecked(true);
        ((TextView) debate.findViewById(R.id.warlords_et)).setText("反方\\\"草稿\"");
        // The debate draft also keeps its checked side, and its text with backslashes and quotes.
        click(debate.findViewById(R.id.btn_save));
        Activity debateAgain = Robolectric.buildActivity(AnswerAnalysisActivity.class).setup().get();
        assertTrue(((CompoundButton) debateAgain.findViewById(R.id.button_two)).isChecked());
        assertEquals("反方\\\"草稿\"", text(debateAgain, R.id.warlords_et));

        AnswerCreateActivity.qid = "103";
        Activity qa = Robolectric.buildActivity(AnswerCreateActivity.class).setup().get();
        ((TextView) qa.findViewById(R.id.warlords_et)).setText("好记\n\"有寓意\"");
        click(qa.findViewById(R.id.btn_save));
        assertEquals("好记\n\"有寓意\"", text(Robolectric.buildActivity(AnswerCreateActivity.class).setup().get(), R.id.warlords_et));
    }

    @Test
    public void answerDetailsShowTheAnswerImagesSideVotesAndComments() {
        // Two image URLs from the server, my vote and my comment: the detail must show two images,
        // one vote and one comment.
        Tasks.Answer poster = othersAnswer("101", "1", "蓝色海报", server.fileUrl("a.jpg"), server.fileUrl("b.jpg"));
        poster.voters.add(me.id);
        tasks.comment(poster, me, "配色好看", null);
        othersAnswer("102", "2", "不会，太早了");

        tasks.acceptedBy("101").add(me.id);
        tasks.answer("101", me, "1", "我的海报", List.of());
        Activity mine = myTaskScreen("1");
        // My own answer and the poster's are listed; row 1 is the poster's, and its detail opens.
        waitFor(() -> rows(answers(mine), R.id.item_warlords_msg).size() == 2);
        clickRow(answers(mine), 1, R.id.main_item);
        Activity action = openStarted();
        waitFor(() -> text(action, R.id.question_content).equals("蓝色海报"));
        assertEquals(2, ((AdapterView<?>) action.findViewById(R.id.ims_grid)).getAdapter().getCount());
        assertEquals("1人给了高见", text(action, R.id.person_num));
        assertEquals("1个评论", text(action, R.id.commentCount));
        waitFor(() -> rows(comments(action), R.id.comment_show_msg).equals(List.of("配色好看")));

        Activity debate = taskScreen("2");
        ((CompoundButton) debate.findViewById(R.id.rb_oppose)).setChecked(true);
        waitFor(() -> rows(answers(debate), R.id.item_warlords_msg).size() == 1);
        // The opposing side holds only the other member's answer, so row 0 opens its analysis
        // detail.
        clickRow(answers(debate), 0, R.id.main_item);
        Activity analysis = openStarted();
        waitFor(() -> text(analysis, R.id.question_option).equals("不会"));
        assertEquals("不会，太早了", text(analysis, R.id.question_content));
        // the comments come in a reply of their own
        waitFor(() -> analysis.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void givingAnAnswer高见CountsOnceAndASecondIsRefused() {
        Tasks.Answer poster = othersAnswer("101", "1", "蓝色海报");
        Activity task = taskScreen("1");
        // The count on the only answer starts at 0.
        waitFor(() -> rows(answers(task), R.id.item_warlords_prise).equals(List.of("0")));

        clickRow(answers(task), 0, R.id.item_warlords_prise);

        waitFor(() -> rows(answers(task), R.id.item_warlords_prise).equals(List.of("1")));
        // The server records exactly one voter, me.
        assertEquals(List.of(me.id), new ArrayList<>(poster.voters));
        clickRow(answers(task), 0, R.id.main_item);
        Activity detail = openStarted();
        waitFor(() -> text(detail, R.id.person_num).equals("1人给了高见"));
        // and the comments' reply, whose code would otherwise be read for the 高见's
        waitFor(() -> detail.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.task_vote_count));
        // The second vote is refused with a toast whose text ends in a space.
        waitForToast("已经点过高见了 ");
        assertEquals(1, poster.voters.size());
    }

    @Test
    public void aCommentAndAReplyAreStoredAndListed() {
        Tasks.Answer poster = commentedAnswer();
        Tasks.Comment first = poster.comments.get(0);
        Activity detail = answerPage(QuestionActionDetailActivity.class, poster, 1);
        // The author's own comment is listed first.
        waitFor(() -> rows(comments(detail), R.id.comment_show_msg).size() == 1);
        ((TextView) detail.findViewById(R.id.warlords_et)).setText("配色好看");
        click(detail.findViewById(R.id.warlords_send));
        waitForToast("提交成功");
        waitFor(() -> rows(comments(detail), R.id.comment_show_msg).equals(List.of("欢迎指点", "配色好看")));
        // On this screen position 0 is the first comment; liking it gives counts 1 and 0.
        comments(detail).performItemClick(null, 0, 0);
        clickPopup(R.id.popu_prise);
        waitForToast("点赞成功");
        assertEquals(List.of("1", "0"), rows(comments(detail), R.id.comment_show_prise));

        Activity show = answerPage(CommentShowActivity.class, poster, 2);
        waitFor(() -> rows(comments(show), R.id.comment_show_msg).size() == 2);
        // Positions here are one higher than on the detail screen: position 1 is the first
        // comment, as the stored replyTo confirms.
        comments(show).performItemClick(null, 1, 0);
        clickPopup(R.id.popu_reply);
        Activity input = openStarted();
        ((TextView) input.findViewById(R.id.warlords_et)).setText("谢谢");
        // The input screen sends with its right-hand title button. The reply is stored third and
        // points at the first comment, and the screen started after it lists all three.
        click(input.findViewById(R.id.tv_right));
        waitForToast("提交成功");

        assertEquals(first.qlcid, poster.comments.get(2).replyTo);
        assertEquals(me, poster.comments.get(2).member);
        Activity back = openStarted();
        waitFor(() -> rows(comments(back), R.id.comment_show_msg).equals(List.of("欢迎指点", "配色好看", "谢谢")));
    }

    @Test
    public void blankCommentsAreRefusedAndACommentIsLikedOnce() {
        Tasks.Answer poster = commentedAnswer();
        Tasks.Comment comment = poster.comments.get(0);
        Activity show = answerPage(CommentShowActivity.class, poster, 2);
        waitFor(() -> rows(comments(show), R.id.comment_show_prise).equals(List.of("0")));

        // Position 1 is the only comment here.
        comments(show).performItemClick(null, 1, 0);
        clickPopup(R.id.popu_prise);
        waitForToast("点赞成功");
        assertEquals(List.of("1"), rows(comments(show), R.id.comment_show_prise));
        comments(show).performItemClick(null, 1, 0);
        clickPopup(R.id.popu_prise);
        // Liked twice, counted once: the server refuses the second like and keeps one voter.
        waitForToast("已经赞过了 ");
        assertEquals(List.of(me.id), new ArrayList<>(comment.voters));

        // A blank comment is refused on the click, so the toast is read without waiting, and the
        // server still holds one comment.
        click(show.findViewById(R.id.tv_right));
        Activity input = openStarted();
        ((TextView) input.findViewById(R.id.warlords_et)).setText(" ");
        click(input.findViewById(R.id.tv_right));
        assertEquals("请说点什么吧...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, poster.comments.size());
    }

    @Test
    public void reportsOfAnAnswerAndOfACommentReachTheServer() {
        Tasks.Answer poster = commentedAnswer();
        Activity detail = answerPage(QuestionActionDetailActivity.class, poster, 1);
        // The answer is reported from the more menu. The comment reports below are not followed by
        // a wait on a toast, so the server's report count is waited on instead.
        click(detail.findViewById(R.id.iv_left_more));
        clickPopup(R.id.report);
        waitForToast("举报成功");

        Activity show = answerPage(CommentShowActivity.class, poster, 2);
        waitFor(() -> rows(comments(show), R.id.comment_show_msg).size() == 1);
        comments(show).performItemClick(null, 1, 0);
        clickPopup(R.id.popu_report);
        waitFor(() -> server.store.reports.size() == 2);
        Activity analysis = answerPage(QuestionAnalysisDetailActivity.class, poster, 0);
        waitFor(() -> rows(comments(analysis), R.id.comment_show_msg).size() == 1);
        comments(analysis).performItemClick(null, 0, 0);
        clickPopup(R.id.popu_report);
        waitFor(() -> server.store.reports.size() == 3);

        // Both kinds carry type 1 and differ only in rid: the answer's qlid or the comment's
        // qlcid. The comment is reported from two screens, so it appears twice, in that order.
        Map<String, String> report = Map.of("type", "1", "rid", poster.qlid, "memberId", me.id);
        Map<String, String> ofComment = Map.of("type", "1", "rid", poster.comments.get(0).qlcid, "memberId", me.id);
        assertEquals(List.of(report, ofComment, ofComment), server.store.reports);
    }

    @Test
    public void furtherCommentPagesComeOnPullUpAndACommentListsTheFirstPageAgain() {
        Tasks.Answer poster = othersAnswer("101", "1", "蓝色海报");
        List<String> firstPage = new ArrayList<>();
        // Twelve comments by the author; the first ten, in stored order, form the first page.
        for (int i = 0; i < 12; i++) {
            tasks.comment(poster, poster.member, "评论" + i, null);
            if (i < 10) {
                firstPage.add("评论" + i);
            }
        }
        Activity show = answerPage(CommentShowActivity.class, poster, 2);
        waitFor(() -> rows(comments(show), R.id.comment_show_msg).equals(firstPage));
        // Pull-up brings the remaining two.
        pullUp(show.findViewById(R.id.comment_refresh_listview));
        waitFor(() -> rows(comments(show), R.id.comment_show_msg).size() == 12);
        for (Class<? extends Activity> type : List.of(QuestionActionDetailActivity.class, QuestionAnalysisDetailActivity.class)) {
            Activity detail = answerPage(type, poster, 0);
            waitFor(() -> rows(comments(detail), R.id.comment_show_msg).equals(firstPage));
            pullUp(detail.findViewById(R.id.refresh_scrollview));
            waitFor(() -> rows(comments(detail), R.id.comment_show_msg).size() == poster.comments.size());
            ((TextView) detail.findViewById(R.id.warlords_et)).setText("第" + poster.comments.size() + "条");
            // The number in the text is the count before sending: 12 on the first screen, 13 on
            // the second.
            click(detail, R.id.warlords_send);
            waitForToast("提交成功");
            // After a send the list shows the first page again, not every comment.
            waitFor(() -> rows(comments(detail), R.id.comment_show_msg).equals(firstPage));
        }
    }

    @Test
    public void answersAndSubmittedAnswersAreSharedThroughWeChat() {
        Tasks.Answer poster = othersAnswer("101", "1", "蓝色海报");
        Activity detail = answerPage(QuestionActionDetailActivity.class, poster, 1);
        click(detail.findViewById(R.id.iv_left_more));
        // Sharing the answer from the detail's more menu records one request.
        clickPopup(R.id.friend);

        tasks.acceptedBy("102").add(me.id);
        AnswerAnalysisActivity.qid = "102";
        Activity answer = Robolectric.buildActivity(AnswerAnalysisActivity.class).setup().get();
        ((CompoundButton) answer.findViewById(R.id.warlords_checkbox)).setChecked(true);
        // With warlords_checkbox checked, a popup follows the success, and its item shares the new
        // answer as the second request.
        submit(answer, "先把专业学好");
        waitForToast("提交成功");
        clickPopup(R.id.popu_reply);

        List<String> shared = new ArrayList<>();
        // Each recorded request gives its scene and page URL; the two differ in scene and host,
        // and each URL ends with the shared answer's qlid.
        for (Object sent : WXAPIFactory.SENT) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent;
            shared.add(req.scene + " " + ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        assertEquals(List.of("0 http://api.app.example/c/creativity.php?qlid=" + poster.qlid,
                "1 http://api20.service.example/c/creativity.php?qlid=" + answerOf(me, "102").qlid), shared);
    }

    @Test
    public void aFailedSubmitOrUploadClosesTheLoadingAndSaysSo() {
        AnswerCreateActivity.qid = "103"; // not accepted
        ActivityController<AnswerCreateActivity> qa = Robolectric.buildActivity(AnswerCreateActivity.class).setup();
        // The photo is picked before the submit; the submit then fails because task 103 is not
        // accepted, and the loading dialog must be closed.
        pickPhotos(qa, 0);
        submit(qa.get(), "简洁");
        waitForToast("提交失败");
        assertFalse(loading());

        tasks.acceptedBy("101").add(me.id);
        AnswerActionActivity.qid = "101";
        ActivityController<AnswerActionActivity> action = Robolectric.buildActivity(AnswerActionActivity.class).setup();
        pickPhotos(action, 0);
        server.store.logOut(SPreference.readLoginInfo("login_info").getAccessToken()); // the session ended
        submit(action.get(), "海报");
        // With the session ended the upload itself fails, and the loading dialog must close.
        waitForToast("上传图片失败");
        assertFalse(loading());
        // With the server stopped the upload fails again the same way, and no answer is ever
        // stored.
        server.stop();
        submit(action.get(), "海报");
        waitForToast("上传图片失败");
        assertFalse(loading());
        assertNull(answerOf(me, "101"));
    }
}
