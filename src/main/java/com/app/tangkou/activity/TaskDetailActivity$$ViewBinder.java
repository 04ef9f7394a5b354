/*
 * Binds TaskDetailActivity's view fields to views found in a source, and wires three of those
 * views to the activity's onClick; unbind clears the same fields. bind first lets the
 * BaseBackActivity binder fill its own fields. It then looks up each required view by id and casts
 * it to the declared type of the field it fills. unbind mirrors this: it calls the parent first,
 * then nulls every field that bind set. The click listeners capture the target, so they call
 * onClick on the instance that was bound.
 */
package com.app.tangkou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;
import com.app.tangkou.widget.CircleImageView;
import com.app.tangkou.widget.GridViewForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * T ranges over TaskDetailActivity and its subclasses, and the fields are assigned directly from
 * this class, so none of them can be private.
 */
public class TaskDetailActivity$$ViewBinder<T extends com.app.tangkou.activity.TaskDetailActivity> extends com.app.tangkou.activity.BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind when the id is absent from source, and the quoted text names
    // the field in that failure. castView fails the same way if the view is not of the field's
    // type. A layout change that drops or retypes any of these ids therefore breaks the whole
    // bind, not just one field.
    view = finder.findRequiredView(source, R.id.question_secrect, "field 'questionSecrect'");
    target.questionSecrect = finder.castView(view, R.id.question_secrect, "field 'questionSecrect'");
    view = finder.findRequiredView(source, R.id.item_warlords_header, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.item_warlords_header, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.item_warlords_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_warlords_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_warlords_tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.item_warlords_tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.item_warlords_detial, "field 'doing'");
    target.doing = finder.castView(view, R.id.item_warlords_detial, "field 'doing'");
    view = finder.findRequiredView(source, R.id.item_warlords_join_count, "field 'joinCount'");
    target.joinCount = finder.castView(view, R.id.item_warlords_join_count, "field 'joinCount'");
    view = finder.findRequiredView(source, R.id.warlords_task_time, "field 'dateline'");
    target.dateline = finder.castView(view, R.id.warlords_task_time, "field 'dateline'");
    view = finder.findRequiredView(source, R.id.question_type, "field 'questionType'");
    target.questionType = finder.castView(view, R.id.question_type, "field 'questionType'");
    view = finder.findRequiredView(source, R.id.question_score, "field 'score'");
    target.score = finder.castView(view, R.id.question_score, "field 'score'");
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.question_summary, "field 'questionContent'");
    target.questionContent = finder.castView(view, R.id.question_summary, "field 'questionContent'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.rl_bottom, "field 'bottom'");
    // One lookup serves both the field and the listener, so the description names both uses.
    view = finder.findRequiredView(source, R.id.btn_jiezhao, "field 'btnJieZhao' and method 'onClick'");
    target.btnJieZhao = finder.castView(view, R.id.btn_jiezhao, "field 'btnJieZhao'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once; onClick tells the three views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onClick'");
    target.btnAnswer = finder.castView(view, R.id.btn_answer, "field 'btnAnswer'");
    // Same handler as the first button; onClick branches on view.getId().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.answer_refresh_gridview, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = finder.castView(view, R.id.answer_refresh_gridview, "field 'pullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_analysis, "field 'rlAnalysis'");
    target.rlAnalysis = finder.castView(view, R.id.rl_analysis, "field 'rlAnalysis'");
    // The vote icon is an ImageView but is made clickable here, routed to the same onClick.
    view = finder.findRequiredView(source, R.id.item_warlords_prise, "field 'warlordsPrise' and method 'onClick'");
    target.warlordsPrise = finder.castView(view, R.id.item_warlords_prise, "field 'warlordsPrise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two radio buttons are bound one by one because the activity sets their texts and checks
    // one directly; side changes reach it through radioGroup's listener instead.
    view = finder.findRequiredView(source, R.id.rb_agree, "field 'rbAgree'");
    target.rbAgree = finder.castView(view, R.id.rb_agree, "field 'rbAgree'");
    view = finder.findRequiredView(source, R.id.rb_oppose, "field 'rbOppose'");
    target.rbOppose = finder.castView(view, R.id.rb_oppose, "field 'rbOppose'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agreeRateTv'");
    target.agreeRateTv = finder.castView(view, R.id.agree, "field 'agreeRateTv'");
    view = finder.findRequiredView(source, R.id.oppose, "field 'opposeRateTv'");
    target.opposeRateTv = finder.castView(view, R.id.oppose, "field 'opposeRateTv'");
    view = finder.findRequiredView(source, R.id.agree_count, "field 'agreeCountTv'");
    target.agreeCountTv = finder.castView(view, R.id.agree_count, "field 'agreeCountTv'");
    view = finder.findRequiredView(source, R.id.oppose_count, "field 'opposeCountTv'");
    target.opposeCountTv = finder.castView(view, R.id.oppose_count, "field 'opposeCountTv'");
    view = finder.findRequiredView(source, R.id.see_tab_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.see_tab_group, "field 'radioGroup'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer points at these views. The click
   * listeners stay on the views. The activity's response listeners test scrollView for null
   * because a response can arrive after this has run.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.questionSecrect = null;
    target.headerImg = null;
    target.name = null;
    target.tag = null;
    target.doing = null;
    target.joinCount = null;
    target.dateline = null;
    target.questionType = null;
    target.score = null;
    target.questionTitle = null;
    target.questionContent = null;
    target.bottom = null;
    target.btnJieZhao = null;
    target.btnAnswer = null;
    target.pullToRefreshGridView = null;
    target.scrollView = null;
    target.rlAnalysis = null;
    target.warlordsPrise = null;
    target.rbAgree = null;
    target.rbOppose = null;
    target.agreeRateTv = null;
    target.opposeRateTv = null;
    target.agreeCountTv = null;
    target.opposeCountTv = null;
    target.radioGroup = null;
  }
}
