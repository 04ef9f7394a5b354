/*
 * Connects UserProfileActivity's view fields to the views in its layout. It also sends taps on the
 * header image, the editable rows and the modify button to the activity's single onBtnClick
 * handler. bind first lets the BaseBackActivity binder fill the inherited fields. It then finds
 * each id in source through the Finder, casts the view to the field's type and stores it on the
 * target. unbind reverses this after its parent has run, so bind must come before the activity
 * touches any bound field.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;
import com.app.tangkou.widget.CircleImageView;

/**
 * Generic over T so a subclass of UserProfileActivity can use the same binding, and it extends the
 * base binder so inherited fields are handled up the parent chain.
 */
public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> extends BaseBackActivity$$ViewBinder<T> {
    /**
     * target is final because each click listener below captures it to forward the click.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base activity's views are bound before any of this class's, matching
        // the class hierarchy.
        super.bind(finder, target, source);

        // One local is reused for every lookup and each pair of lines overwrites it, so a row's
        // listener must be attached before the next findRequiredView call.
        View view;
        // findRequiredView throws with this description text when the id is not in the layout, so
        // a missing view fails at bind time instead of leaving a null field for later.
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        // castView casts to the declared field type; a layout view of a different type fails here
        // with the same description.
        target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.user_profile_header, "field 'user_profile_header' and method 'onBtnClick'");
        target.user_profile_header = finder.castView(view, R.id.user_profile_header, "field 'user_profile_header'");
        // A tap on the header goes to onBtnClick with the tapped view, which switches on its id.
        // The debouncing listener drops rapid repeat taps, so a double tap does not open two
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        // The title and value TextViews are bound without listeners; only the rows, the header and
        // the button react to taps.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
        target.gender = finder.castView(view, R.id.gender, "field 'gender'");
        view = finder.findRequiredView(source, R.id.born, "field 'born'");
        target.born = finder.castView(view, R.id.born, "field 'born'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.school, "field 'school'");
        target.school = finder.castView(view, R.id.school, "field 'school'");
        view = finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = finder.castView(view, R.id.major, "field 'major'");
        view = finder.findRequiredView(source, R.id.entrance, "field 'entrance'");
        target.entrance = finder.castView(view, R.id.entrance, "field 'entrance'");
        view = finder.findRequiredView(source, R.id.education, "field 'education'");
        target.education = finder.castView(view, R.id.education, "field 'education'");
        view = finder.findRequiredView(source, R.id.graduate, "field 'graduate'");
        target.graduate = finder.castView(view, R.id.graduate, "field 'graduate'");
        // Each rela_ row gets its own listener instance, but all of them call the same onBtnClick.
        // Adding a row here therefore also needs a matching case in that switch.
        view = finder.findRequiredView(source, R.id.rela_nickname, "field 'rela_nickname' and method 'onBtnClick'");
        target.rela_nickname = finder.castView(view, R.id.rela_nickname, "field 'rela_nickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_name, "field 'rela_name' and method 'onBtnClick'");
        target.rela_name = finder.castView(view, R.id.rela_name, "field 'rela_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_gender, "field 'rela_gender' and method 'onBtnClick'");
        target.rela_gender = finder.castView(view, R.id.rela_gender, "field 'rela_gender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_born, "field 'rela_born' and method 'onBtnClick'");
        target.rela_born = finder.castView(view, R.id.rela_born, "field 'rela_born'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_phone, "field 'rela_phone' and method 'onBtnClick'");
        target.rela_phone = finder.castView(view, R.id.rela_phone, "field 'rela_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_email, "field 'rela_email' and method 'onBtnClick'");
        target.rela_email = finder.castView(view, R.id.rela_email, "field 'rela_email'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_school, "field 'rela_school' and method 'onBtnClick'");
        target.rela_school = finder.castView(view, R.id.rela_school, "field 'rela_school'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_major, "field 'rela_major' and method 'onBtnClick'");
        target.rela_major = finder.castView(view, R.id.rela_major, "field 'rela_major'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_entrance, "field 'rela_entrance' and method 'onBtnClick'");
        target.rela_entrance = finder.castView(view, R.id.rela_entrance, "field 'rela_entrance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_education, "field 'rela_education' and method 'onBtnClick'");
        target.rela_education = finder.castView(view, R.id.rela_education, "field 'rela_education'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_graduate, "field 'rela_graduate' and method 'onBtnClick'");
        target.rela_graduate = finder.castView(view, R.id.rela_graduate, "field 'rela_graduate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
        // The modify button uses the same handler; its case is the one that sends the collected
        // edits to the server.
        view = finder.findRequiredView(source, R.id.btn_modify, "field 'btn_modify' and method 'onBtnClick'");
        target.btn_modify = finder.castView(view, R.id.btn_modify, "field 'btn_modify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onBtnClick(p0);
            }
        });
    }

    /**
     * Clears this class's fields after the parent clears its own. The click listeners set in bind
     * are not removed here and still capture the target.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        // After these assignments any use of a view field throws NullPointerException, so unbind
        // must come after the activity's last view access.
        target.scrollView = null;
        target.user_profile_header = null;
        target.title = null;
        target.nickname = null;
        target.name = null;
        target.gender = null;
        target.born = null;
        target.phone = null;
        target.email = null;
        target.school = null;
        target.major = null;
        target.entrance = null;
        target.education = null;
        target.graduate = null;
        target.rela_nickname = null;
        target.rela_name = null;
        target.rela_gender = null;
        target.rela_born = null;
        target.rela_phone = null;
        target.rela_email = null;
        target.rela_school = null;
        target.rela_major = null;
        target.rela_entrance = null;
        target.rela_education = null;
        target.rela_graduate = null;
        target.btn_modify = null;
    }
}
