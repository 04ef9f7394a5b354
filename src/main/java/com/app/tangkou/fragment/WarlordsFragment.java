/*
 * Shows one wall for bossId. initViews requests the header by bossId, then resultListener fills it
 * in, stores tid and asks for page 1 of the submission list. resultTmzListener hands each page to
 * the grid adapter, and pulling up fetches later pages until currentPage reaches totalPage. A user
 * who has not submitted yet can open the edit area and pick a camera or album photo, which is
 * cropped to 320×320 and saved locally. submitTmz uploads that image, then posts the text with the
 * returned image URL, and resultTmzDoListener reloads page 1. All requests share errorListener,
 * and each listener checks isAdded before touching views.
 */
package com.app.tangkou.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.activity.WarlordsDetailActivity;
import com.app.tangkou.adapter.WarlordsAdapter;
import com.app.tangkou.constant.Constants;
import com.app.tangkou.network.api.BossVoteApi;
import com.app.tangkou.network.api.TmzDoApi;
import com.app.tangkou.network.api.TmzListsApi;
import com.app.tangkou.network.api.TmzListsPageApi;
import com.app.tangkou.network.code.Code;
import com.app.tangkou.network.params.BossVoteParams;
import com.app.tangkou.network.params.TmzDoParams;
import com.app.tangkou.network.params.TmzListsPageParams;
import com.app.tangkou.network.params.TmzListsParams;
import com.app.tangkou.network.result.BossVoteResult;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.TmzDoResult;
import com.app.tangkou.network.result.TmzListsPageResult;
import com.app.tangkou.network.result.TmzListsResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.FileUtils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.CustomDialog;
import com.app.tangkou.widget.GridViewForScrollView;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import org.json.JSONObject;

public class WarlordsFragment extends BaseFragment {
    @Bind(R.id.warlords_refresh_gridview)
    GridViewForScrollView pullToRefreshGridView;
    @Bind(R.id.starflex_take_task)
    Button submitBtn;
    @Bind(R.id.warlords_rl_edit)
    RelativeLayout rlEdit;
    @Bind(R.id.starflex_bottom)
    RelativeLayout rlMainBg;
    @Bind(R.id.item_warlords_header)
    CircleImageView headerImg;
    @Bind(R.id.warlords_et)
    EditText warlordsEt;
    @Bind(R.id.item_warlords_name)
    TextView name;
    @Bind(R.id.item_warlords_tag)
    TextView tag;
    @Bind(R.id.item_warlords_detial)
    TextView doing;//宣言
    @Bind(R.id.item_warlords_join_count)
    TextView joinCount;
    @Bind(R.id.item_warlords_photo)
    TextView warlordsPhoto;
    @Bind(R.id.refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.item_warlords_prise)
    ImageView warlordsPrise;
    private SDCardImageLoader loader;
    /**
     * Read once in initViews; its access token goes with the list, page and submit requests.
     */
    PhoneLoginResult loginResult;
    WarlordsAdapter warlordsAdapter;
    @Bind(R.id.warlords_add_img)
    ImageView warlords_add_img;
    /**
     * Static handle to the warlords_add_img view, set in each initViews, so it points at the view
     * of whichever instance initialised last; loadImage draws into it.
     */
    static ImageView addImage;
    /**
     * Local path of the chosen image. Send is refused while it is null or empty. Being static, it
     * is shared by all instances; each wall starts with none.
     */
    public static String imageUrl;
    /**
     * Takes the server's isTmz flag from the list reply and becomes 1 after a successful submit.
     */
    public static int isDoTmz = 0;//1是0否
    /**
     * Id from the list reply that page and submit requests need; null until resultListener runs.
     */
    String tid;
    String qid = "";
    /**
     * Created in initViews and given to the adapter, which backs the grid with it.
     */
    private LinkedList<TmzListsPageResult> allWarlords = null;
    public static int isTmz = 0;
    /**
     * Together with totalPage this bounds paging: with totalPage still 1 before any page reply, a
     * pull-up sends nothing.
     */
    int currentPage = 1;//从第一页开始
    int totalPage = 1;//总页数为1

