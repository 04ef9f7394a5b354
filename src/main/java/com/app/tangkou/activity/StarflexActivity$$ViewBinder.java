/*
 * Binds StarflexActivity's twelve view fields from the source view by resource id. It also hooks
 * the activity's onClick to two views through debouncing listeners: the bottom button, which is
 * both a field and a click target, and the back view, which is only a click target. It implements
 * the ButterKnife interface directly and has no parent binder to delegate to. unbind nulls the
 * same twelve fields.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.dina.ui.widget.ItemViewHorizontal;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;
import com.app.tangkou.widget.CircleImageView;

public class StarflexActivity$$ViewBinder<T extends StarflexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.starflex_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.starflex_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
    target.tags = finder.castView(view, R.id.tags, "field 'tags'");
    view = finder.findRequiredView(source, R.id.doing, "field 'doing'");
    target.doing = finder.castView(view, R.id.doing, "field 'doing'");
    view = finder.findRequiredView(source, R.id.achievement, "field 'achievement'");
    target.achievement = finder.castView(view, R.id.achievement, "field 'achievement'");
    view = finder.findRequiredView(source, R.id.mentu, "field 'mentu'");
    target.mentu = finder.castView(view, R.id.mentu, "field 'mentu'");
    // One lookup serves both bindings. The same view is cast into btnBottom and then given the
    // listener, and the description string names both in case the id is missing.
    view = finder.findRequiredView(source, R.id.starflex_take_task, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.starflex_take_task, "field 'btnBottom'");
    // The debouncing listener drops a tap that comes right after one it just handled, so a quick
    // double tap on the bottom button does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_img, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.header_img, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.tv_right_mentu, "field 'menTuCount'");
    target.menTuCount = finder.castView(view, R.id.tv_right_mentu, "field 'menTuCount'");
    view = finder.findRequiredView(source, R.id.requirement, "field 'requirement'");
    target.requirement = finder.castView(view, R.id.requirement, "field 'requirement'");
    // The back view only gets a listener. No field keeps it, so unbind leaves it untouched.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.nickname = null;
    target.tag = null;
    target.tags = null;
    target.doing = null;
    target.achievement = null;
    target.mentu = null;
    target.btnBottom = null;
    target.headerImg = null;
    target.location = null;
    target.menTuCount = null;
    target.requirement = null;
  }
}
