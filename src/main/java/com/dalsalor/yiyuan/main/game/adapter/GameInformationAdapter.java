/*
 * RecyclerView adapter that shows related subject entries, each as a title and cover image in a
 * single row type built from ItemGameInformationBinding. The caller must set context and data
 * before the list is laid out, because getItemCount reads data.size() and onCreateViewHolder
 * inflates with context. A tap on a row goes through onItemClick to the optional ItemClickListener
 * with the row layout and its bound position.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RelaSubjectBean;
import com.dalsalor.yiyuan.databinding.ItemGameInformationBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

import lib.shared.common.util.ItemClickListener;

public class GameInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Optional; taps are still passed to VdsAgent when this is null.
     */
    public ItemClickListener listener;

    public ArrayList<RelaSubjectBean.Data> data;

    /**
     * VdsAgent is told about the click first, then the listener gets the row layout and position.
     */
    private void onItemClick(RelativeLayout relativeLayout, int pos, View v) {
        VdsAgent.lambdaOnClick(v);
        if (null != listener) {
            listener.onItemClick(relativeLayout, pos);
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null here; its size is the row count.
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof InfoViewHolder) {
            final InfoViewHolder viewHolder = (InfoViewHolder) holder;
            final RelativeLayout relativeLayout = viewHolder.binding.rlItem;
            viewHolder.binding.tvTitle.setText(data.get(pos).getTitle());
            // A null resource is skipped in setResource, so the cover keeps whatever drawable it
            // already had.
            Glide.with(context).load(data.get(pos).getUrl()).into(new ImageViewTarget<Drawable>(viewHolder.binding.ivCover) {
                @Override
                public void setResource(@Nullable Drawable resource) {
                    if (resource != null) {
                        ((InfoViewHolder) holder).binding.ivCover.setImageDrawable(resource);
                    }
                }
            });
            // pos is captured at bind time, so the listener gets the position the row had when it
            // was last bound.
            relativeLayout.setOnClickListener(v -> onItemClick(relativeLayout, pos, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGameInformationBinding infoItemBinding = ItemGameInformationBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InfoViewHolder(infoItemBinding);
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public ItemGameInformationBinding binding;

        public InfoViewHolder(ItemGameInformationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<RelaSubjectBean.Data> getData() {
        return data;
    }

}
