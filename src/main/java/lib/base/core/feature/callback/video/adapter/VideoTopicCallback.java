package lib.base.core.feature.callback.video.adapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that calls the holder's onSound with the topic and position captured at
 * construction, then returns Unit.
 */
public final class VideoTopicCallback implements Function0<Unit> {
    public final VideoViewHolder holder;
    public final GameTopicBean.DataBeanX topic;
    public final int position;

    public VideoTopicCallback(VideoViewHolder holder, GameTopicBean.DataBeanX topic, int position) {
        this.holder = holder;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        this.holder.onSound(this.topic, this.position);
        return Unit.INSTANCE;
    }
}
