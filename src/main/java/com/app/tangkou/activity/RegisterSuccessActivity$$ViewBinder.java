/*
 * Binds RegisterSuccessActivity's views after the BaseBackActivity binder has run. The web view,
 * the next-step button, the loading panel with its text and progress bar, and tv_commit are each
 * looked up by id and stored in the target field. Only btn_nextStep gets a listener, a
 * DebouncingOnClickListener that filters rapid repeated taps and forwards to onSelectClick. unbind
 * calls the parent and nulls all six fields.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class RegisterSuccessActivity$$ViewBinder<T extends com.app.tangkou.activity.RegisterSuccessActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each findRequiredView fails with an error carrying the given description when the layout
        // lacks that id.
        view = finder.findRequiredView(source, R.id.webview_registersuccess, "field 'webview_registersuccess'");
        target.webview_registersuccess = finder.castView(view, R.id.webview_registersuccess, "field 'webview_registersuccess'");
        view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btn_nextStep' and method 'onSelectClick'");
        target.btn_nextStep = finder.castView(view, R.id.btn_nextStep, "field 'btn_nextStep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'");
        target.linear_loading = finder.castView(view, R.id.linear_loading, "field 'linear_loading'");
        view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
        target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
        view = finder.findRequiredView(source, R.id.pg_loading, "field 'pg_loading'");
        target.pg_loading = finder.castView(view, R.id.pg_loading, "field 'pg_loading'");
        // Here tv_commit is bound only as a field, so the activity can hide it; it has no click
        // handler on this screen.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.webview_registersuccess = null;
        target.btn_nextStep = null;
        target.linear_loading = null;
        target.tv_loading = null;
        target.pg_loading = null;
        target.tv_commit = null;
    }
}
