/*
 * Finds each view that StarflexActivityBackUp needs in the given source, casts it to its field's
 * type and stores it on the target, then connects the bottom button and the back arrow to the
 * target's onClick. bind runs the base binder first, so the base's views are set before these.
 * unbind clears the same fields after the base clears its own. findRequiredView fails when an id
 * is absent, so every id here must exist in the layout the activity inflates.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.dina.ui.widget.ItemViewHorizontal;
import br.com.dina.ui.widget.ItemViewVertical;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

public class StarflexActivityBackUp$$ViewBinder<T extends StarflexActivityBackUp> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The one local view variable is reused: each castView works on the view found by the call
    // just before it.
    view = finder.findRequiredView(source, R.id.itemview2, "field 'itemView2'");
    target.itemView2 = finder.castView(view, R.id.itemview2, "field 'itemView2'");
    view = finder.findRequiredView(source, R.id.itemview3, "field 'itemView3'");
    target.itemView3 = finder.castView(view, R.id.itemview3, "field 'itemView3'");
    view = finder.findRequiredView(source, R.id.itemview4, "field 'itemView4'");
    target.itemView4 = finder.castView(view, R.id.itemview4, "field 'itemView4'");
    view = finder.findRequiredView(source, R.id.itemview5, "field 'itemView5'");
    target.itemView5 = finder.castView(view, R.id.itemview5, "field 'itemView5'");
    view = finder.findRequiredView(source, R.id.starflex_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.starflex_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.starflex_item1_iv, "field 'roundedImageView'");
    target.roundedImageView = finder.castView(view, R.id.starflex_item1_iv, "field 'roundedImageView'");
    view = finder.findRequiredView(source, R.id.starflex_item1_name, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.starflex_item1_name, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.starflex_item1_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.starflex_item1_tag, "field 'tag'");
    // This single view backs both a field and a click method, so the description names both and is
    // used in the failure message for a missing id.
    view = finder.findRequiredView(source, R.id.starflex_take_task, "field 'btnBottom' and method 'onClick'");
    target.btnBottom = finder.castView(view, R.id.starflex_take_task, "field 'btnBottom'");
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // then forwards the view to the target's single onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.starflex_item1_followers, "field 'followers'");
    target.followers = finder.castView(view, R.id.starflex_item1_followers, "field 'followers'");
    // The back arrow gets only a click listener and no field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only field references are dropped here; the click listeners set in bind stay on their views.
    target.itemView2 = null;
    target.itemView3 = null;
    target.itemView4 = null;
    target.itemView5 = null;
    target.scrollView = null;
    target.title = null;
    target.roundedImageView = null;
    target.nickname = null;
    target.tag = null;
    target.btnBottom = null;
    target.followers = null;
  }
}
