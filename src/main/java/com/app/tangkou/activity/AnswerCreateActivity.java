/*
 * Screen for writing and submitting an answer to a task, made of text plus one to four images,
 * with an optional local draft. The question id, boss id, subject and point text arrive through
 * static fields, and onCreate reads them while building the view. Submitting first uploads every
 * chosen image. Once the count of returned image URLs matches the count of local paths, the answer
 * is sent through the request manager, and resultListener or errorListener closes the loading
 * view. Images are added through onNewIntent and removed through a popup, and both change
 * imagePathList, which the grid adapter displays.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.tangkou.R;
import com.app.tangkou.adapter.PhtotoGVAdapter;
import com.app.tangkou.data.AnswerSave;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.network.api.QuesitionDoApi;
import com.app.tangkou.network.params.QuestionDoParams;
import com.app.tangkou.network.result.PhoneLoginResult;
import com.app.tangkou.network.result.QuestionDoResult;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.BASE64Utils;
import com.app.tangkou.utils.ImageUtils;
import com.app.tangkou.utils.SDCardImageLoader;
import com.app.tangkou.utils.ScreenUtils;
import com.app.tangkou.utils.ShareUtils;
import com.app.tangkou.utils.Utility;
import com.app.tangkou.widget.SelectPicPopupWindow;
import com.framework.gson.GsonHelper;
import com.framework.network.http.RequestManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AnswerCreateActivity extends BaseBackActivity {

	@Bind(R.id.btn_submit)
	Button submit;// 提交
	@Bind(R.id.warlords_gv)
	GridView warlordsGV;
	@Bind(R.id.warlords_et)
	EditText warlordsEt;
	@Bind(R.id.item_warlords_detial)
	TextView subjectTv;// 领任务的题目
	@Bind(R.id.title)
	TextView title;// 题目
	@Bind(R.id.item_warlords_tag)
	TextView pointCount;// 点数
	@Bind(R.id.warlords_checkbox)
	CheckBox checkBox;
	/**
	 * Local file paths of the chosen images. The grid adapter shares this list, so the adapter
	 * must be notified after every change to it.
	 */
	public static ArrayList<String> imagePathList;
	public static PhtotoGVAdapter adapter;
	private SDCardImageLoader loader;
	/**
	 * bossId, qid, subject and pointCountStr are read from these statics, so they must be assigned
	 * before the activity starts. qid also keys the saved draft.
	 */
	public static String bossId;// 传过来的老板id
	public static String qid;// 传过来的题目id
	/**
	 * Index of the image last tapped in the grid, used later by the popup's view and delete
	 * actions.
	 */
	public static int selectposition;
	public static String pointCountStr = "50点";
	public static String subject;
	private PopupWindow popupWindow;
	AnswerSave answerSave;
	/**
	 * Remote URLs collected from image upload responses. Each submit starts this list anew.
	 */
	public static ArrayList<String> imgUrls;
	/**
	 * Answer id taken from a successful submit response and used to build the share link.
	 */
	String qlid;

	@OnClick({ R.id.btn_submit, R.id.btn_save })
	public void onBtnClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:// 提交
			// Text is checked before uploadAnswer, which then also requires at least one image.
			if (warlordsEt.getText().toString().trim().equals("")) {
				ActivityUtils.toast("请输入内容");
				return;
			}
			uploadAnswer();
			break;
		case R.id.btn_save:// 保存
			// A draft is saved only when the trimmed text is not empty.
			if (warlordsEt.getText().toString().trim().equals("")||(warlordsEt.getText().toString().trim()==null && imgUrls.size()==0)) {
				ActivityUtils.toast("请输入点什么,再保存吧...");
				return;
			}
			answerSave=new AnswerSave();
			answerSave.setContent(warlordsEt.getText().toString().trim());
			answerSave.setImgUrls(imagePathList);
			answerSave.setOption("");
			// The draft is stored as JSON under the question id, so reopening the same question
			// restores it in initViews.
			SPreference.writeAnswerInfo(qid, GsonHelper.writeValue(answerSave));
			ActivityUtils.toast("保存成功");
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_answer_create;
	}

	private void initViews() {
		title.setText("做任务");
		warlordsEt.clearFocus();
		// The list is recreated on each create before any draft images are added to it, so images
		// from an earlier instance do not carry over.
		imagePathList = new ArrayList<>();
		ScreenUtils.initScreen(this);
		loader = new SDCardImageLoader(ScreenUtils.getScreenW(),
				ScreenUtils.getScreenH());
		pointCount.setText(pointCountStr);
		subjectTv.setText(subject);
		adapter = new PhtotoGVAdapter(getApplicationContext(), imagePathList, 1);
		warlordsGV.setAdapter(adapter);
		warlordsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions equal to the list size fall past the last image and open the picker.
				// For example, with 2 images, positions 0 and 1 show the view/delete popup, and
				// position 2 opens the picker.
				if (position == imagePathList.size()) {
					gotoChooseImages();
				} else {
					selectphoto_delete(warlordsGV);
					selectposition = position;
				}
			}
		});
		// An empty stored string means no draft exists for this qid.
		if (!SPreference.readAnswerInfo(qid).equals("")) {
			String jsonStr = SPreference.readAnswerInfo(qid).toString();
			Log.i("json parse: ", "dev json: "+jsonStr);
			answerSave = GsonHelper.getDeserializer().fromJson(jsonStr,
					AnswerSave.class);
		}
		// Draft images are added to the list after the adapter is already attached to it, so the
		// grid reads them from the shared list.
		if (answerSave != null) {
			warlordsEt.setText(answerSave.getContent());
			if (answerSave.getImgUrls() != null) {
				imagePathList.addAll(answerSave.getImgUrls());
			}
		}
	}

	/**
	 * The first button is hidden. The second opens the image at selectposition full screen, and
	 * the third removes that image and refreshes the grid.
	 */
	private void selectphoto_delete(View v) {
		SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, null);
		menuWindow.setPriseBtnView("", View.GONE)
				.setReplyBtnView("看大图", View.VISIBLE)
				.setOnReplyOnclick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						menuWindow.dismiss();
						Intent intent = new Intent(getApplicationContext(),
								AnswerPhotoShowActivity.class);
						intent.putExtra("image_file_path",
								imagePathList.get(selectposition));
						startActivity(intent);
					}
				}).setReportBtnView("删除", View.VISIBLE)
				.setOnReportOnclick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						menuWindow.dismiss();
						imagePathList.remove(selectposition);
						adapter.notifyDataSetChanged();
					}
				});
		menuWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
	}

	/** 上传图片以及提交数据 */
	private void uploadAnswer() {
		if (imagePathList.size() == 0) {
			ActivityUtils.toast("请选择图片");
			return;
		}
		// URLs are reset on every submit, so the completion count below only counts this round's
		// uploads.
		imgUrls = new ArrayList<String>();
		// Any loading view still showing is dismissed before the submitting message is shown.
		if (loadingView.isLoading()) {
			loadingView.dismissLoading();
		}
		loadingView.showLoading("正在提交...");
		// One upload starts per image, all at once. Their callbacks can finish in any order.
		for (int i = 0; i < imagePathList.size(); i++) {
			ImageUtils.uploadImage(imagePathList.get(i),
					new RequestCallBack<Object>() {

						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onCancelled() {
							super.onCancelled();
						}

						@Override
						public void onLoading(long total, long current,
								boolean isUploading) {
							super.onLoading(total, current, isUploading);
						}

						@Override
						public void onSuccess(ResponseInfo<Object> responseInfo) {
							Log.i("dev", "dev responseInfo: "
									+ responseInfo.result);
							// Backslashes are stripped from the raw response before it is parsed
							// as JSON.
							String jsonStr = responseInfo.result.toString()
									.replace("\\", "");
							Log.i("dev", "dev jsonStr1: " + jsonStr);
							try {
								JSONObject json = new JSONObject(jsonStr);
								JSONObject jsonData = (JSONObject) json.get("data");
								Log.i("dev", "dev try jsonData: "+ jsonData.getString("img_url"));
								String imgUrl = jsonData.getString("img_url");
								// URLs are added in the order responses arrive, not in list order.
								// For example, with 3 images the answer is sent only when the
								// third success makes the count 3, and a failed upload keeps the
								// count from ever matching.
								imgUrls.add(imgUrl);
								// 所有图片上传完成后提交答案
								if (imgUrls.size() == imagePathList.size()) {
									PhoneLoginResult login = SPreference
											.readLoginInfo("login_info");
									// The URL list is sent as a JSON array encoded with
									// BASE64Utils, alongside the access token, qid, the constants
									// "sign" and "1", and the trimmed text.
									RequestManager
											.getInstance()
											.call(new QuesitionDoApi(
													new QuestionDoParams(
															login.getAccessToken(),
															qid,
															"sign",
															"1",
															warlordsEt
																	.getText()
																	.toString()
																	.trim(),
															BASE64Utils
																	.encodeString(GsonHelper
																			.writeValue(imgUrls))),
													resultListener,
													errorListener));
									Log.i("dev", "dev imgurls  : "
											+ GsonHelper.writeValue(imgUrls));
								}
							} catch (Exception e) {
								// Parsing errors, such as a missing data or img_url key, end this
								// submit attempt and close the loading view.
								e.printStackTrace();
								ActivityUtils.toast("上传图片失败");
								if (loadingView.isLoading()) {
									loadingView.dismissLoading();
								}
								Log.i("dev", "dev try error: "+ e.getMessage());
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							// A failed upload closes the loading view, and submission does not
							// proceed for this round.
							ActivityUtils.toast("上传图片失败");
							if (loadingView.isLoading()) {
								loadingView.dismissLoading();
							}
							Log.i("dev_tag", "dev error: " + error.getMessage());
						}
					});
		}
	}

	/** 进相册取图片 */
	private void gotoChooseImages() {
		// Asks the photo wall for one image per pick.
		Intent intent = new Intent(getApplicationContext(),
				PhotoWallActivity.class);
		intent.putExtra("max_numbers_image", 1);
		// Records this activity as the destination to return to. onNewIntent below reads the code
		// and paths extras from the intent it receives.
		PhotoWallActivity.backActivity = AnswerCreateActivity.class;
		startActivity(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only code 100 is handled, and any other code or a missing code is ignored.
		int code = intent.getIntExtra("code", -1);
		ArrayList<String> pathList = intent
				.getStringArrayListExtra("paths");

		switch (code) {
		case 100:
			boolean notiFresh = false;
			Iterator<String> paths = pathList.iterator();
			while (paths.hasNext()) {
				String path = paths.next();
				// Paths are added until the list holds 4. For example, with 3 images and 2
				// incoming paths, the first is added, then the toast shows and the loop stops.
				if (imagePathList.size() == 4) {
					Utility.showToast(this, "最多可添加4张图片。");
					break;
				} else {
					imagePathList.add(path);
					notiFresh = true;
				}

			}
			if (notiFresh)
				adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Closes the loading view, then treats a null result as a failure.
	 */
	Response.Listener<QuestionDoResult> resultListener = new Response.Listener<QuestionDoResult>() {
		@Override
		public void onResponse(QuestionDoResult result) {
			Log.i("dev", "dev response: " + GsonHelper.writeValue(result));
			if (loadingView.isLoading()) {
				loadingView.dismissLoading();
			}
			if (result == null) {
				ActivityUtils.toast("提交失败");
			} else {
				ActivityUtils.toast("提交成功");
				// Passes bossId on to TakeTaskFragment and WarlordsTestActivity through their
				// static fields.
				TakeTaskFragment.bossId = bossId;
				WarlordsTestActivity.bossId = bossId;
				qlid = result.getQlid();
				// A checked box opens the share popup and keeps this screen open. Otherwise the
				// app opens WarlordsTestActivity with position 1 and this screen finishes.
				if (checkBox.isChecked()) {
					share(getCurrentFocus());
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("position", 1);
					ActivityUtils.startActivity(getApplicationContext(),
							WarlordsTestActivity.class, bundle);
					finish();
				}
			}
		}
	};

	/**
	 * Shows a submit failure and closes the loading view.
	 */
	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Log.i("dev", "dev  error.getMessage(): " + error.getMessage());
			ActivityUtils.toast("提交失败");
			if (loadingView.isLoading()) {
				loadingView.dismissLoading();
			}
		}
	};

	/**
	 * The hidden first button carries the answer's link text. The two visible buttons share that
	 * link page under the same title.
	 */
	private void share(View v) {
		SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, null);
		menuWindow
				.setPriseBtnView(
						"http://api.service.example/c/creativity.php?qlid=" + qlid, View.GONE)
				.setReplyBtnView("分享至朋友圈", View.VISIBLE)
				.setReplyBtnIcon(0, 10)
				.setOnReplyOnclick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Scene 1 is used for the moments button.
						ShareUtils.sendWebPage(AnswerCreateActivity.this, 1,
								"http://api.service.example/c/creativity.php?qlid="+ qlid,
								"堂口\n在校虚拟实习平台","");
					}
				}).setReportBtnView("分享给微信好友", View.VISIBLE)
				.setReportBtnIcon(0, 10).setOnReportOnclick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Scene 0 is used for the send-to-friend button.
						ShareUtils.sendWebPage(AnswerCreateActivity.this, 0,
								"http://api.service.example/c/creativity.php?qlid="+ qlid,
								"堂口\n在校虚拟实习平台","");
					}
				});
		menuWindow.showPopup(v, Gravity.BOTTOM, 0, 0);
	}

}