    /**
     * Request codes that onActivityResult routes on: album pick (0) and camera (1) both lead to
     * the crop (2).
     */
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int SELECT_FROM_ALBUM = 0;
    private static final int TAKE_FROM_CAMERA = 1;

    /**
     * Read by initViews, the vote tap and the grid tap; nothing in this class assigns it, so it
     * has to be set before the fragment's activity is created.
     */
    public static String bossId;

    /**
     * The vote case reads the login info anew into a local that hides the loginResult field.
     */
    @OnClick({R.id.warlords_send, R.id.starflex_take_task, R.id.item_warlords_prise,R.id.warlords_add_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_warlords_prise://点赞
                loadingView.showLoading("正在加载...");
                PhoneLoginResult loginResult = SPreference.readLoginInfo("login_info");
                // The reply goes to resultBossVoteListener, which only ever switches the icon to
                // the voted state.
                RequestManager.getInstance().call(new BossVoteApi(new BossVoteParams(loginResult.getAccessToken(), bossId, "sign"), resultBossVoteListener, errorListener));
                break;
            case R.id.warlords_send://提交投名状
                // Send needs a chosen image first; submitTmz then also requires non-blank text.
                if (imageUrl != null && !imageUrl.equals("")) {
                    submitTmz();
                }else {
                    ActivityUtils.toast("请选择图片");
                }
                break;
            case R.id.starflex_take_task:

                // Opens the edit area, the reverse of the view state that submitTmz and
                // resultListener set.
                rlEdit.setVisibility(View.VISIBLE);
                submitBtn.setVisibility(View.GONE);
                rlMainBg.setBackgroundColor(getResources().getColor(R.color.trans));
                break;
            case R.id.warlords_add_img:
                showSelectPhoto(v);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs here because it calls getView(), which needs the view made in
        // onCreateView.
        initViews();
    }

    private void initViews() {
        ScreenUtils.initScreen(getActivity());
        allWarlords = new LinkedList<TmzListsPageResult>();

        //设置刷新类型
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        addImage = (ImageView) getView().findViewById(R.id.warlords_add_img);
        imageUrl = null;
        loader = new SDCardImageLoader(ScreenUtils.getScreenW(), ScreenUtils.getScreenH());
        warlordsAdapter = new WarlordsAdapter(allWarlords, getActivity());
        pullToRefreshGridView.setAdapter(warlordsAdapter);
        pullToRefreshGridView.setOnItemClickListener(gridItemClickListener);
        //请求二级列表
        loginResult = SPreference.readLoginInfo("login_info");
        if (loadingView.isLoading()) {
            loadingView.dismissLoading();
        }
        loadingView.showLoading("正在加载...");
        // On success resultListener leaves the loading view up, and the page-1 reply in
        // resultTmzListener dismisses it. The slot after the empty string holds bossId here, while
        // the page requests put tid there.
        RequestManager.getInstance().call(new TmzListsApi(new TmzListsParams(loginResult.getAccessToken(),"", bossId), resultListener, errorListener));
        // The scroll view is in BOTH mode, so both callbacks fire: pull-down only ends after a
        // second, and pull-up loads the next page.
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refreshView, unlike the bound field, is still there once the user has left
                        refreshView.onRefreshComplete();
                        ActivityUtils.toast("已是最新数据");
                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //如果当前页小于总页数
                if (currentPage < totalPage) {
                    // Example: with totalPage 3, pulls at pages 1 and 2 fetch pages 2 and 3, and a
                    // third pull only shows the toast.
                    currentPage += 1;
                    RequestManager.getInstance().call(new TmzListsPageApi(new TmzListsPageParams(loginResult.getAccessToken(), "",tid, String.valueOf(currentPage)), resultTmzListener, errorListener));
                } else {
                    // No more pages; the refresh is ended after a second, the same way pull-down
                    // ends it.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshView.onRefreshComplete();
                            ActivityUtils.toast("已无更多数据");
                        }
                    }, 1000);

                }
            }
        });
    }

    /**
     * The popup's reply button is used for the camera and its report button for the album; its
     * prise button is hidden.
     */
    private void showSelectPhoto(View v) {
        final SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(getActivity(), null);
        selectPicPopupWindow.setPriseBtnView("", View.GONE)
                .setReplyBtnView("拍照", View.VISIBLE)
                .setOnReplyOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectPicPopupWindow.dismiss();

                        // 调用系统相机
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera is told to write to SELECT_PHOTO_PATH_TEMP plus head, the
                        // same file onActivityResult later hands to the crop; if creating that
                        // file throws, the camera is not started.
                        File file = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                        file.mkdirs();
                        try {
                            file = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intentCamera, TAKE_FROM_CAMERA);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setReportBtnView("从相册选取", View.VISIBLE).setOnReportOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicPopupWindow.dismiss();
                // The picked image's Uri comes back in the result data and goes on to the crop.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, SELECT_FROM_ALBUM);
            }
        });
        selectPicPopupWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks a crop activity for a square 320×320 image returned inline: with return-data true the
     * bitmap arrives in the result extras under data, where setImageToView reads it.
     */
    public void startPhotoZoom(Uri uri) {
        // 检测是否有此uri的
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);// 输出图片大小
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * The cropped bitmap is saved to SELECT_PHOTO_PATH under the fixed name head and decoded back
     * from that file for display. That path becomes imageUrl, which submitTmz uploads; the
     * camera's copy under the temp path is left as it is.
     */
    private void setImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            new BitmapDrawable(photo);
            LogUtils.e(Constants.SELECT_PHOTO_PATH + "head");
            FileUtils.savePhotoToSDCard(Constants.SELECT_PHOTO_PATH, "head", photo);
            Bitmap bitmap = BitmapFactory.decodeFile(Constants.SELECT_PHOTO_PATH + "head");
            warlords_add_img.setImageBitmap(bitmap);
            imageUrl = Constants.SELECT_PHOTO_PATH + "head";
        }
    }

    /**
     * Sets the upload path and shows the file in addImage without going through the crop step.
     */
    public void loadImage(String filePath, Context context) {
        imageUrl = filePath;
        ImageUtils.displayImage(addImage, filePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before the switch and before super, so imageUrl keeps its
        // previous value.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Album and camera results both end in startPhotoZoom; only the crop's result changes
        // imageUrl.
        switch (requestCode) {
            case SELECT_FROM_ALBUM:
                Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                startPhotoZoom(selectedImage);
                break;
            case TAKE_FROM_CAMERA:   //调用相机后返回
                // The camera wrote to the file chosen in showSelectPhoto; mkdirs and createNewFile
                // only act if it is missing.
                File file = new File(Constants.SELECT_PHOTO_PATH_TEMP);
                file.mkdirs();
                try {
                    file = new File(Constants.SELECT_PHOTO_PATH_TEMP + "head");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    startPhotoZoom(Uri.fromFile(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case RESULT_REQUEST_CODE:
                // The crop can come back without data; then nothing changes.
                if (data != null) {
                    setImageToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交宣言
     */
    private void submitTmz() {
        // The text is trimmed, so input that is only whitespace counts as empty and nothing is
        // sent.
        if (warlordsEt.getText().toString().trim().equals("")) {
            ActivityUtils.toast("请说点什么吧");
        } else {
            // The edit area is hidden before the upload's outcome is known; on failure the text
            // stays in warlordsEt and the take-task button opens it again.
            rlEdit.setVisibility(View.GONE);
            submitBtn.setVisibility(View.VISIBLE);
            rlMainBg.setBackgroundColor(getResources().getColor(R.color.white_trans));
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
            loadingView.showLoading("正在提交投名状...");
            ActivityUtils.closeInputKeyboard(getActivity());
            // Two steps: the file at imageUrl is uploaded first, and only the URL the upload
            // returns lets the submit request go out.
            ImageUtils.uploadImage(imageUrl, new RequestCallBack<Object>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCancelled() {
                    super.onCancelled();
                }


                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                }

                @Override
                public void onSuccess(ResponseInfo<Object> responseInfo) {
                    Log.i("rowan", "rowan responseInfo: " + responseInfo.result);
                    // Every backslash is removed before parsing, so for example {\"data\":{...}}
                    // becomes {"data":{...}}; backslashes inside values are removed as well.
                    String jsonStr = responseInfo.result.toString().replace("\\", "");
                    Log.i("kelan", "kelan jsonStr1: " + jsonStr);

                    try{
                       JSONObject jsonObj =  new JSONObject(jsonStr);
                       // The body must hold a "data" object with an "img_url" string; without
                       // them the upload has failed.
                       JSONObject jsonData=  (JSONObject) jsonObj.get("data");
                        Log.i("kelan", "kelan try jsonData: " + jsonData.getString("img_url"));
                        String imgUrl = jsonData.getString("img_url");

                        // The text is read from warlordsEt again at this point, when the upload
                        // returns, and tid comes from the list reply; the reply goes to
                        // resultTmzDoListener.
                        RequestManager.getInstance().call(new TmzDoApi(new TmzDoParams(loginResult.getAccessToken(), tid, warlordsEt.getText().toString().trim(),imgUrl,""), resultTmzDoListener, errorListener));

                    }catch (Exception e){
                        // Any exception here, whether a parse error or data of another type, ends
                        // the same way as an HTTP failure.
                        e.printStackTrace();
                        Log.i("kelan", "kelan try error: " +e.getMessage());
                        ActivityUtils.toast("上传图片失败");
                        if (loadingView.isLoading()) {
                            loadingView.dismissLoading();
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ActivityUtils.toast("上传图片失败");
                    if (loadingView.isLoading()) {
                        loadingView.dismissLoading();
                    }
                    Log.i("kelan_tag", "kelan error: " + error.getMessage());
                }
            });
        }
    }

    /**
     * Shown by resultListener when the server reports that this user has not submitted yet.
     */
    public void showDialog() {
        CustomDialog.showDialog(getActivity(), "", "      你和堂主只相隔一张\n投名状的距离，速来完成，\n       方可接招领任务。", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 列表项点击，进入详情
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position and id are ignored: every item opens the same detail screen, which gets
            // bossId through its static field before it starts.
            Intent intent = new Intent(getActivity(), WarlordsDetailActivity.class);
            WarlordsDetailActivity.bossId = bossId;
            startActivity(intent);
        }
    };

    /**
     * Handles the header reply. A null response leaves the wall as it is, passes the stored code
     * to handleHeaderCode and ends loading.
     */
    Response.Listener<TmzListsResult> resultListener = new Response.Listener<TmzListsResult>() {

        @Override
        public void onResponse(final TmzListsResult response) {
            Log.i("kelan", "kelan  TmzListsResult response: " + GsonHelper.writeValue(response));

            if (response != null) {
                // The views are gone once the user has left the wall.
                if (!WarlordsFragment.this.isAdded()) {
                    return;
                }
                //刷新界面
                ImageUtils.displayImage(headerImg, response.getAvatar());
                name.setText(response.getTruename());
                doing.setText(response.getDoing());
                tag.setText(response.getTag_1());
                warlordsPhoto.setText(response.getSubject());
                joinCount.setText(""+response.getTotal());
                // isTmz 0 means not yet submitted: the take-task button is offered and the prompt
                // shown. Any other value hides both the button and the edit area. isVote works the
                // same way for the icon, where 0 means not voted.
                isDoTmz = response.getIsTmz();

                if (response.getIsVote() == 0) {
                    warlordsPrise.setImageResource(R.mipmap.task_prise);
                } else {
                    warlordsPrise.setImageResource(R.mipmap.task_prised);
                }

                //判断是否可以投名状
                if (response.getIsTmz() == 0) {  // 能操作
                    if (WarlordsFragment.this.isAdded()) {
                        rlEdit.setVisibility(View.GONE);
                        submitBtn.setVisibility(View.VISIBLE);
                        rlMainBg.setBackgroundColor(getResources().getColor(R.color.white_trans));
                    }
                    showDialog();
                } else {
                    rlEdit.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.GONE);
                }
                //获取二级列表
                tid = response.getTid();
                RequestManager.getInstance().call(new TmzListsPageApi(new TmzListsPageParams(loginResult.getAccessToken(),"", response.getTid(), "" + 1), resultTmzListener, errorListener));

            } else {
                Code.handleHeaderCode(Code.code);
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };



    /**
     * Each page reply refreshes totalPage, so the next pull-up compares against the latest count.
     * joinCount is overwritten with the total from the page reply.
     */
    Response.Listener<TmzListsPageResult> resultTmzListener = new Response.Listener<TmzListsPageResult>() {

        @Override
        public void onResponse(final TmzListsPageResult response) {
            Log.i("kelan", "kelan  TmzListsPageResult response: " + GsonHelper.writeValue(response));

            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else if (WarlordsFragment.this.isAdded()) { // the views are gone once the user has left the wall
                joinCount.setText(""+ response.getTotal());//总投名状个数
                totalPage = response.getTotalpage();
                warlordsAdapter.loadMoreData(response.getTmzDetailList());
            }
            // The refresh indicator and the loading view end whether or not the reply was null.
            if (WarlordsFragment.this.isAdded()) {
                scrollView.onRefreshComplete();
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    Response.Listener<BossVoteResult> resultBossVoteListener = new Response.Listener<BossVoteResult>() {

        @Override
        public void onResponse(final BossVoteResult response) {
            if (response == null) {
                Code.handleHeaderCode(Code.code);
            } else if (WarlordsFragment.this.isAdded()) { // the views are gone once the user has left the wall
                warlordsPrise.setImageResource(R.mipmap.task_prised);
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Handles the submit reply; the reload below uses the tid carried in this reply, not the
     * field.
     */
    Response.Listener<TmzDoResult> resultTmzDoListener = new Response.Listener<TmzDoResult>() {

        @Override
        public void onResponse(final TmzDoResult response) {
            if (response != null) {
                Log.i("kelan", "kelan  TmzListsPageResult response: " + GsonHelper.writeValue(response));
                ActivityUtils.toast("提交投名状成功");
                // Set before the isAdded check, so the submission is recorded even when the wall
                // has been left.
                isDoTmz = 1;//1是0否
                // The views are gone once the user has left the wall.
                if (!WarlordsFragment.this.isAdded()) {
                    return;
                }
                WarlordsFragment.this.submitBtn.setVisibility(View.GONE);
                rlMainBg.setBackgroundColor(getResources().getColor(R.color.trans));
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
                loadingView.showLoading("正在加载...");
                // The grid is cleared and paging reset to page 1; resultTmzListener then fills it
                // again.
                warlordsAdapter.clear();
                currentPage = 1;
                RequestManager.getInstance().call(new TmzListsPageApi(new TmzListsPageParams(loginResult.getAccessToken(), "", response.getTid(), "" + 1), resultTmzListener, errorListener));

            } else {
                Code.handleHeaderCode(Code.code);
                if (loadingView.isLoading()) {
                    loadingView.dismissLoading();
                }
            }
        }
    };

    /**
     * Shared by the vote, list, page and submit requests, so it cannot tell which of them failed.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Errors dismiss the loading view and end a pull; the user gets no toast.
            Log.i("kelan", "kelan  error.getMessage(): " + error.getMessage());
            if (WarlordsFragment.this.isAdded()) {
                scrollView.onRefreshComplete();
            }
            if (loadingView.isLoading()) {
                loadingView.dismissLoading();
            }
        }
    };

    /**
     * Layout that has to contain every id that WarlordsFragment$$ViewBinder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_warlords;
    }

}
