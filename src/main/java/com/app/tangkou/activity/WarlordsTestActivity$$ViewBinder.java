/*
 * Connects WarlordsTestActivity's view fields to the views of its layout and later releases them.
 * bind looks up each view by its resource id in source through the finder, casts it to the field's
 * type and stores it on the target. The back arrow, the answer button and the like icon also get
 * click listeners that pass the clicked view to target.onClick. unbind sets every field bound here
 * back to null, so bind must run before any of these fields is read.
 */
package com.app.tangkou.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.tangkou.R;

/**
 * T is bounded to WarlordsTestActivity so the binder can write the activity's package-private view
 * fields directly and call its onClick.
 */
public class WarlordsTestActivity$$ViewBinder<T extends WarlordsTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id listed here must exist in the layout; the description text only appears in those error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onClick'");
    target.iv_left_back = finder.castView(view, R.id.iv_left_back, "field 'iv_left_back'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap on the back arrow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local variable is reused for every lookup, so each listener has to be attached
    // before view is reassigned, as is done right after the three clickable lookups.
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
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.btn_answer, "field 'btnanswer' and method 'onClick'");
    target.btnanswer = finder.castView(view, R.id.btn_answer, "field 'btnanswer'");
    // The answer button shares onClick with the other clickable views; onClick tells them apart by
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_analysis, "field 'rlAnalysis'");
    target.rlAnalysis = finder.castView(view, R.id.rl_analysis, "field 'rlAnalysis'");
    view = finder.findRequiredView(source, R.id.answer_refresh_gridview, "field 'pullToRefreshGridView'");
    target.pullToRefreshGridView = finder.castView(view, R.id.answer_refresh_gridview, "field 'pullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.refresh_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.refresh_scrollview, "field 'scrollView'");
    // Clicks on the like icon reach onClick, which sends the vote request for the boss.
    view = finder.findRequiredView(source, R.id.item_warlords_prise, "field 'warlordsPrise' and method 'onClick'");
    target.warlordsPrise = finder.castView(view, R.id.item_warlords_prise, "field 'warlordsPrise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // radioGroup is only bound here; the activity sets its change listener later, after the
    // question has loaded.
    view = finder.findRequiredView(source, R.id.see_tab_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.see_tab_group, "field 'radioGroup'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold target until
   * the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.iv_left_back = null;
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
    target.rl_bottom = null;
    target.btnanswer = null;
    target.rlAnalysis = null;
    target.pullToRefreshGridView = null;
    target.scrollView = null;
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
