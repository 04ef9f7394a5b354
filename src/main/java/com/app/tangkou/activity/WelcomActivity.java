/*
 * Runs the launch splash: a two-second zoom of the image to 1.2 times around its centre, then on
 * newer platforms a 200 ms fade, then the next screen. The zoom's own listener starts the fade,
 * and the activity, as the fade's listener, chooses between the guide and home screens.
 */
package com.app.tangkou.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.app.tangkou.R;
import com.app.tangkou.sharepreference.SPreference;
import com.app.tangkou.utils.ActivityUtils;

public class WelcomActivity extends Activity implements Animation.AnimationListener {
	private ImageView imgSplash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcom);
		initViews();
		startAnimation();
	}

	private void initViews() {
		imgSplash = (ImageView) findViewById(R.id.img_splash);
	}

	private void startAnimation() {
		Animation lastanim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		lastanim.setDuration(2000);
		lastanim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@TargetApi(11)
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Above API 11 the view keeps the 1.2 scale through view properties, since
				// clearing the animation would snap it back; at API 11 and below the fade and the
				// guide check are skipped.
				if (Build.VERSION.SDK_INT > 11) {
					imgSplash.clearAnimation();
					imgSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imgSplash.setScaleX(1.2f);
					imgSplash.setScaleY(1.2f);
					Animation ani = new AlphaAnimation(1f, 0f);
					ani.setDuration(200);
					ani.setAnimationListener(WelcomActivity.this);
					imgSplash.startAnimation(ani);
				} else {
					goHomeActivity();
				}
			}
		});

		imgSplash.startAnimation(lastanim);
	}

	@TargetApi(11)
	@Override
	public void onAnimationEnd(Animation arg0) {
		imgSplash.clearAnimation();
		// Keeps the image hidden once the fade is cleared, so it does not flash back before the
		// activity closes.
		imgSplash.setAlpha(0.0f);
		if(!SPreference.readGuideInfo("guide_info")){
			ActivityUtils.startActivity(getApplicationContext(), GuideActivity.class);
			// Storing true after opening the guide means the guide shows once; later launches go
			// home.
			SPreference.writeGuideInfo("guide_info", true);
			finish();
		}else{
			goHomeActivity();
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	private void goHomeActivity() {
		startActivity(new Intent(getApplicationContext(), HomeActivity.class));
		finish();
	}
}
