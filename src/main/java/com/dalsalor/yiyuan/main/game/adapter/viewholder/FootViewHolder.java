/*
 * Footer row for a paged list whose loading area switches between hidden, animated dots and an end
 * view, chosen by an integer state. The owner calls setLoadingState with 0, 1 or 2 whenever the
 * footer is bound or the state changes. Any other value leaves visibility as it was and only
 * attaches the animation.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class FootViewHolder extends RecyclerView.ViewHolder{

    public MessageLoadMoreBinding binding;

    public FootViewHolder(@NonNull MessageLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setLoadingState(Context context, int loadingState) {
        // Each call loads a new Animation from R.anim.loading_anim and attaches it to
        // loadingContainer.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        binding.loadingContainer.setAnimation(loadingAnim);
        switch (loadingState) {
            case 0://空闲状态
                // Idle hides only the container, as INVISIBLE so it keeps its height; dotsLayout
                // and endLayout keep their last visibility underneath.
                binding.loadingContainer.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingContainer, View.INVISIBLE);
                break;
            case 1://正在加载
                // Loading shows the container and dots and hides endLayout, so the two inner views
                // never show together.
                binding.loadingContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingContainer, View.VISIBLE);
                binding.dotsLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.dotsLayout, View.VISIBLE);
                binding.endLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.endLayout, View.INVISIBLE);
                break;
            case 2://加载失败
                // The failed state shows endLayout in place of the dots.
                binding.loadingContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingContainer, View.VISIBLE);
                binding.dotsLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.dotsLayout, View.INVISIBLE);
                binding.endLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.endLayout, View.VISIBLE);
                break;
        }
    }
}
