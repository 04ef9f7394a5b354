/*
 * Shows a master's detail page for the boss id passed in the intent and lets the user join or go
 * to tasks. initViews sends a detail request at creation. Its listener fills the text and image
 * views, joins the follower requirements into one line, adds the tags, reveals the scroll view,
 * and stores isFollow and tmz. The bottom button's click then reads those two fields: without a
 * token it opens login; with tmz 0 it only toasts; otherwise it sends a follow request or opens
 * the task screen.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.dina.ui.widget.ItemViewHorizontal;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.fragment.WarlordsFragment;
import com.app.tangkou.network.api.BeFollowerApi;
import com.app.tangkou.network.api.BossDetailApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BeFollowerParams;
import com.app.tangkou.network.params.BossDetailParams;
import com.app.tangkou.network.result.BeFollowerResult;
import com.app.tangkou.network.result.BossDetailResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.widget.CircleImageView;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;

/**
 * 师父详情界面
 */

public class StarflexActivity extends BaseActivity {
    @Bind(R.id.starflex_scrollview)
    ScrollView scrollView;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.tag)
    TextView tag;
    @Bind(R.id.tags)
    ItemViewHorizontal tags;
    @Bind(R.id.doing)
    TextView doing;
    @Bind(R.id.achievement)
    TextView achievement;
    @Bind(R.id.mentu)
    TextView mentu;

    @Bind(R.id.starflex_take_task)
    Button btnBottom;

    @Bind(R.id.header_img)
    CircleImageView headerImg;
    @Bind(R.id.location)
    TextView location;
    @Bind(R.id.tv_right_mentu)
    TextView menTuCount;
    @Bind(R.id.requirement)
    TextView requirement;
    /**
     * tmz comes from the detail response. A value of 0 blocks both joining and tasks with a toast;
     * any other value lets the click proceed.
     */
    int tmz;

    /**
     * 0 means not yet a follower; a successful join sets it to 1. Until the detail response
     * arrives, both isFollow and tmz stay 0, so a logged-in tap only shows the toast.
     */
    int isFollow = 0;

    Response.Listener<BeFollowerResult> resultFollowListener = new Response.Listener<BeFollowerResult>() {
        @Override
        public void onResponse(BeFollowerResult response) {
            Log.i("devlog", "devlog BossDetailResult: " + GsonHelper.writeValue(response));
            // A null response is treated as failure. The header code handler runs with the shared
            // Code.code value, and a failure toast is shown.
            if (response != null) {
                ActivityUtils.toast("申请入堂成功");

                // Stores the boss id in a static field of WarlordsTestActivity before that
                // activity is started, the same way the tasks branch of onClick does.
                WarlordsTestActivity.bossId = getIntent().getStringExtra("boss_id");

                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                WarlordsFragment.imageUrl = "";
                btnBottom.setText("做任务");
                // After a successful join, the button text and isFollow switch to the task state.
                // A later tap with a non-zero tmz then goes straight to the task screen without
                // another follow request.
                isFollow = 1;
                ActivityUtils.startActivityNeedLogin(StarflexActivity.this.getApplication(), WarlordsTestActivity.class, bundle);
            } else {
                Code.handleHeaderCode(Code.code);
                ActivityUtils.toast("申请入堂失败");
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };

    Response.Listener<BossDetailResult> resultListener = new Response.Listener<BossDetailResult>() {
        @Override
        public void onResponse(BossDetailResult response) {
            Log.i("devlog", "devlog BossDetailResult: " + GsonHelper.writeValue(response));
            if (response != null) {
                ImageUtils.displayImage(headerImg, response.getAvatar());

                nickname.setText(response.getTruename());
                tag.setText(response.getTag1());
                doing.setText(response.getDoing());
                achievement.setText(response.getAchievement());
                location.setText(response.getAddress());
                menTuCount.setText("门徒 " + response.getFollowers());
                isFollow = response.getIs_follower();
                tmz = response.getTmz();
                if (isFollow == 0) {
                    btnBottom.setText("申请入堂");
                } else {
                    btnBottom.setText("做任务");
                }


                // Joins the mentu entries with comma-space separators and no trailing one. For
                // entries a, b and c the text is a, b, c. An empty array leaves the text empty.
                String menTuTemp = "";
                for (int i = 0; i < response.getInfo().getMentu().length; i++) {
                    menTuTemp += response.getInfo().getMentu()[i];
                    if (i < response.getInfo().getMentu().length - 1) {
                        menTuTemp += ", ";
                    }
                }
                mentu.setText("门徒要求: ");
                requirement.setText(menTuTemp);
                // All tags are added first, then committed once after the loop.
                for (int i = 0; i < response.getTags().length; i++) {
                    tags.addBasicItem(0, response.getTags()[i], null);

                }
                tags.commit();
                // Only this branch changes the scroll view's visibility. The null-response and
                // error paths leave it as inflated.
                scrollView.setVisibility(View.VISIBLE);
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }

            } else {
                ActivityUtils.toast("获取数据失败");
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };


    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.i("devlog", "devlog  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @OnClick({R.id.iv_left_back, R.id.starflex_take_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.starflex_take_task://接受任务
                // Login info is reread on each tap, so a login done after this screen opened is
                // seen here.
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                if (loginResult.getAccessToken().equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // Worked cases: isFollow 0 with tmz 0 gives the toast. isFollow 0 with tmz 1
                    // sends the follow request. isFollow 1 with tmz 1 opens the task screen at
                    // position 0 directly.
                    if (isFollow == 0) {
                        if (tmz == 0) {
                            ActivityUtils.toast("师父云游去,晚点再来吧");
                        } else {
                            loadingView.showLoading("正在加载...");
                            RequestManager.getInstance().call(new BeFollowerApi(
                                    new BeFollowerParams(getIntent().getStringExtra("boss_id"), loginResult.getAccessToken(), ""), resultFollowListener, errorListener));
                        }

                    } else {
                        if (tmz == 0) {
                            ActivityUtils.toast("师父云游去,晚点再来吧");
                        } else {
                            WarlordsTestActivity.bossId = getIntent().getStringExtra("boss_id");
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 0);
                            ActivityUtils.startActivityNeedLogin(StarflexActivity.this.getApplication(), WarlordsTestActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The button shows the task label until the detail arrives. The detail listener then sets
        // the text from is_follower.
        btnBottom.setText("做任务");
        Log.i("devlog", "devlog roundedImageView: ");
        // The request params carry the boss id from the intent and the stored access token. The
        // token may be empty when the user is not logged in, and the request is sent either way.
        PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
        loadingView.showLoading("正在加载...");
        RequestManager.getInstance().call(new BossDetailApi(
                new BossDetailParams(getIntent().getStringExtra("boss_id"), loginResult.getAccessToken(), ""),
                resultListener, errorListener));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_starflex;
    }
}
