package lib.base.core.feature.callback.video.adapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;

import sydator.class_.ixdevia.sq;

/**
 * No-argument callback that calls the holder's onSound with the topic and position captured at
 * construction, then returns null.
 */
public final class VideoTopicCallback implements sq {
    public final VideoViewHolder holder;
    public final GameTopicBean.DataBeanX topic;
    public final int position;

    public VideoTopicCallback(VideoViewHolder holder, GameTopicBean.DataBeanX topic, int position) {
        this.holder = holder;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        this.holder.onSound(this.topic, this.position);
        return null;
    }
}
