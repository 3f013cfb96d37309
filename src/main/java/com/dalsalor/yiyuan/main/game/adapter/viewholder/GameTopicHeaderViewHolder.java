/*
 * Header row of a game topic list. bind hands the item to data binding, loads its picture and, for
 * video items, starts the player. The item is marked loadFinish before the image request, and
 * imgLoadingFinish once a drawable arrives. The binding item is then set again so layout
 * expressions see the new flag.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.norteria.yiyuan.R;

public class GameTopicHeaderViewHolder extends RecyclerView.ViewHolder {
    public ItemGameTopicHeaderBinding binding;

    public GameTopicHeaderViewHolder(@NonNull ItemGameTopicHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(GameTopicBean.DataBeanX item, Context context) {
        binding.setItem(item);
        item.setLoadFinish(true);
        String pic = item.getPic();
        // Type 5 items show picExt instead of pic.
        if (item.getType() == 5) {
            pic = item.getPicExt();
        }
        Glide.with(context).load(pic)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(new ImageViewTarget<Drawable>(binding.firstImage) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        // A null resource is skipped, so imgLoadingFinish becomes true only when a
                        // real drawable arrives.
                        if (resource != null) {
                            item.setImgLoadingFinish(true);
                            // Setting the same item again makes the binding re-read
                            // imgLoadingFinish.
                            binding.setItem(item);
                            binding.firstImage.setImageDrawable(resource);
                        }
                    }
                });

        // spreadType 2 with a non-null pic uses pic as the thumbnail. Autoplay's flag is false
        // only when PlayerUtils reports network type 4.
        if (item.spreadType == 2 && item.getPic() != null) { //视频类型
            binding.playerView.setThumbView(item.getPic());
            binding.playerView.setUpAndAutoPlay(item.getVideoPath(), PlayerUtils.getNetworkType(context) != 4);
        }

    }
}
