/*
 * Shows commodity classification entries in a RecyclerView with three row layouts chosen from each
 * entry's shop type: types 1 and 2 share an icon-plus-title row, type 3 gets a plain title row,
 * and any other type gets a title row with a shangyi button. The adapter keeps one selected
 * position, painted white, while other rows use base_line. Tapping a row outside manager mode
 * moves the selection, redraws all rows and reports the tap to the ShopCallBack. In manager mode
 * row taps are ignored, and the shangyi button on eligible rows sends onUp instead.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.ShopCallBack;
import com.valtavia.jmsxsj.entity.ShangPinResp;
import com.valtavia.jmsxsj.utils.GlideUtils;
import com.valtavia.jmsxsj.utils.L;

import java.util.List;

public class CommodityTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries backing the rows; may be null, in which case the adapter reports zero items.
     */
    List<ShangPinResp.DataBeanX.ClassifyBean> list;
    Context mContext;
    ShopCallBack myCallback;
    /**
     * -1 means nothing is selected, so on first display every row gets the base_line background.
     */
    int selectPosition = -1;//选中的商品的position
    /**
     * When true, row taps neither select nor call myOnclicks, and rows of the third layout may
     * show the shangyi button.
     */
    private boolean isManager = false;//是否是管理状态

    public CommodityTypeAdapter(Context context, List<ShangPinResp.DataBeanX.ClassifyBean> list, ShopCallBack myCallback) {
        this.list = list;
        this.mContext = context;
        this.myCallback = myCallback;
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Only stores the flag; rows already on screen keep their old state until the caller triggers
     * a redraw.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Replaces the reference without notifying RecyclerView, so the caller has to notify after
     * swapping lists.
     */
    public void setList(List<ShangPinResp.DataBeanX.ClassifyBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type1, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type2, parent, false);
            return new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_type3, parent, false);
            return new ViewHolder3(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null) {
            ShangPinResp.DataBeanX.ClassifyBean classifyBean = list.get(position);
            // Example: shopType 2 maps to view type 1, shopType 3 to view type 2, and shopType 5
            // to view type 3.
            if (classifyBean.getShopType() == 1 || classifyBean.getShopType() == 2) {
                return 1;
            } else if (classifyBean.getShopType() == 3) {
                return 2;
            } else {
                return 3;
            }

        } else {
            return 0;
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each branch paints the row white if it is the selected position and base_line otherwise,
        // so a recycled holder does not keep the colour of the row it showed before.
        if (holder instanceof ViewHolder1) {
            final ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            //背景颜色
            if (selectPosition == position) {
                viewHolder1.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder1.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.base_line));
            }
            ShangPinResp.DataBeanX.ClassifyBean classifyBean = list.get(position);

            // Shop type 2 gets ic_hot and type 1 gets ic_zhekou, loaded into leftIv through
            // GlideUtils.
            if (classifyBean.getShopType() == 2) {
                GlideUtils.getInstance().show(mContext, R.mipmap.ic_hot, viewHolder1.leftIv);
            } else if (classifyBean.getShopType() == 1) {
                GlideUtils.getInstance().show(mContext, R.mipmap.ic_zhekou, viewHolder1.leftIv);
            }
            viewHolder1.titleTv.setText(TextUtils.isEmpty(list.get(position).getTitle()) ? "" : list.get(position).getTitle());
            // The listener is replaced on every bind; the callback gets the bound position, then
            // the selection moves there and the whole list redraws so the previous selection loses
            // its white background.
            viewHolder1.contentLayout.setOnClickListener(view -> {
                if (!isManager) {
                    L.i("点击了热销/折扣----");
                    if (myCallback != null) {
                        myCallback.myOnclicks(view, position);
                    }
                    setSelectPosition(position);
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder = (ViewHolder2) holder;
//           背景颜色
            if (selectPosition == position) {
                viewHolder.titleTv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder.titleTv.setBackgroundColor(mContext.getResources().getColor(R.color.base_line));
            }
            viewHolder.titleTv.setText(TextUtils.isEmpty(list.get(position).getTitle()) ? "" : list.get(position).getTitle());
            // Same selection behaviour as the first layout, but the selection is updated and
            // redrawn before the callback runs, and the title itself is the click target.
            viewHolder.titleTv.setOnClickListener(view -> {
                if (!isManager) {
                    setSelectPosition(position);
                    notifyDataSetChanged();
                    L.i("点击了店家推荐------");
                    if (myCallback != null) {
                        myCallback.myOnclicks(view, position);
                    }
                }

            });

        } else if (holder instanceof ViewHolder3) {
            final ViewHolder3 viewHolder3 = (ViewHolder3) holder;
//           背景颜色
            if (selectPosition == position) {
                viewHolder3.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder3.contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.base_line));
            }
            String title = list.get(position).getTitle();
            viewHolder3.titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
            // The shangyi button shows only in manager mode for positions after 3 and before the
            // last; with 8 entries that is positions 4, 5 and 6, so the first four rows and the
            // last row never show it.
            if (isManager && position > 3 && position < list.size() - 1) {
                viewHolder3.shangyiIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder3.shangyiIv.setVisibility(View.GONE);
            }

            // Reports the holder's current adapter position rather than the bind-time position;
            // outside manager mode the click does nothing.
            viewHolder3.shangyiIv.setOnClickListener(view -> {
                if (isManager) {
                    L.i("上移一步------");
                    if (myCallback != null) {
                        myCallback.onUp(view, holder.getAdapterPosition());
                    }
                }
            });
            // On these rows only the title text, not the whole content layout, reacts to taps.
            viewHolder3.titleTv.setOnClickListener(view -> {
                if (!isManager) {
                    setSelectPosition(position);
                    notifyDataSetChanged();
                    if (myCallback != null) {
                        myCallback.myOnclicks(view, position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

    }

    /**
     * Row for shop types 1 and 2: an icon, a title, and the layout that carries the selection
     * colour and the click.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.left_iv)
        ImageView leftIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row for shop type 3, whose title view serves as background, text and click target.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row for all remaining shop types, adding the shangyi button used for onUp in manager mode.
     */
    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.shangyi_iv)
        ImageView shangyiIv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
