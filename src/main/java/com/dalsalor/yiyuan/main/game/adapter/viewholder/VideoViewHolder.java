/*
 * Binds a topic video row. It sets up the video view with the URL and wires fullscreen, sound,
 * play/pause and progress callbacks to EventReporter events. Each event carries the item's type,
 * id, title and the row position. Three flags let each progress milestone (10000, half the
 * duration, the full duration) report at most once until a play or pause resets them. Sound and
 * fullscreen reports are posted 500 ms after the click, so they read the view's mute or fullscreen
 * state at that later moment. onSound and onProgress have Kotlin callback shape and return null
 * for Unit.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;

import kotlin.Unit;

import media.player.ui.tab.widget.callback.PlaybackCallback;
import lib.base.core.feature.callback.video.adapter.VideoPositionBiCallback;
import lib.base.core.feature.callback.video.adapter.VideoTopicCallback;
import tsch.stech.sq.analytics.EventReporter;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public ItemVideoTopicBinding binding;

    public VideoViewHolder(@NonNull ItemVideoTopicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The holder is stored as the root's tag, so code holding only the view can reach it.
        this.binding.getRoot().setTag(this);
    }

    public void bind(TopicVideoBean video, GameTopicBean.DataBeanX item, int pos) {
        binding.setVideo(video);
        // setUp is called with the video URL on every bind.
        binding.videoView.setUp(video.getUrl());

        binding.videoView.setFullscreenBtnClickListener(view -> {
            onFullscreenClick(item, pos, view);
        });

        // The sound handler gets this holder, item and pos.
        binding.videoView.setSoundBtnClickListener(new VideoTopicCallback(this, item, pos));

        binding.videoView.setActionListener(new PlaybackCallback() {
            @Override
            public void onPlay() {
                // With a null item nothing is reported and the flags are not reset.
                if (item == null) {
                    return;
                }
                // The last argument is false for play and true for pause.
                EventReporter.trackTopicVideoPlayClick(item.getType(), item.getId(),
                        item.title, pos, false);
                // Resetting on every play and pause lets milestones fire again. For example, after
                // the 10000 report, a pause and a play let it fire at the next progress callback
                // at or past 10000.
                resetReportFlags();
            }

            @Override
            public void onPause() {
                if (item == null) {
                    return;
                }
                EventReporter.trackTopicVideoPlayClick(item.getType(), item.getId(),
                        item.title, pos, true);
                resetReportFlags();
            }
        });

        binding.videoView.setProgressListener(new VideoPositionBiCallback(this, item, pos));
    }

    /**
     * bind does not clear these; only resetReportFlags does, so they stay with the holder across
     * rebinds.
     */
    public boolean reported10s = false;
    public boolean reportedHalf = false;
    public boolean reportedAll = false;

    public void resetReportFlags() {
        reported10s = false;
        reportedHalf = false;
        reportedAll = false;
    }

    private void onFullscreenClick(GameTopicBean.DataBeanX item, int pos, View view) {
        VdsAgent.lambdaOnClick(view);
        if (item == null) {
            return;
        }
        // The report is posted 500 ms after the click, so isFullScreen is read then, not at click
        // time.
        view.postDelayed(() -> reportFullscreen(item, pos), 500);
    }

    private void reportFullscreen(GameTopicBean.DataBeanX item, int pos) {
        EventReporter.reportTopicVideoFullscreenClick(item.getType(), item.getId(),
                item.title, pos, binding.videoView.isFullScreen());
    }

    /**
     * Returns null where a Kotlin caller expects Unit.
     */
    public Unit onSound(GameTopicBean.DataBeanX item, int position) {
        postSoundToggle(item, position);
        return null;
    }

    public Unit onProgress(GameTopicBean.DataBeanX item, int position, Integer duration, Integer currentPosition) {
        reportProgress(item, position, duration, currentPosition);
        return null;
    }

    private Unit reportProgress(GameTopicBean.DataBeanX item, int position, Integer duration, Integer currentPosition) {
        if (item == null) {
            return null;
        }
        // For duration 60000 and position 30000, both the 10000 and half reports fire on one call
        // if neither has fired yet.
        if (currentPosition >= 10000 && !reported10s) {
            EventReporter.reportTopicPlayVideo10s(item.getType(), item.getId(),
                    item.title, position);
            reported10s = true;
        }
        // duration / 2 is integer division, e.g. 9999 gives 4999; duration 0 makes any
        // non-negative position count as half.
        if (currentPosition >= duration / 2 && !reportedHalf) {
            EventReporter.reportTopicVideoHalfPlay(item.getType(), item.getId(),
                    item.title, position);
            reportedHalf = true;
        }
        // equals compares the Integer values, so this fires only on an exact match, e.g. 60000 and
        // 60000; a last callback at 59990 does not fire it.
        if (currentPosition.equals(duration) && !reportedAll) {
            EventReporter.reportTopicPlayVideoAll(item.getType(), item.getId(),
                    item.title, position);
            reportedAll = true;
        }
        return null;
    }

    private void reportSoundToggle(GameTopicBean.DataBeanX item, int position) {
        // The last argument is the negation of isMute read when the delayed task runs, so true
        // means sound was on at that moment.
        EventReporter.trackTopicSoundToggleClick(item.getType(), item.getId(), item.title,
                position, !binding.videoView.isMute());
    }

    private Unit postSoundToggle(GameTopicBean.DataBeanX item, int position) {
        if (item == null) {
            return null;
        }
        // The delay lets the view's mute state settle before it is read.
        binding.videoView.postDelayed(() -> reportSoundToggle(item, position), 500);
        return null;
    }
}
