package lib.base.core.feature.callback.video.adapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;

import sydator.class_.ixdevia.if__2;

/**
 * Two-argument callback that forwards progress values to the holder's onProgress, along with the
 * topic and position bound at construction.
 */
public final class VideoPositionBiCallback implements if__2 {
    public final VideoViewHolder holder;
    public final GameTopicBean.DataBeanX topic;
    public final int position;

    public VideoPositionBiCallback(VideoViewHolder holder, GameTopicBean.DataBeanX topic, int position) {
        this.holder = holder;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be Integer. Another type throws ClassCastException, and null throws
        // NullPointerException.
        this.holder.onProgress(this.topic, this.position, ((Integer) first).intValue(), ((Integer) second).intValue());
        return null;
    }
}
