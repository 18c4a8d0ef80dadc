/*
 * Renders a list of reviews, each in one row layout showing the reviewer, star score, text, order
 * details, attached media, and either the existing reply or a reply button. Media come from the
 * review's image and video arrays. They are merged into the shared imageList field and turned into
 * inflated thumbnail views inside imageLayout, and tapping a video thumbnail opens
 * PlayVideoActivity. The reply button reports type 2 and the row position to the MyOnclick
 * listener given at construction. setList does not notify the RecyclerView.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.entity.PingJiaResp;
import com.valtavia.jmsxsj.ui.PlayVideoActivity;
import com.valtavia.jmsxsj.utils.BitmapUtil;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.view.circle.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateManagerAdapter extends RecyclerView.Adapter<EvaluateManagerAdapter.ViewHolder> {
    List<PingJiaResp.DataBean.ListBean> list;
    Context context;
    EvaluateManagerAdapter.MyOnclick myOnclick;
    /**
     * A scratch buffer reused across binds; onBindViewHolder clears it first, so it holds only the
     * media of the row being bound.
     */
    List<String> imageList = new ArrayList<>();

    public EvaluateManagerAdapter(Context context, List<PingJiaResp.DataBean.ListBean> list, EvaluateManagerAdapter.MyOnclick myOnclick) {
        this.list = list;
        this.context = context;
        this.myOnclick = myOnclick;
    }

    /**
     * Swaps the reference only; the caller has to notify the adapter afterwards.
     */
    public void setList(List<PingJiaResp.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public EvaluateManagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_manager, parent, false);
        return new EvaluateManagerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateManagerAdapter.ViewHolder holder, final int position) {
        PingJiaResp.DataBean.ListBean bean = list.get(position);
        holder.timeTv.setText(TextUtils.isEmpty(bean.getComment_id()) ? "" : "" + bean.getCreate_time());
        GlideUtils.getInstance().show(context, Constants.DEFAULT_URL + bean.getIcon(), holder.headIv);
        // A non-empty nickname gets "**" appended, so "abc" is shown as "abc**"; an empty one
        // shows nothing.
        holder.nameTv.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname() + "**");
        // A stars value of "4" is shown as "4分".
        holder.pingfenTv.setText(TextUtils.isEmpty(bean.getStars()) ? "" : bean.getStars() + "分");
        holder.contentTv.setText(TextUtils.isEmpty(bean.getContent()) ? "" : "" + bean.getContent());

        // The list is shared between binds, so without this clear a recycled row would also show
        // the previous row's media.
        imageList.clear();
        if (bean.getImgarr() != null && bean.getImgarr().size() > 0) {
            // Images are added before videos, so the thumbnails appear in that order.
            imageList.addAll(bean.getImgarr());
        }
        if (bean.getMparr() != null && bean.getMparr().size() > 0) {
            imageList.addAll(bean.getMparr());
        }

        if (imageList != null && imageList.size() > 0) {
            holder.imgLayout.setVisibility(View.VISIBLE);
            // Old thumbnail views are removed before new ones are added, because a recycled holder
            // still holds the children from its last bind.
            holder.imageLayout.removeAllViews();
            for (int j = 0; j < imageList.size(); j++) {
                String url = imageList.get(j);
                // Empty URLs are skipped and produce no thumbnail view.
                if (!TextUtils.isEmpty(url)) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_image_video, holder.imageLayout, false);
                    ImageView urlIv = view.findViewById(R.id.url_iv);
                    ImageView playIv = view.findViewById(R.id.play_iv);

                    // Extensions match only the listed exact lower- and upper-case forms, so
                    // "a.JPG" counts as an image while "a.Jpg" matches neither branch.
                    if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".JPG") || url.endsWith(".PNG") || url.endsWith(".JPEG")) {

                        playIv.setVisibility(View.GONE);
                        GlideUtils.getInstance().show(context, Constants.DEFAULT_URL + url, urlIv);

                    } else if (url.endsWith(".mp4") || url.endsWith(".mov") || url.endsWith(".mpeg") || url.endsWith(".MPEG") || url.endsWith(".MPG") || url.endsWith(".mpg") || url.endsWith(".dat") || url.endsWith(".DAT") || url.endsWith(".3GP") || url.endsWith(".3gp")
                            || url.endsWith(".rmvb") || url.endsWith(".RMVB") || url.endsWith(".webm") || url.endsWith(".WEBM")) {
                        // A video entry gets a bitmap thumbnail from BitmapUtil and a visible play
                        // icon, whose tap opens PlayVideoActivity with the full URL in the "url"
                        // extra.
                        urlIv.setImageBitmap(BitmapUtil.createVideoThumbnail(Constants.DEFAULT_URL + url, 1));
                        playIv.setVisibility(View.VISIBLE);
                        playIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PlayVideoActivity.class);
                                intent.putExtra("url", Constants.DEFAULT_URL + url);
                                context.startActivity(intent);
                            }
                        });
                    }
                    // Every non-empty URL adds a view, including one whose extension matches
                    // neither list; that view keeps whatever item_image_video sets up.
                    holder.imageLayout.addView(view);
                }

            }
        } else {
            holder.imgLayout.setVisibility(View.GONE);
        }
        // Order fields always show their label: an order_id of "123" yields "订单编号：123", and an
        // empty one yields just "订单编号：".
        holder.dingdanhaoTv.setText(TextUtils.isEmpty(bean.getOrder_id()) ? "订单编号：" : "订单编号：" + bean.getOrder_id());
        holder.dingdanriqiTv.setText(TextUtils.isEmpty(bean.getPay_time()) ? "订单日期：" : "订单日期：" + bean.getPay_time());
        holder.dingdanxiangqingTv.setText(TextUtils.isEmpty(bean.getList()) ? "订单详情：" : "订单详情：" + bean.getList());
        // An empty sjhf value means there is no reply, so the reply text is hidden and the reply
        // button area shown; otherwise it is the reverse.
        if (TextUtils.isEmpty(bean.getSjhf())) {
            holder.huifuLayout.setVisibility(View.GONE);
            holder.btnHuifuLayout.setVisibility(View.VISIBLE);
        } else {
            holder.huifuLayout.setVisibility(View.VISIBLE);
            holder.btnHuifuLayout.setVisibility(View.GONE);
        }
        holder.huifuTv.setText(TextUtils.isEmpty(bean.getSjhf()) ? "" : bean.getSjhf());
        holder.huifuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EvaluateManagerAdapter.this.myOnclick != null) {
                    // Type 2 is the only type this adapter sends, and the position is the value
                    // captured at bind time.
                    EvaluateManagerAdapter.this.myOnclick.onItemClick(2, v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Callback for row actions, where type tells which action; this adapter passes only 2, for the
     * reply button.
     */
    public interface MyOnclick {
        void onItemClick(int type, View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.head_iv)
        CircleImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pingfen_tv)
        TextView pingfenTv;
        @BindView(R.id.pingfen_iv)
        ImageView pingfenIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.dingdanhao_tv)
        TextView dingdanhaoTv;
        @BindView(R.id.dingdanriqi_tv)
        TextView dingdanriqiTv;
        @BindView(R.id.dingdanxiangqing_tv)
        TextView dingdanxiangqingTv;
        @BindView(R.id.huifu_tv)
        TextView huifuTv;
        @BindView(R.id.huifu_btn)
        Button huifuBtn;
        @BindView(R.id.huifu_layout)
        LinearLayout huifuLayout;
        @BindView(R.id.image_linearlayout)
        LinearLayout imageLayout;
        @BindView(R.id.btn_huifu_layout)
        RelativeLayout btnHuifuLayout;
        @BindView(R.id.img_layout)
        LinearLayout imgLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
