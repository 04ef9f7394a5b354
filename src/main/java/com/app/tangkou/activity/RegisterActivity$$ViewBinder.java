/*
 * Wires the registration screen's widgets into RegisterActivity's fields and sends their clicks to
 * onBtnClick, after the parent binder has done its own binding. bind finds each view by id in
 * source, casts it into the matching field, and for clickable views adds a
 * DebouncingOnClickListener. That listener passes the view to target.onBtnClick, where the view id
 * picks the action. unbind clears the same fields after the parent's unbind, so the fields are
 * only usable between the two calls.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent runs first, so bindings inherited from BaseBackActivity exist before this
        // class adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is not found in source; the description string only
        // serves to name the field and method in that error.
        view = finder.findRequiredView(source, R.id.iv_rgimg, "field 'iv_rgimg' and method 'onBtnClick'");
        target.iv_rgimg = finder.castView(view, R.id.iv_rgimg, "field 'iv_rgimg'");
        // DebouncingOnClickListener drops a repeated click that comes before the previous click's
        // frame has passed, so a double tap does not run onBtnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // Text inputs get a field but no listener; their contents are read later in goToNextStep.
        view = finder.findRequiredView(source, R.id.et_rgnick, "field 'et_rgnick'");
        target.et_rgnick = finder.castView(view, R.id.et_rgnick, "field 'et_rgnick'");
        view = finder.findRequiredView(source, R.id.et_rgrealname, "field 'et_rgrealname'");
        target.et_rgrealname = finder.castView(view, R.id.et_rgrealname, "field 'et_rgrealname'");
        view = finder.findRequiredView(source, R.id.tv_rggender, "field 'tv_rggender' and method 'onBtnClick'");
        target.tv_rggender = finder.castView(view, R.id.tv_rggender, "field 'tv_rggender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rgbirth, "field 'tv_rgbirth' and method 'onBtnClick'");
        target.tv_rgbirth = finder.castView(view, R.id.tv_rgbirth, "field 'tv_rgbirth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_rgpsw, "field 'et_rgpsw'");
        target.et_rgpsw = finder.castView(view, R.id.et_rgpsw, "field 'et_rgpsw'");
        view = finder.findRequiredView(source, R.id.et_rgemail, "field 'et_rgemail'");
        target.et_rgemail = finder.castView(view, R.id.et_rgemail, "field 'et_rgemail'");
        view = finder.findRequiredView(source, R.id.et_rgphone, "field 'et_rgphone'");
        target.et_rgphone = finder.castView(view, R.id.et_rgphone, "field 'et_rgphone'");
        view = finder.findRequiredView(source, R.id.et_rgvalidate_code, "field 'et_rgvalidate_code'");
        target.et_rgvalidate_code = finder.castView(view, R.id.et_rgvalidate_code, "field 'et_rgvalidate_code'");
        view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onBtnClick'");
        target.btn_getcode = finder.castView(view, R.id.btn_getcode, "field 'btn_getcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_showregpsw, "field 'btn_showregpsw' and method 'onBtnClick'");
        target.btn_showregpsw = finder.castView(view, R.id.btn_showregpsw, "field 'btn_showregpsw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // tv_right gets only a click listener and no field, so unbind has nothing of its own to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the fields are nulled; the click listeners stay on the views and go away with the
        // layout.
        target.iv_rgimg = null;
        target.et_rgnick = null;
        target.et_rgrealname = null;
        target.tv_rggender = null;
        target.tv_rgbirth = null;
        target.et_rgpsw = null;
        target.et_rgemail = null;
        target.et_rgphone = null;
        target.et_rgvalidate_code = null;
        target.btn_getcode = null;
        target.btn_showregpsw = null;
    }
}
