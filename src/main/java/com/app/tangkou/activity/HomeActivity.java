/*
 * Runs the three-tab home screen. It swaps the fragment shown in R.id.fragment_ins as the radio
 * buttons change, and it requires a stored login for two tabs and several menu entries. onCreate
 * first starts an update check, then initViews builds the fragments and listeners, then
 * initSlidingMenu attaches a right-side menu. ivMenu's listener depends on slidingMenu, which that
 * later step sets before any click can be handled. Login state is read again from SPreference on
 * every click rather than cached.
 */
package com.app.tangkou.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.app.tangkou.R;
import com.app.tangkou.fragment.AllFragment;
import com.app.tangkou.fragment.BaseFragment;
import com.app.tangkou.fragment.MyFragment;
import com.app.tangkou.fragment.SeeFragment;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;
import com.app.tangkou.utils.VersionUtils;
import com.app.tangkou.widget.CustomBlackDialog;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.update.UmengUpdateAgent;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements
		BaseFragment.OnFragmentInteractionListener {
	@Override
	public int getLayoutId() {
		return R.layout.activity_home;
	}
	
	@Bind(R.id.iv_left_back)
	ImageView ivLeft;
	@Bind(R.id.iv_menu)
	ImageView ivMenu;
	@Bind(R.id.radio_group)
	RadioGroup radioGroup;
	@Bind(R.id.radio_all)
	RadioButton rbAll;
	@Bind(R.id.radio_see)
	RadioButton rbSee;
	@Bind(R.id.radio_my)
	RadioButton rbMy;
	Intent intent;
	@Bind(R.id.tv_title)
	TextView title;

	private boolean doubleBackToExit = false;

	/**
	 * Each fragment is created once and reused, so switching tabs places the same instance back in
	 * the container each time.
	 */
	AllFragment allFragment;
	SeeFragment seeFragment;
	MyFragment myFragment;

	SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmengUpdateAgent.update(this);
		initViews();
		initSlidingMenu();
	}

	FragmentTransaction t;

	private void initViews() {
		allFragment = new AllFragment();
		seeFragment = new SeeFragment();
		myFragment = new MyFragment();
		// The group listener is not set yet, so this check fires no callback; switchFragment is
		// called directly to show the first tab.
		rbAll.setChecked(true);
		switchFragment(allFragment);

		ivLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty stored member id opens LoginActivity; any other id opens
				// MatchTangerActivity.
				if (SPreference.readLoginInfo("login_info").getMemberId()
						.equals(""))
					ActivityUtils.startActivity(getApplicationContext(), LoginActivity.class);
				else
					ActivityUtils.startActivity(HomeActivity.this, MatchTangerActivity.class);
			}
		});
		ivMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenu.toggle();
			}
		});
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// For radio_my and radio_see, an empty member id rechecks rbAll and opens
				// LoginActivity. Rechecking fires this listener again with radio_all, which shows
				// allFragment, so the checked button and the visible fragment agree.
				// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
				// context, not an activity.
				if (checkedId == R.id.radio_my) {
					if (SPreference.readLoginInfo("login_info").getMemberId()
							.equals("")) {
						rbAll.setChecked(true);
						intent = new Intent(getApplicationContext(),
								LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
					} else {
						switchFragment(myFragment);
						title.setText("战绩");
					}
				} else if (checkedId == R.id.radio_see) {
					if (SPreference.readLoginInfo("login_info").getMemberId()
							.equals("")) {
						rbAll.setChecked(true);
						intent = new Intent(getApplicationContext(),
								LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplicationContext().startActivity(intent);
					} else {
						switchFragment(seeFragment);
						title.setText("接招");

					}
				} else {
					switchFragment(allFragment);
					title.setText("堂主");
				}
			}
		});
	}

	/**
	 * Builds a right-side menu that opens with a swipe anywhere over the content and wraps the
	 * activity's content view. The version label is looked up in the inflated menu layout, so
	 * setMenu must run before findViewById.
	 */
	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_width);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.sliding_menu_right);
		TextView versionName = (TextView) slidingMenu.findViewById(R.id.version_name);
		versionName.setText("版本: " + VersionUtils.getVersionName());
	}

	/**
	 * Dispatches on the clicked menu view's id, and ids not listed do nothing. The login entry
	 * checks the stored member id itself and shows a toast when one is present.
	 */
	public void menuItemClick(View v) {
		switch (v.getId()) {
		case R.id.menu_item_login:
			if (SPreference.readLoginInfo("login_info").getMemberId()
					.equals(""))
				ActivityUtils.startActivity(getApplicationContext(),LoginActivity.class);
			else
				ActivityUtils.toast("已登录");
			break;
		case R.id.menu_item_msg:
			ActivityUtils.startActivityNeedLogin(getApplicationContext(), SystemMessageActivity.class);
			break;
		case R.id.menu_item_user_profile:
			ActivityUtils.startActivityNeedLogin(getApplicationContext(), UserProfileActivity.class);
			break;
		case R.id.menu_item_youbenshangzou:
			ActivityUtils.startActivityNeedLogin( getApplicationContext(),TweetActivity.class);
			break;
		case R.id.menu_item_settings:
			ActivityUtils.startActivity( getApplicationContext(), SettingsActivity.class);
			break;
		case R.id.menu_item_cheats:
			Bundle bundle=new Bundle();
			bundle.putInt("fromFlag",0);
			ActivityUtils.startActivity(getApplicationContext(), CheatsActivity.class,bundle);
			break;
		case R.id.menu_item_about:
			ActivityUtils.startActivity( getApplicationContext(), AboutActivity.class);
			break;
		}
	}

	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	/**
	 * Switch fragment.
	 * 
	 * @param fragment
	 *            the fragment
	 */
	private void switchFragment(Fragment fragment) {
		// Returns early when the fragment is already added, so tapping the tab already shown does
		// not rebuild it. Otherwise replace removes whatever fragment the container held.
		if (fragment.isAdded())
			return;
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.fragment_ins, fragment);
		ft.commit();
	}

	public void showPromitDialog(Context context) {
		CustomBlackDialog
				.showDialog(

						context,
						"总习点由 “任务基础习点”\n      “任务评论互动表现”\n   和 “任务完成质量” 等方面决定。");
	}

	/**
	 * Shows the prompt dialog over HomeActivity for any broadcast delivered to it, whatever the
	 * intent carries.
	 */
	public class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			showPromitDialog(HomeActivity.this);
		}
	}

}
