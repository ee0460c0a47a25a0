/*
 * Shows a list of question strings, one row each. The row layout and its text view are looked up
 * by resource name at runtime through ResUtil.
 */
package com.pelnemex.tp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelnemex.tp.utils.CommonViewHolder;
import com.pelnemex.tp.utils.ResUtil;

import java.util.List;

/**
 * 帮助问题列表
 */
public class QuestionAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> questions;

    public QuestionAdapter(Context context, List<String> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public String getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place rather than its text
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view, which may be null, is passed to CommonViewHolder together with the
        // row layout id.
        CommonViewHolder cvh = CommonViewHolder.getCVH(convertView, context,
                ResUtil.getLayoutId(context, "tp_question_item"));
        cvh.getTv(ResUtil.getId(context, "tv_questionitem_content")).setText(questions.get(position));
        return cvh.convertView;
    }
}
