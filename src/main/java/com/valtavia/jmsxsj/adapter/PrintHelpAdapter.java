/*
 * Lists ProblemResp.DataBean entries, one item_print_help row each, with the problem in questionTv
 * and the content in answerTv. Binding numbers each question by its list position and fills the
 * answer as it is, showing empty text where either value is missing.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.ProblemResp;

import java.util.List;

public class PrintHelpAdapter extends RecyclerView.Adapter<PrintHelpAdapter.ViewHolder> {
    List<ProblemResp.DataBean> list;
    Context context;

    public PrintHelpAdapter(Context context, List<ProblemResp.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<ProblemResp.DataBean> list) {
        this.list = list;
    }

    @Override
    public PrintHelpAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_print_help, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final PrintHelpAdapter.ViewHolder holder, int position) {
        ProblemResp.DataBean dataBean = list.get(position);
        // The int addition position + 1 runs before any string joins, so position 2 gives 3, then
        // the separator, then the text, not 21. An empty or null problem blanks the whole line,
        // and the next entry still takes its own position-based number.
        holder.questionTv.setText(TextUtils.isEmpty(dataBean.getProblem()) ? "" : position+ 1 + "、" + dataBean.getProblem());
        // TextUtils.isEmpty treats null and empty alike, so a null content shows as empty text.
        holder.answerTv.setText(TextUtils.isEmpty(dataBean.getContent()) ? "" : dataBean.getContent());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the ButterKnife binding class assigns
     * its two fields directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.answer_tv)
        TextView answerTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
