/*
 * Shows a grid of remote images. The constructor keeps the caller's list of relative paths. Each
 * bind prefixes one path with Constants.DEFAULT_URL and hands the full URL to GlideUtils, which
 * loads it into the tile.
 */
package com.valtavia.jmsxsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.utils.GlideUtils;

import java.util.List;

/**
 * Image grid: one square tile per image path, each path relative to Constants.DEFAULT_URL.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    //上下文参数
    private Context context;
    //图片路径
    private List<String> list;

    /**
     * The list is held by reference, so a change to it shows only after the caller notifies the
     * adapter.
     */
    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the layout params come from the parent while the
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.getInstance().show(context, Constants.DEFAULT_URL + list.get(position), holder.imageIv);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a crash.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv)
        ImageView imageIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
