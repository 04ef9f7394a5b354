/*
 * Binds AboutActivity's views by id after the base class has bound its own. It assigns the title
 * and tv_readcontent fields and routes clicks on tv_readcontent to readContent through a
 * debouncing listener. unbind clears both fields after the base unbind.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView reports the field name in its failure message if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_readcontent, "field 'tv_readcontent' and method 'readContent'");
    target.tv_readcontent = finder.castView(view, R.id.tv_readcontent, "field 'tv_readcontent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.readContent(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to the views once they are no longer
    // bound.
    target.title = null;
    target.tv_readcontent = null;
  }
}
