/*
 * Connects TakeTaskFragment's layout to its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. For the three clickable views
 * it also installs a listener that forwards to the fragment's single onClick. unbind later sets
 * every one of those fields back to null, so bind must run before the fragment touches any view.
 * Code that can run after unbind has to check for null, as the fragment's response listeners do
 * with scrollView.
 */
package com.app.tangkou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.app.tangkou.R;

/**
 * T is bounded by TakeTaskFragment, and both classes sit in the same package, which is what lets
 * bind and unbind write straight to the fragment's package-private fields.
 */
public class TakeTaskFragment$$ViewBinder<T extends com.app.tangkou.fragment.TakeTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup, and each castView takes the view just found, so
    // each find and cast pair must stay together and in this order.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // inflated layout, so every id bound here must exist in the fragment's layout. The quoted text
    // is used only in that error message.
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
    // This id is both a field and a click target, so its description names both, and the same view
    // object found here then receives the listener.
    view = finder.findRequiredView(source, R.id.btn_jiezhao, "field 'btnJieZhao' and method 'onClick'");
    target.btnJieZhao = finder.castView(view, R.id.btn_jiezhao, "field 'btnJieZhao'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once. doClick passes the clicked view on, and
    // onClick tells the three views apart by its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onClick'");
    target.btnAnswer = finder.castView(view, R.id.btn_answer, "field 'btnAnswer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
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
    // The vote icon is the third and last view whose clicks are routed to the shared onClick.
    view = finder.findRequiredView(source, R.id.item_warlords_prise, "field 'warlordsPrise' and method 'onClick'");
    target.warlordsPrise = finder.castView(view, R.id.item_warlords_prise, "field 'warlordsPrise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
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
    view = finder.findRequiredView(source, R.id.see_tab_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.see_tab_group, "field 'radioGroup'");
  }

  /**
   * Clears each field that bind set, dropping the fragment's references to the view tree. After
   * this, any listener that still fires finds these fields null.
   */
  @Override
  public void unbind(T target) {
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
