/*
 * Footer row for a paged message list that shows nothing, a loading view or a failure view, chosen
 * by an integer state. The owner calls setLoadingState with 0 (idle), 1 (loading) or 2 (failed)
 * whenever the footer is bound or the state changes. Any other value changes no visibility, only
 * attaching the animation.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class FootFullViewHolder extends RecyclerView.ViewHolder{

    public FullMessageLoadMoreBinding binding;

    public FootFullViewHolder(@NonNull FullMessageLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setLoadingState(Context context, int loadingState) {
        // A fresh Animation is loaded from R.anim.loading_anim on every call and attached to the
        // whole footer.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        binding.footerLayout.setAnimation(loadingAnim);
        switch (loadingState) {
            case 0://空闲状态
                // Only the outer layout is hidden; INVISIBLE keeps its space, and the inner
                // layouts keep their last visibility underneath.
                binding.footerLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.INVISIBLE);
                break;
            case 1://正在加载
                // States 1 and 2 both set the two inner layouts, so exactly one of loading and
                // failure is visible.
                binding.footerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.VISIBLE);
                binding.loadFailLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadFailLayout, View.INVISIBLE);
                break;
            case 2://加载失败
                binding.footerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.INVISIBLE);
                binding.loadFailLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadFailLayout, View.VISIBLE);
                break;
        }
    }
}
