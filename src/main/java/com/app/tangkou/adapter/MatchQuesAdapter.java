/*
 * Shows a list of two-option questions and records which option the user picks. Each question is
 * shown either as a text-only row or as a row with one picture per option. getItemViewType turns
 * each question's type string into layout 0 or 1. getView builds that layout, fills in the
 * subject, the two option titles and the images, then passes the two radio buttons to
 * setSelectState, plus the two images for picture rows. setSelectState restores the checked state
 * from selectQues and installs click listeners that store "A" or "B" in that map under the row
 * position, where getSelectQues can read it.
 */
package com.app.tangkou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.tangkou.R;
import com.app.tangkou.adapter.holder.MatchQuesHolder;
import com.app.tangkou.network.result.QuestionsSgResult;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MatchQuesAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Questions in display order; a row's position is also its key in selectQues, so reordering
     * this list shifts which answer belongs to which question.
     */
    private List<QuestionsSgResult> questionsSgInfos;
    private Context context;
    private BitmapUtils bitmapUtils;
    private static final int TYPE_COUNT = 2;//纯文字 图片 ，两种类型
    private static final int WITH_PICTURE = 1;// 带图片的item 类型类型
    private static final int NO_PICTURE = 0;// 不带图片的item 类型

    public MatchQuesAdapter(Context context, List<QuestionsSgResult> questionsSgInfos) {
        this.questionsSgInfos = questionsSgInfos;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return questionsSgInfos == null ? 0 : questionsSgInfos.size();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;//返回类型总数
    }

    @Override
    public QuestionsSgResult getItem(int position) {
        return questionsSgInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string must parse as 0 or 1, the only values getViewTypeCount allows for; a
        // non-numeric string makes Integer.valueOf throw NumberFormatException.
        QuestionsSgResult questionsSgResult = questionsSgInfos.get(position);
        int type = Integer.valueOf(questionsSgResult.getType());
        return type;
    }

    /**
     * Every question must have at least two entries in getSelectList, since options 0 and 1 are
     * read unchecked below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        QuestionsSgResult question = getItem(position);
        if (convertView == null || convertView.getTag() == null) {
            MatchQuesHolder holder = new MatchQuesHolder();
            switch (type) {
                case NO_PICTURE:
                    convertView = mInflater.inflate(R.layout.item_matchques_nopic, null);
                    holder.tv_matchqcon = (TextView) convertView.findViewById(R.id.tv_matchqcon);
                    holder.rb_select1 = (RadioButton) convertView.findViewById(R.id.rb_select1);
                    holder.rb_select11 = (RadioButton) convertView.findViewById(R.id.rb_select11);
                    // Replaces the layout id of the first radio button with the row position.
                    holder.rb_select1.setId(position);
                    holder.tv_matchqcon.setText(question.getSubject());
                    holder.rb_select1.setText(question.getSelectList().get(0).getTitle());
                    holder.rb_select11.setText(question.getSelectList().get(1).getTitle());
                    // Nulls for the images tell setSelectState that this row has no pictures to
                    // make clickable.
                    setSelectState(position, holder.rb_select1, holder.rb_select11, null, null);
                    break;
                case WITH_PICTURE:
                    convertView = mInflater.inflate(R.layout.item_matchques_withpic, null);
                    holder.tv_matchqcon = (TextView) convertView.findViewById(R.id.tv_matchqcon);
                    holder.iv_imageview1 = (ImageView) convertView.findViewById(R.id.iv_imageview1);
                    holder.iv_imageview11 = (ImageView) convertView.findViewById(R.id.iv_imageview11);
                    holder.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
                    holder.tv_title11 = (TextView) convertView.findViewById(R.id.tv_title11);
                    holder.rb_select2 = (RadioButton) convertView.findViewById(R.id.rb_selectp2);
                    holder.rb_select22 = (RadioButton) convertView.findViewById(R.id.rb_selectp22);
                    holder.rb_select2.setId(position);
                    // BitmapUtils fetches each option's image from its URL into the matching
                    // ImageView.
                    bitmapUtils.display(holder.iv_imageview1, question.getSelectList().get(0).getImageUrl());
                    bitmapUtils.display(holder.iv_imageview11, question.getSelectList().get(1).getImageUrl());
                    holder.tv_title1.setText(question.getSelectList().get(0).getTitle());
                    holder.tv_title11.setText(question.getSelectList().get(1).getTitle());
                    holder.tv_matchqcon.setText(question.getSubject());
                    // Picture rows pass their images so that tapping a picture selects the same
                    // option as its radio button.
                    setSelectState(position, holder.rb_select2, holder.rb_select22, holder.iv_imageview1, holder.iv_imageview11);
                    break;
            }
        }
        switch (type) {
            case NO_PICTURE:
                break;
            case WITH_PICTURE:
                break;
        }
        return convertView;
    }

    /**
     * Syncs both buttons with the stored answer for position, then wires clicks so that the first
     * option writes "A" and the second writes "B".
     */
    private void setSelectState(final int position, final RadioButton rb1, final RadioButton rb2, final ImageView iv1, final ImageView iv2) {
        // Logs the whole answer map on every call, one entry per answered row.
        Iterator<Map.Entry<Integer, String>> it = selectQues.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            LogUtils.e(key + "====" + value);
        }
        // No stored answer clears both buttons; a stored value other than "A" or "B" leaves their
        // checked state as it was.
        if (TextUtils.isEmpty(selectQues.get(position))) {
            rb1.setChecked(false);
            rb2.setChecked(false);
        } else if (selectQues.get(position).equals("A")) {
            rb1.setChecked(true);
            rb2.setChecked(false);
        } else if (selectQues.get(position).equals("B")) {
            rb1.setChecked(false);
            rb2.setChecked(true);
        }
        // Both images are non-null only for picture rows, so text rows skip these listeners.
        if ((iv1 != null && iv2 != null)) {
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("iv1 onclick--------------->");
                    if (selectQues.containsKey(position)) {
                        selectQues.remove(position);
                    }
                    // Overwrites any earlier answer for this row; for example, tapping the second
                    // picture and then the first leaves {position: "A"}.
                    selectQues.put(position, "A");
                    rb1.setChecked(true);
                }
            });
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("iv2 onclick--------------->");
                    if (selectQues.containsKey(position)) {
                        selectQues.remove(position);
                    }
                    selectQues.put(position, "B");
                    rb2.setChecked(true);
                }
            });
        }
        // Radio-button clicks store answers exactly as the image clicks above do, so both kinds of
        // click keep the map in step.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectQues.containsKey(position)) {
                    selectQues.remove(position);
                }
                selectQues.put(position, "A");
                rb1.setChecked(true);
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectQues.containsKey(position)) {
                    selectQues.remove(position);
                }
                selectQues.put(position, "B");
                rb2.setChecked(true);
            }
        });
    }

    /**
     * Row position to chosen option, "A" or "B"; rows the user has not answered have no entry.
     */
    private HashMap<Integer, String> selectQues = new HashMap<Integer, String>();

    /**
     * Returns the live map rather than a copy, so the caller sees answers given later and any
     * change it makes affects what setSelectState restores.
     */
    public HashMap<Integer, String> getSelectQues() {
        return selectQues;
    }
}
