/*
 * Footer row for a topic list that shows nothing, a loading view or a failure view, chosen by an
 * integer state. The owner calls setLoadingState with 0 (idle), 1 (loading) or 2 (failed) whenever
 * the footer is bound or the state changes. Any other state number changes no visibility and only
 * attaches the loading animation to the footer.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.databinding.TopicNoCommentLoadMoreBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

public class TopicFootViewHolder extends RecyclerView.ViewHolder {

    public TopicNoCommentLoadMoreBinding binding;

    public TopicFootViewHolder(@NonNull TopicNoCommentLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setLoadingState(Context context, int loadingState) {
        // A new Animation from R.anim.loading_anim is loaded and attached to footerLayout on each
        // call, whatever the state.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        binding.footerLayout.setAnimation(loadingAnim);
        switch (loadingState) {
            case 0://空闲状态
                // Idle hides footerLayout as INVISIBLE, so the row keeps its height; the inner
                // layouts keep their previous visibility underneath.
                binding.footerLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.INVISIBLE);
                break;
            case 1://正在加载
                // Loading shows the footer and loadingLayout and hides loadFailLayout, so only one
                // inner view shows at a time.
                binding.footerLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.footerLayout, View.VISIBLE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadingLayout, View.VISIBLE);
                binding.loadFailLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.loadFailLayout, View.INVISIBLE);
                break;
            case 2://加载失败
                // Failure mirrors loading, showing loadFailLayout in place of loadingLayout.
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
