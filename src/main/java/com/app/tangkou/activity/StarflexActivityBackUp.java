/*
 * Shows the detail screen for one boss named by the Intent's boss_id. onCreate sets the title and
 * the button label, then asks BossDetailApi for details with the stored login token, and
 * resultListener fills the header and four item lists. The bottom button either sends a
 * BeFollowerApi join request (btn_type 0 or absent) or opens WarlordsTestActivity at position 0
 * after storing boss_id in its static bossId; a successful join then takes that same path. The
 * extras boss_id, tag and btn_type are read from the Intent again at each use. errorListener
 * serves both requests.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.dina.ui.widget.ItemViewHorizontal;
import br.com.dina.ui.widget.ItemViewVertical;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.network.api.BeFollowerApi;
import com.app.tangkou.network.api.BossDetailApi;
import com.app.tangkou.network.params.BeFollowerParams;
import com.app.tangkou.network.params.BossDetailParams;
import com.app.tangkou.network.result.BeFollowerResult;
import com.app.tangkou.network.result.BossDetailResult;
import com.app.tangkou.network.result.Info;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.ImageUtils;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;

/**
 * Note: star 堂口界面（堂口里面）
 */
public class StarflexActivityBackUp extends BaseBackActivity {

    /**
     * initViews reads these right after super.onCreate, so the base class must have bound them by
     * the end of that call.
     */
    @Bind(R.id.itemview2)
    ItemViewHorizontal itemView2;
    @Bind(R.id.itemview3)
    ItemViewVertical itemView3;
    @Bind(R.id.itemview4)
    ItemViewVertical itemView4;
    @Bind(R.id.itemview5)
    ItemViewVertical itemView5;
    @Bind(R.id.starflex_scrollview)
    ScrollView scrollView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.starflex_item1_iv)
    ImageView roundedImageView;
    @Bind(R.id.starflex_item1_name)
    TextView nickname;
    @Bind(R.id.starflex_item1_tag)
    TextView tag;
    @Bind(R.id.starflex_take_task)
    Button btnBottom;  //申请入堂/堂口
    @Bind(R.id.starflex_item1_followers)
    TextView followers;


    /**
     * Every id bound by this activity's binder must be present in this layout, since each one is
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_starflex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come after super.onCreate because it touches the bound views and
        // loadingView.
        initViews();
    }

    private void initViews() {
        title.setText("堂口");
        // btn_type falls back to 0 when the extra is missing, so a caller that passes nothing gets
        // the join label here and the join request on tap.
        if (getIntent().getIntExtra("btn_type", 0) == 0) {
            btnBottom.setText("申请入堂");
        } else {
            btnBottom.setText("做他的任务");
        }

        Log.i("juner", "juner roundedImageView: ");
        //StarFlex 堂口详细信息
        PhoneLoginResult phoneLoginResult = SPreference.readLoginInfo("login_info");
        loadingView.showLoading("正在加载...");
        // The listeners are fields set by their initializers when the activity is constructed, so
        // they exist before this call; either listener dismisses the loading view shown just
        // above.
        RequestManager.getInstance().call(new BossDetailApi(new BossDetailParams(getIntent().getStringExtra("boss_id"), phoneLoginResult.getAccessToken(), ""), resultListener, errorListener));
    }

    /**
     * Note: 堂口详细信息 网络请求返回 监听
     */
    Response.Listener<BossDetailResult> resultListener = new Response.Listener<BossDetailResult>() {
        @Override
        public void onResponse(BossDetailResult response) {
            Log.i("juner", "juner BossDetailResult: " + GsonHelper.writeValue(response));
            // A null response counts as failure: a toast is shown and the header and lists stay
            // unfilled.
            if (response != null) {
                //异步绘制图片
                ImageUtils.displayImage(roundedImageView, response.getBanner());
                nickname.setText(response.getTruename());
                tag.setText(getIntent().getStringExtra("tag"));
                // For example, a followers value of 12 shows as "门徒 12人".
                followers.setText("门徒 " + response.getFollowers() + "人");
                Info info = response.getInfo();

                // Each Info array fills one item view in order: tianci goes into the horizontal
                // itemView2 with 0 and null as the other arguments, while zhanji, mentu and xueshi
                // go into the three vertical views. commit is called once after each view's items
                // are added, so an empty array still commits an empty view.
                for(int i = 0; i < info.getTianci().length; i ++) {
                    itemView2.addBasicItem(0, info.getTianci()[i], null);
                }
                itemView2.commit();
                for(int i = 0; i < info.getZhanji().length; i ++) {
                    itemView3.addBasicItem(info.getZhanji()[i]);
                }
                itemView3.commit();
                for(int i = 0; i < info.getMentu().length; i ++) {
                    itemView4.addBasicItem(info.getMentu()[i]);
                }
                itemView4.commit();
                for(int i = 0; i < info.getXueshi().length; i ++) {
                    itemView5.addBasicItem(info.getXueshi()[i]);
                }
                itemView5.commit();
                // Dismissal is guarded by isLoading, which is the same check used in every
                // listener of this screen.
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

    /**
     * Note: 网络请求失败 监听
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // This listener is shared with the join request, so a failed join also only logs and
            // hides the loading view, with no toast.
            Log.i("juner", "juner  error.getMessage(): " + error.getMessage());
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    @OnClick({R.id.iv_left_back, R.id.starflex_take_task})
    public void onClick(View v) {
        // Only two ids can reach this method, the back arrow and the bottom button, both wired by
        // the binder.
        switch (v.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.starflex_take_task:
                PhoneLoginResult result = SPreference.readLoginInfo("login_info");
                String accessToken = result.getAccessToken();

                // An empty stored token opens the login screen instead of sending any request.
                if (accessToken.equals("")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else {
                    // This is the same btn_type test as in initViews, so the action always matches
                    // the label set there.
                    if (getIntent().getIntExtra("btn_type", 0) == 0) {
                        //点击申请入堂
                        loadingView.showLoading("正在加载...");
                        RequestManager.getInstance().call(new BeFollowerApi(new BeFollowerParams(getIntent().getStringExtra("boss_id"),
                                accessToken, ""), resultFollowListener, errorListener));
                    } else {
                        //做他的任务
                        WarlordsTestActivity.bossId = (getIntent().getStringExtra("boss_id"));
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        ActivityUtils.startActivityNeedLogin(getApplication(), WarlordsTestActivity.class, bundle);
                    }
                }
        }
    }

    /**
     * Note: 申请堂口 网络请求返回 监听
     */
    Response.Listener<BeFollowerResult> resultFollowListener = new Response.Listener<BeFollowerResult>() {
        @Override
        public void onResponse(BeFollowerResult response) {
            Log.i("juner", "juner BossDetailResult: " + GsonHelper.writeValue(response));
            // A non-null join result is taken as success and continues into the same task screen
            // that the other button type opens, with bossId set the same way.
            if (response != null) {
                ActivityUtils.toast("申请入堂成功");
                WarlordsTestActivity.bossId = (getIntent().getStringExtra("boss_id"));
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
                //点击申请入堂
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                ActivityUtils.startActivityNeedLogin(getApplication(), WarlordsTestActivity.class, bundle);

            } else {
                // A null join result only toasts and hides the loading view; the user stays on
                // this screen.
                ActivityUtils.toast("申请入堂失败");
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };


}
