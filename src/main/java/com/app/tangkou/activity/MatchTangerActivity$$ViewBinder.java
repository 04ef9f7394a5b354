/*
 * ButterKnife view binder for MatchTangerActivity: after the base binder has run, it looks up
 * seven required views by resource id, casts each to the declared type of the matching field and
 * stores it on the activity. unbind clears the same seven fields after the base unbind.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.tangkou.R;

public class MatchTangerActivity$$ViewBinder<T extends MatchTangerActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the fields declared on BaseBackActivity are bound before
    // these; unbind keeps the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView raises an error naming the field given in the last argument when the id is
    // not in the layout, so every view bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.lv_matchques, "field 'lv_matchques'");
    target.lv_matchques = finder.castView(view, R.id.lv_matchques, "field 'lv_matchques'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linear_loading'");
    target.linear_loading = finder.castView(view, R.id.linear_loading, "field 'linear_loading'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tv_loading'");
    target.tv_loading = finder.castView(view, R.id.tv_loading, "field 'tv_loading'");
    view = finder.findRequiredView(source, R.id.pg_loading, "field 'pg_loading'");
    target.pg_loading = finder.castView(view, R.id.pg_loading, "field 'pg_loading'");
    view = finder.findRequiredView(source, R.id.btn_mate, "field 'btn_mate'");
    target.btn_mate = finder.castView(view, R.id.btn_mate, "field 'btn_mate'");
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back'");
    target.iv_left_back = finder.castView(view, R.id.iv_left_back, "field 'iv_left_back'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field drops the activity's references to the views bound above.
    target.lv_matchques = null;
    target.linear_loading = null;
    target.tv_loading = null;
    target.pg_loading = null;
    target.btn_mate = null;
    target.iv_left_back = null;
    target.tv_right = null;
  }
}
