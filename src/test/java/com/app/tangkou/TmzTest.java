/*
 * Drives the app's screens under Robolectric against an in-process stub server and checks both
 * what the screens show and what the server recorded. Before each test a member is created and
 * logged in, and each scenario works through the boss wall and its entries, an entry's detail
 * screen, the system message list, feedback and photo picking. Server state is arranged directly
 * through server.store, server.tmz and server.messages, and the screens are then driven by clicks,
 * pulls and activity results. The wall's fragments read static fields, so those fields are set
 * before any wall activity is built.
 */
package com.app.tangkou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.app.tangkou.activity.ChooseHeaderImgActivity;
import com.app.tangkou.activity.HomeActivity;
import com.app.tangkou.activity.PhotoShowActivity;
import com.app.tangkou.activity.PhotoTestActivity;
import com.app.tangkou.activity.PhotoWallActivity;
import com.app.tangkou.activity.SystemMessageActivity;
import com.app.tangkou.activity.TweetActivity;
import com.app.tangkou.activity.WarlordsActivity;
import com.app.tangkou.activity.WarlordsDetailActivity;
import com.app.tangkou.constant.Constants;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.fragment.WarlordsFragment;
import com.app.tangkou.sharepreference.SPreference;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.Store;
import stub.server.TmzApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TmzTest extends ServerTest {
    /**
     * The member logged in before every test; assertions compare entry authors, voters and
     * commenters against this same object.
     */
    private Store.Member me;

    @Before
    public void logInAMember() {
        // Every test starts from this member's login, so the screens' requests carry its access
        // token unless a test ends or replaces the session.
        me = account("13800000070", "secret", "少侠");
        logIn(server.store.logIn(me));
        // process-wide state of the wall that a fresh start of the app has empty
        WarlordsFragment.isDoTmz = 0;
    }

    @Test
    public void wallShowsTheBossEntriesTakesOneWithAPickedImageAndCountsALike() throws Exception {
        // The other member's entry is on the server before the wall opens, so the wall's first
        // load already has exactly one row.
        Store.Member other = account("13800000071", "secret", "老王");
        TmzApi.Entry hers = server.tmz.submit(other, "11", "我会写代码", photoUrl());
        WarlordsActivity wall = openWall("1");
        AdapterView<?> firstGrid = wall.findViewById(R.id.warlords_refresh_gridview);
        waitFor(() -> firstGrid.getAdapter().getCount() == 1);
        // Boss header fields live in the activity's layout, while an entry's message is read from
        // a row built by the grid's adapter.
        assertEquals("陈默", text(wall, R.id.item_warlords_name));
        assertEquals("说说你为什么想进我的堂口", text(wall, R.id.item_warlords_photo));
        assertEquals("我会写代码", text(row(firstGrid, 0), R.id.item_warlords_msg));
        ((RadioButton) wall.findViewById(R.id.button_two)).performClick();
        // Before the member has an entry, tapping the second tab leaves the first one checked; the
        // same tap at the end of this test, after the member's entry exists, swaps in
        // TakeTaskFragment.
        assertTrue(((RadioButton) wall.findViewById(R.id.button_one)).isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after the tab click and idle loop, so the waits below read the grid now
        // on screen rather than firstGrid.
        AdapterView<?> grid = wall.findViewById(R.id.warlords_refresh_gridview);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        click(wall, R.id.starflex_take_task);
        pickImage(wall);
        ((EditText) wall.findViewById(R.id.warlords_et)).setText("我想学做产品");
        click(wall, R.id.warlords_send);
        // Count goes from 1 to 2 and the new entry is row 0, so the wall lists newest first and
        // the other member's entry moves to row 1.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("提交投名状成功", toast());
        assertEquals("我想学做产品", text(row(grid, 0), R.id.item_warlords_msg));
        // The server appends entries, so index 0 is the other member's and index 1 is the one just
        // sent.
        TmzApi.Entry mine = server.tmz.entries.get(1);
        assertEquals(me, mine.member);
        assertEquals("我想学做产品", mine.content);
        // The stored file's key is the last path segment of imgUrl, and its bytes must equal the
        // crop that pickImage handed back, as saved under SELECT_PHOTO_PATH with the name "head".
        String uploaded = mine.imgUrl.substring(mine.imgUrl.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(Paths.get(Constants.SELECT_PHOTO_PATH + "head")), server.store.files.get(uploaded));

        // Row 1 is the other member's entry after the send; its like count text changes from
        // nothing to "1", and the server records the member as the only voter.
        row(grid, 1).findViewById(R.id.item_warlords_prise).performClick();
        waitFor(() -> "1".equals(text(row(grid, 1), R.id.item_warlords_prise)));
        assertEquals("点赞成功", toast());
        assertEquals(List.of(me), hers.voters);

        ((RadioButton) wall.findViewById(R.id.button_two)).performClick();
        // After the member has an entry, the second tab replaces the wall's content with
        // TakeTaskFragment.
        waitFor(() -> wall.getSupportFragmentManager().findFragmentById(R.id.warlords_contaner) instanceof TakeTaskFragment);
    }

    @Test
    public void detailShowsTheEntryVotersAndCommentsAndTakesACommentALikeAndAReport() throws Exception {
        Store.Member other = account("13800000071", "secret", "老王");
        TmzApi.Entry entry = server.tmz.submit(other, "11", "我会写代码", photoUrl());
        // One earlier vote and eleven comments: the detail's first page holds 10 comments and a
        // pull loads the 11th, while the header counts all 11.
        server.tmz.vote(other, entry.tlid);
        for (int i = 1; i <= 11; i++) {
            server.tmz.comment(other, entry.tlid, "评论" + i);
        }
        WarlordsActivity wall = openWall("1");
        AdapterView<?> grid = wall.findViewById(R.id.warlords_refresh_gridview);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        row(grid, 0).findViewById(R.id.main_item).performClick();
        // The row click only starts an intent, so the detail activity is built from that recorded
        // intent and run through setup.
        ActivityController<WarlordsDetailActivity> opened = Robolectric.buildActivity(WarlordsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WarlordsDetailActivity detail = opened.get();
        ListView comments = detail.findViewById(R.id.warlords_detail_listview);
        waitFor(() -> comments.getAdapter().getCount() == 10);
        assertEquals("老王", text(detail, R.id.detail_header_name));
        assertEquals("我会写代码", text(detail, R.id.detail_header_msg));
        assertEquals("11个评论", text(detail, R.id.detail_header_comment));
        assertEquals("1", text(detail, R.id.detail_prise));
        // The header shows one visible voter slot per vote: img0 with the single vote, and img1
        // once the member's like makes two.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_header_img0).getVisibility());
        pullUp(detail.findViewById(R.id.refresh_scrollview));
        waitFor(() -> comments.getAdapter().getCount() == 11);

        ((EditText) detail.findViewById(R.id.warlords_et)).setText("写得好");
        click(detail, R.id.warlords_send);
        waitFor(() -> "评论成功".equals(toast()));
        assertEquals("12个评论", text(detail, R.id.detail_header_comment));
        // The new comment is appended after the eleven loaded ones, at adapter position 11,
        // matching index 11 of the server's comment list.
        assertEquals("写得好", text(comments.getAdapter().getView(11, null, comments), R.id.item_warlords_detail_msg));
        assertEquals(me, entry.comments.get(11).member);

        click(detail, R.id.detail_prise);
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals("2", text(detail, R.id.detail_prise));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_header_img1).getVisibility());
        click(detail, R.id.detail_prise);
        // A second like is refused with a toast whose text ends in a space, and the voter list
        // keeps its order, the earlier voter first.
        waitFor(() -> "已经赞过了 ".equals(toast()));
        assertEquals(List.of(other, me), entry.voters);

        click(detail, R.id.detail_report);
        waitFor(() -> "举报成功".equals(toast()));
        // The report sends type "1", the entry's tlid as rid and the member's id, and the server
        // keeps it as the first report.
        assertEquals(Map.of("type", "1", "rid", entry.tlid, "memberId", me.id), server.store.reports.get(0));

        click(detail, R.id.detail_header_img);
        Activity photo = openStarted();
        assertTrue(photo instanceof PhotoShowActivity);
        // The header image opens PhotoShowActivity, which loads its image asynchronously, so the
        // test waits for a drawable.
        waitFor(() -> ((ImageView) photo.findViewById(R.id.photo_show_img)).getDrawable() != null);

        // the session has ended meanwhile: the entry's detail answers no data and closes its loading view
        server.store.logOut(SPreference.readLoginInfo("login_info").getAccessToken());
        // The wall from the start of this test is still alive, so its row can start a second
        // detail screen.
        row(grid, 0).findViewById(R.id.main_item).performClick();
        openStarted();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // a last pull on the first entry's screen finds no more, and the user leaves before it ends
        pullUp(detail.findViewById(R.id.refresh_scrollview));
        // The first detail screen's activity is destroyed while its last pull may still be
        // pending.
        leave(opened);
    }

    @Test
    public void systemMessagesShowTheEmptyViewWithNoneAndTheMembersMessagesPaged() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.menu_item_msg);
        Activity none = openStarted();
        // With no messages for the member, the list shows tv_nodata.
        waitFor(() -> none.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);

        // Eleven messages: the first page holds ten, newest first ("消息11" at row 0), and the 11th
        // arrives on the next page.
        for (int i = 1; i <= 11; i++) {
            server.messages.send(me, "消息" + i);
        }
        click(home, R.id.menu_item_msg);
        SystemMessageActivity screen = (SystemMessageActivity) openStarted();
        PullToRefreshListView refresh = screen.findViewById(R.id.msg_refresh_listview);
        // Counts from the wrapped adapter, so 10 means ten message rows without the header row.
        Adapter rows = messageRows(screen);
        waitFor(() -> rows.getCount() == 10);
        assertEquals("消息11", text(rows.getView(0, null, null), R.id.item_msg_text));
        // the phone is offline for the next page, then back online
        offline(true);
        pullUp(refresh);
        waitFor(() -> "服务器连接失败!".equals(toast()));
        offline(false);
        // The failed offline pull does not skip a page: the next pull goes from 10 to 11 rows and
        // adds the oldest message, "消息1", at position 10.
        pullUp(refresh);
        waitFor(() -> rows.getCount() == 11);
        assertEquals("消息1", text(rows.getView(10, null, null), R.id.item_msg_text));

        // the member's access token has run out since the login
        server.store.accessTokenLifeMillis = -1;
        // With a lifetime of -1 ms, the token issued by this login is already out of date when the
        // message screen uses it.
        logIn(server.store.logIn(me));
        click(home, R.id.menu_item_msg);
        openStarted();
        waitFor(() -> "accessToken 已过期".equals(toast()));
    }

    @Test
    public void feedbackIsKeptByTheServerAndThenShowsAmongTheSystemMessages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.menu_item_youbenshangzou);
        TweetActivity tweet = (TweetActivity) openStarted();
        ((EditText) tweet.findViewById(R.id.et_commmessage)).setText("   ");
        // Whitespace-only text is refused at once with a toast, with no wait, and nothing reaches
        // the server.
        click(tweet, R.id.tv_commit);
        assertEquals("请填写要吐槽的内容", toast());

        ((EditText) tweet.findViewById(R.id.et_commmessage)).setText("首页加载太慢");
        click(tweet, R.id.tv_commit);
        // A successful send finishes the feedback screen, and the server keeps exactly one
        // feedback map with the member's id and the text.
        waitFor(tweet::isFinishing);
        assertEquals("吐槽成功", toast());
        assertEquals(List.of(Map.of("memberId", me.id, "content", "首页加载太慢")), server.messages.feedback);

        click(home, R.id.menu_item_msg);
        Activity messages = openStarted();
        Adapter rows = messageRows(messages);
        waitFor(() -> rows.getCount() == 1);
        // Checked with contains because the message row's text holds the feedback among other
        // text.
        assertTrue(text(rows.getView(0, null, null), R.id.item_msg_text).contains("首页加载太慢"));
    }

    @Test
    public void photoTestScreenPicksPhotosShowsOneAndChoosesAHeader() throws Exception {
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each path goes to the front, so the list ends as [p2, p1, p0], the reverse of
            // creation order.
            photos.add(0, photo("p" + i + ".png").getPath());
        }
        photosOnThePhone(photos);
        ActivityController<PhotoTestActivity> controller = Robolectric.buildActivity(PhotoTestActivity.class).setup();
        PhotoTestActivity test = controller.get();
        AdapterView<?> picked = test.findViewById(R.id.main_gridView);

        click(test, R.id.main_select_image);
        PhotoWallActivity wall = (PhotoWallActivity) openStarted();
        AdapterView<?> all = wall.findViewById(R.id.photo_wall_grid);
        assertEquals(3, all.getAdapter().getCount());
        // Picks gallery positions 0 and 2, and the done button returns the picks through a new
        // intent to the still-running PhotoTestActivity.
        all.performItemClick(null, 0, 0);
        all.performItemClick(null, 2, 0);
        click(wall, R.id.photo_wall_done);
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Two picks give three rows here, and adding the header later gives four.
        assertEquals(3, picked.getAdapter().getCount());
        ImageView first = row(picked, 0).findViewById(R.id.gv_item_img);
        waitFor(() -> first.getDrawable() != null);

        picked.performItemClick(null, 1, 0);
        Activity show = openStarted();
        // Picked row 1 is the second pick, gallery position 2, which is photos.get(2) because the
        // list was reversed.
        assertEquals(photos.get(2), show.getIntent().getStringExtra("image_file_path"));
        waitFor(() -> ((ImageView) show.findViewById(R.id.photo_show_img)).getDrawable() != null);

        click(test, R.id.main_select_header);
        Activity choose = openStarted();
        assertTrue(choose instanceof ChooseHeaderImgActivity);
        AdapterView<?> chooseGrid = choose.findViewById(R.id.photo_wall_grid);
        chooseGrid.performItemClick(null, 1, 0);
        // The second pick is ignored: the counter stays at 1/1, and the header returned is
        // position 1 (photos.get(1)), not position 2.
        chooseGrid.performItemClick(null, 2, 0);
        assertEquals("完成(1/1)", text(choose, R.id.photo_wall_done));
        click(choose, R.id.photo_wall_done);
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(4, picked.getAdapter().getCount());
        // The header lands in row 2, after the two earlier picks, and the row's image view carries
        // its file path as its tag.
        assertEquals(photos.get(1), row(picked, 2).findViewById(R.id.gv_item_img).getTag());
    }

    @Test
    public void wallRefusesASendWithoutAnImageEvenAfterAnotherWallsPickAndASecondEntry() throws Exception {
        // An image picked on another boss's wall does not carry over: wall "1" refuses the send
        // and the server stays empty.
        pickImage(openWall("2"));
        WarlordsActivity wall = openWall("1");
        waitFor(() -> "陈默".equals(text(wall, R.id.item_warlords_name)));
        click(wall, R.id.starflex_take_task);
        ((EditText) wall.findViewById(R.id.warlords_et)).setText("我想学做产品");
        click(wall, R.id.warlords_send);
        assertEquals("请选择图片", toast());
        assertEquals(0, server.tmz.entries.size());

        // meanwhile the member's entry reached the server from another phone
        server.tmz.submit(me, "11", "先到的", photoUrl());
        // With an entry already on the server, a send with a new image is refused with a toast
        // ending in a space, and the earlier entry is the only one kept.
        pickImage(wall);
        click(wall, R.id.warlords_send);
        waitFor(() -> "已经提交过投名状了 ".equals(toast()));
        assertEquals(1, server.tmz.entries.size());
        assertEquals("先到的", server.tmz.entries.get(0).content);

        // by the next try the session has ended, and the server refuses the picture
        server.store.logOut(SPreference.readLoginInfo("login_info").getAccessToken());
        click(wall, R.id.starflex_take_task);
        // No new image is picked, yet the send reaches the upload, so the wall still holds the
        // image from the previous try; the ended session makes the upload fail, and the loading
        // view is gone afterwards.
        click(wall, R.id.warlords_send);
        waitForToast("上传图片失败");
        assertFalse(loading());
    }

    @Test
    public void wallPagesOnFromItsFirstPageAfterTheMembersEntry() throws Exception {
        String url = photoUrl();
        for (int i = 1; i <= 11; i++) {
            // Distinct accounts per entry, for example i = 1 gives "1390000" + 1001, that is
            // "13900001001"; all entries share one uploaded photo.
            server.tmz.submit(account("1390000" + (1000 + i), "secret", "门徒" + i), "11", "投名状" + i, url);
        }
        ActivityController<WarlordsActivity> controller = wall("1");
        WarlordsActivity wall = controller.get();
        AdapterView<?> grid = wall.findViewById(R.id.warlords_refresh_gridview);
        waitFor(() -> grid.getAdapter().getCount() == 10);
        pullUp(wall.findViewById(R.id.refresh_scrollview));
        waitFor(() -> grid.getAdapter().getCount() == 11);

        click(wall, R.id.starflex_take_task);
        pickImage(wall);
        ((EditText) wall.findViewById(R.id.warlords_et)).setText("我想学做产品");
        click(wall, R.id.warlords_send);
        waitFor(() -> "提交投名状成功".equals(toast()));
        // After the member's entry is sent, the wall reloads from its first page, so the grid
        // drops from 11 rows back to 10.
        waitFor(() -> grid.getAdapter().getCount() == 10);
        pullUp(wall.findViewById(R.id.refresh_scrollview));
        waitFor(() -> grid.getAdapter().getCount() == 12);
        // After the pull there are 12 rows, eleven others plus the member's; the oldest other
        // entry, "投名状1", is last at position 11.
        assertEquals("投名状1", text(row(grid, 11), R.id.item_warlords_msg));
        // a last pull finds no more, and the user leaves before it ends
        pullUp(wall.findViewById(R.id.refresh_scrollview));
        leave(controller);
    }

    @Test
    public void answersThatComeAfterTheUserLeftTheWallOrAnEntryAreLetGoAndTheEntryIsKept() {
        // the server is slow (the test holds its entries): the user leaves the wall before its first answer
        synchronized (server.tmz) {
            // While this thread holds server.tmz, the server's work on the wall's first request
            // blocks, so the wall is destroyed before any answer arrives.
            leave(wall("1"));
        }
        // A new wall still loads normally once the lock is released.
        ActivityController<WarlordsActivity> controller = wall("1");
        WarlordsActivity wall = controller.get();
        waitFor(() -> "陈默".equals(text(wall, R.id.item_warlords_name)));
        click(wall, R.id.starflex_take_task);
        pickImage(wall);
        ((EditText) wall.findViewById(R.id.warlords_et)).setText("我想学做产品");
        // and leaves it again before the server takes the entry
        synchronized (server.tmz) {
            click(wall, R.id.warlords_send);
            // Waits until a thread is blocked with TmzApi on its stack, so the send has reached
            // the server before the wall is left.
            waitFor(() -> Thread.getAllStackTraces().entrySet().stream()
                    .anyMatch(t -> t.getKey().getState() == Thread.State.BLOCKED && Arrays.toString(t.getValue()).contains("TmzApi")));
            leave(controller);
        }
        waitFor(() -> "提交投名状成功".equals(toast()));
        // The entry is stored and its success toast shows even though its wall is gone.
        assertEquals("我想学做产品", server.tmz.entries.get(0).content);

        // and the entry's screen before its answer, which comes before the next wall's
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), WarlordsDetailActivity.class).putExtra("tlid", server.tmz.entries.get(0).tlid);
        synchronized (server.tmz) {
            // The detail screen is built straight from an intent with the entry's tlid and is
            // destroyed while the server is held.
            leave(Robolectric.buildActivity(WarlordsDetailActivity.class, entry).setup());
        }
        WarlordsActivity again = openWall("1");
        waitFor(() -> "陈默".equals(text(again, R.id.item_warlords_name)));
    }

    /** The boss's wall, started as WarlordsDetailActivity.back() starts it. */
    private static WarlordsActivity openWall(String bossId) {
        return wall(bossId).get();
    }

    /**
     * Returns the controller rather than the activity so callers can later destroy the wall
     * through leave.
     */
    private static ActivityController<WarlordsActivity> wall(String bossId) {
        // Both fragments read the boss id from static fields, so they are set before setup builds
        // them; a later call overwrites them for every wall.
        WarlordsFragment.bossId = bossId;
        TakeTaskFragment.bossId = bossId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarlordsActivity.class).putExtra("position", 0);
        return Robolectric.buildActivity(WarlordsActivity.class, intent).setup();
    }

    /** 从相册选取 on the wall: the gallery hands back a photo, the crop screen its 320×320 crop. */
    private static void pickImage(WarlordsActivity wall) {
        click(wall, R.id.warlords_add_img);
        // The popup's popu_report item starts the gallery pick for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popu_report).performClick();
        ShadowActivity screen = shadowOf(wall);
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/1");
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop request must carry the photo URI the gallery returned.
        assertEquals(photo, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF3366CC);
        // The crop comes back as a bitmap in the "data" extra; the first test checks that these
        // bytes are the ones uploaded.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** The address of a photo uploaded to the server. */
    private String photoUrl() throws Exception {
        // Every call stores the same file name, so repeated calls overwrite one stored file and
        // return the same address.
        server.store.files.put("wall.png", Files.readAllBytes(photo("wall.png").toPath()));
        return server.fileUrl("wall.png");
    }

    /** The app's rows of the system message list, under the list's empty header row. */
    private static Adapter messageRows(Activity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.msg_refresh_listview)).getRefreshableView();
        // The cast requires the list to have a header or footer; the wrapped adapter's positions
        // start at the first message.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so its content can be read even
     * when the row is not laid out on screen.
     */
    private static View row(AdapterView<?> grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
