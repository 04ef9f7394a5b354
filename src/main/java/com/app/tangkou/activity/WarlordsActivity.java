/*
 * Hosts two tabs in one container: a "position" extra picks the fragment shown first, and
 * afterwards each radio group change replaces the container's fragment with the matching one. The
 * second tab opens only when the static isDoTmz flag of WarlordsFragment is nonzero; otherwise the
 * check snaps back to the first button.
 */
package com.app.tangkou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.app.tangkou.R;
import com.app.tangkou.fragment.BaseFragment;
import com.app.tangkou.fragment.TakeTaskFragment;
import com.app.tangkou.fragment.WarlordsFragment;
import com.app.tangkou.utils.ScreenUtils;

public class WarlordsActivity extends BaseBackActivity implements BaseFragment.OnFragmentInteractionListener {

    @Bind(R.id.button_one)
    RadioButton warslordsRb;
    @Bind(R.id.button_two)
    RadioButton takeTaskRb;
    RadioGroup warslordsTabGroup;

    /**
     * Created once in initViews and reused on each later tab change, so switching back shows the
     * same instance.
     */
    private WarlordsFragment warlordsFragment;
    private TakeTaskFragment takeTaskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        ScreenUtils.initScreen(this);
        warslordsTabGroup = (RadioGroup) findViewById(R.id.warlords_tab_group);
        warlordsFragment = new WarlordsFragment();
        takeTaskFragment = new TakeTaskFragment();
        // Only the exact value 1 opens the second tab; a missing extra reads as 0, and any other
        // value, such as 2, shows the first.
        if (getIntent().getIntExtra("position", 0) == 1) {
            // The buttons are checked before the listener is attached below, so this check fires
            // no listener and the fragment must be shown here directly.
            takeTaskRb.setChecked(true);
            switchFragment(new TakeTaskFragment());
        } else {
            warslordsRb.setChecked(true);
            switchFragment(new WarlordsFragment());
        }
        warslordsTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.button_one:
                        switchFragment(warlordsFragment);
                        break;
                    case R.id.button_two:
                        // the second tab stays unavailable while isDoTmz is 0
                        if (WarlordsFragment.isDoTmz == 0) {
                            // Moves the check back to the first button, whose own call of this
                            // listener shows the first tab, so the checked tab matches the fragment.
                            warslordsRb.setChecked(true);
                        } else {
                            switchFragment(takeTaskFragment);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * replace removes whatever fragment sits in the container before adding the given one, and
     * commit schedules the change rather than running it at once.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.warlords_contaner, fragment);
        ft.commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_warlords;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing code reads as -1, so it never matches 100.
        int resultCode = intent.getIntExtra("code", -1);
        if (resultCode == 100) {
            intent.getStringArrayListExtra("paths");
        }
    }
}
