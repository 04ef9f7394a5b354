/*
 * Binds a RegisterActivity2's views to its fields and routes their clicks. bind first lets the
 * BaseBackActivity binder attach the inherited views. It then looks up five labelled TextViews
 * plus tv_commit by id and stores each label in the matching target field. Every one of the six
 * gets a DebouncingOnClickListener that filters rapid repeated taps and forwards to
 * target.onSelectClick, where the view id picks the action. unbind calls the parent and nulls the
 * five fields, but leaves the click listeners on the views.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class RegisterActivity2$$ViewBinder<T extends com.app.tangkou.activity.RegisterActivity2> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming this description if the layout lacks the id,
        // so a renamed id breaks binding when the screen opens rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_rgschool, "field 'tv_rgschool' and method 'onSelectClick'");
        target.tv_rgschool = finder.castView(view, R.id.tv_rgschool, "field 'tv_rgschool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rgmajor, "field 'tv_rgmajor' and method 'onSelectClick'");
        target.tv_rgmajor = finder.castView(view, R.id.tv_rgmajor, "field 'tv_rgmajor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rgruxuetime, "field 'tv_rgruxuetime' and method 'onSelectClick'");
        target.tv_rgruxuetime = finder.castView(view, R.id.tv_rgruxuetime, "field 'tv_rgruxuetime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rggraduatetime, "field 'tv_rggraduatetime' and method 'onSelectClick'");
        target.tv_rggraduatetime = finder.castView(view, R.id.tv_rggraduatetime, "field 'tv_rggraduatetime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rgxueli, "field 'tv_rgxueli' and method 'onSelectClick'");
        target.tv_rgxueli = finder.castView(view, R.id.tv_rgxueli, "field 'tv_rgxueli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
        // tv_commit only gets a click listener and no field is stored for it, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onSelectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_rgschool = null;
        target.tv_rgmajor = null;
        target.tv_rgruxuetime = null;
        target.tv_rggraduatetime = null;
        target.tv_rgxueli = null;
    }
}
