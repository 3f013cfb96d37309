/*
 * Function object that passes a playback duration and current position to the holder's onProgress.
 * It adds the holder, topic and list position captured at construction, and returns Unit so it can
 * serve wherever a Kotlin Function2 is expected.
 */
package lib.base.core.feature.callback.video.adapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPositionBiCallback implements Function2<Integer, Integer, Unit> {
    public final VideoViewHolder holder;
    public final GameTopicBean.DataBeanX topic;
    public final int position;

    public VideoPositionBiCallback(VideoViewHolder holder, GameTopicBean.DataBeanX topic, int position) {
        this.holder = holder;
        this.topic = topic;
        this.position = position;
    }

    /**
     * Both arguments arrive boxed because Function2 is generic, and they are unboxed in declared
     * order: duration first, then current position.
     */
    @Override
    public final Unit invoke(Integer duration, Integer currentPosition) {
        // A null argument throws NullPointerException.
        this.holder.onProgress(this.topic, this.position, duration.intValue(), currentPosition.intValue());
        return Unit.INSTANCE;
    }
}
