/*
 * Shows the user's game downloads as a RecyclerView list, one row per DownloadEntity in entities.
 * Each bind fills the icon, title and network icon and wires tap and long press. It then hands the
 * entity to the row's DownloadButton and adds a listener, so each update from the button redraws
 * the status text, progress and network icon. A tap opens the game detail screen with track data
 * naming the host activity and this adapter. A long press goes to the OnItemLongClickListener
 * given at construction. formatSpeed and formatRemainingTime turn half-second samples into the
 * speed and time-left labels.
 */
package com.dalsalor.yiyuan.main.download.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.databinding.ItemMyGameDownloadBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.yiyuan.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import tsch.stech.qtech.util.ColorUtils2;
import tsch.stech.qtech.util.NetworkUtils;
import app.core.common.util.ext.StringUtils2;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.BindingHolder> {

    /**
     * Backing list, read by position in onBindViewHolder; setEntities swaps the whole reference,
     * and a null list counts as zero rows in getItemCount.
     */
    public List<DownloadEntity> entities = new ArrayList<>();
    public Activity activity;
    public OnItemLongClickListener longClickListener;

    public DownloadAdapter(Activity activity, OnItemLongClickListener longClickListener) {
        this.activity = activity;
        this.longClickListener = longClickListener;
    }

    /**
     * Passes the position captured at bind time to the listener and returns true, so the long
     * press is consumed and no click follows it.
     */
    private boolean onItemLongClick(int position, View view) {
        longClickListener.onLongClick(view, position);
        return true;
    }

    @Override
    @NonNull
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyGameDownloadBinding inflate = ItemMyGameDownloadBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new BindingHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        ItemMyGameDownloadBinding binding = holder.binding;
        DownloadButton downloadBtn = binding.btnDownload;
        final DownloadEntity downloadEntity = entities.get(position);
        // With no icon URL the bundled placeholder is shown; otherwise Glide loads the URL into
        // the image view, replacing whatever a recycled row showed.
        if (StringUtils2.isEmpty(downloadEntity.getIcon())) {
            binding.ivImg.setImageResource(R.drawable.classify_list_default);
        } else {
            Glide.with(activity).load(downloadEntity.getIcon()).into(binding.ivImg);
        }

        String gameNamePrefix = downloadEntity.getGameNamePrefix();
        // A non-empty prefix is used as the row title in place of the full game name; the suffix
        // view is hidden on every bind.
        String gameName = StringUtils2.isEmpty(gameNamePrefix) ? downloadEntity.getGameName() : gameNamePrefix;
        TextView tvGameSuffix = binding.tvGameSuffix;
        tvGameSuffix.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvGameSuffix, View.GONE);
        binding.tvName.setText(gameName);

        String networkType = NetworkUtils.getNetworkType(activity);
        // Sets the starting icon only: wifi when the type is NETWORK_WIFI and the 4G icon for any
        // other type; updateNetworkIcon picks a finer icon on each button update.
        if ("NETWORK_WIFI".equals(networkType)) {
            binding.ivNet.setImageResource(R.drawable.icon_wifi);
        } else {
            binding.ivNet.setImageResource(R.drawable.icon_4g);
        }

        holder.itemView.setOnClickListener(v -> onItemClick(downloadEntity, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(position, v));
        // Entries whose isGame is 3 are forced to status 8 before the button binds, so the button
        // sees that status and not the stored one.
        if (downloadEntity.getIsGame() == 3) {
            downloadEntity.setStatus(8);
        }
        // A listener is added on every bind; each update the button reports redraws this row's
        // status area and network icon from the entity captured here.
        downloadBtn.addListener(d -> updateNetworkIcon(binding, downloadEntity, d));
        downloadBtn.bind(downloadEntity, null, position, (entity, index, text) -> {
        });
    }

    /**
     * Redraws the status area first, then maps the network type: 2G, 3G, 4G and 5G each get their
     * own icon, and any other type gets the wifi icon.
     */
    private void updateNetworkIcon(ItemMyGameDownloadBinding binding, DownloadEntity downloadEntity, DownloadEntity d) {
        updateStatusView(binding, downloadEntity);

        //网络类型
        String networkType = NetworkUtils.getNetworkType(activity);
        int iconRes;
        switch (networkType) {
            case "2G":
                iconRes = R.drawable.icon_2g;
                break;
            case "3G":
                iconRes = R.drawable.icon_3g;
                break;
            case "4G":
                iconRes = R.drawable.icon_4g;
                break;
            case "5G":
                iconRes = R.drawable.icon_5g;
                break;
            default:
                iconRes = R.drawable.icon_wifi;
                break;
        }
        binding.ivNet.setImageResource(iconRes);
    }

    private void onItemClick(DownloadEntity downloadEntity, View v) {
        VdsAgent.lambdaOnClick(v);
        TrackData trackData = createTrackData();
        GameInfoActivity.jump(activity, downloadEntity.getGameId(), trackData);
    }

    /**
     * Uses the simple class names of the host activity and of this adapter as the origin of the
     * jump to the detail screen.
     */
    public final TrackData createTrackData() {
        return TrackData.create(activity.getClass().getSimpleName(), getClass().getSimpleName());
    }

    @Override
    public int getItemCount() {
        return this.entities != null ? this.entities.size() : 0;
    }

    /**
     * Picks the row's look from the status code. Codes 0 and 5, 14, 7, 2, 13 and 6 show a fixed
     * status text and hide the progress container, while 1 hides the text and shows speed and time
     * left. Any other code leaves the views as the previous bind left them. Codes 13 and 6 set no
     * text colour, so a recycled row keeps its old one.
     */
    public void updateStatusView(ItemMyGameDownloadBinding binding, DownloadEntity downloadEntity) {
        if (downloadEntity.getStatus() == 0 || downloadEntity.getStatus() == 5) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            binding.tvStatus.setTextColor(Color.parseColor("#EE5251"));
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
        } else if (downloadEntity.getStatus() == 14) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u7f51\u7edc\u8fde\u63a5\u4e2d\u65ad");
            binding.tvStatus.setTextColor(Color.parseColor("#8A8A8F"));
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
        } else if (downloadEntity.getStatus() == 7) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u5df2\u6682\u505c");
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
            binding.tvStatus.setTextColor(Color.parseColor("#8A8A8F"));
        } else if (downloadEntity.getStatus() == 2) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u4e0b\u8f7d\u5b8c\u6210");
            binding.tvStatus.setTextColor(ColorUtils2.resToColor(R.color.appColor));
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
        } else if (downloadEntity.getStatus() == 13) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u51c6\u5907\u4e0b\u8f7d\u8bf7\u7a0d\u7b49");
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
        } else if (downloadEntity.getStatus() == 6) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvStatus, View.VISIBLE);
            binding.tvStatus.setText("\u7b49\u5f85\u4e2d\uff0c\u6700\u591a\u540c\u65f6\u4e0b\u8f7d2\u4e2a\u6e38\u620f");
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressContainer, View.GONE);
        } else if (downloadEntity.getStatus() == 1) {
            TextView tvStatus = binding.tvStatus;
            tvStatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvStatus, View.GONE);
            LinearLayout progressContainer = binding.llDownload;
            progressContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(progressContainer, View.VISIBLE);
            // The entity's progress value is taken as bytes moved per half second, which is what
            // formatSpeed and formatRemainingTime expect.
            binding.tvProgress.setText(formatSpeed(downloadEntity.getProgress()));
            binding.tvProgress.setTextColor(ColorUtils2.resToColor(R.color.appColor));
            // Bytes still to fetch, e.g. a total of 10,000,000 minus an offset of 4,000,000 leaves
            // 6,000,000.
            long remainingBytes = downloadEntity.getTotal() - downloadEntity.getOffset();
            String time = formatRemainingTime(downloadEntity.getProgress(), remainingBytes);
            binding.tvSize.setText(time);
        }
    }

    /**
     * Works out remainingBytes / (speed * 2). With a speed of 1000 and 300,000 bytes left that is
     * 150 s, which is over 60 and so shows as 2 minutes 30 seconds. Above 3600 s a fixed text is
     * returned, and exactly 60 still uses the seconds-only form. A zero speed divides to infinity,
     * which the int cast turns into Integer.MAX_VALUE, so the fixed text is returned.
     */
    public String formatRemainingTime(long speedInBps, long remainingBytes) {
        // the speed is sampled per half second
        int remainingTimeInSec = (int) (remainingBytes / (speedInBps / 0.5));
        if (remainingTimeInSec > 3600) {
            return "\uff08\u5927\u4e8e1\u5c0f\u65f6\uff09";
        }
        if (remainingTimeInSec > 60) {
            return "\uff08\u5269" + remainingTimeInSec / 60 + "\u5206" + remainingTimeInSec % 60 + "\u79d2\uff09";
        }
        return "\uff08\u5269" + remainingTimeInSec + "\u79d2\uff09";
    }

    /**
     * Doubles the half-second sample to bytes per second and picks the unit by thresholds of 1024,
     * 1,024,000 and 1,024,000,000, dividing by that same number and rounding half up to one
     * decimal. For example, 1000 becomes 2000, which is at least 1024, so 2000 / 1024 = 1.95 shows
     * as 2.0KB/s. Zero or a negative speed returns the fixed 0 KB/s text.
     */
    public String formatSpeed(long speedInBps) {
        if (speedInBps <= 0) {
            return "0 KB/s";
        }

        long speed = speedInBps * 2;
        BigDecimal scaledSpeed = BigDecimal.valueOf(speed).setScale(1, RoundingMode.HALF_UP); // 保留一位小数

        if (speed < 1024) {
            return scaledSpeed.toString() + "B/s";
        } else if (speed < 1024000) {
            return scaledSpeed.divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP).toString() + "KB/s";
        } else if (speed < 1024000000) {
            return scaledSpeed.divide(BigDecimal.valueOf(1024000), 1, RoundingMode.HALF_UP)
                    .toString() + "MB/s";
        } else {
            return scaledSpeed.divide(BigDecimal.valueOf(1024000000), 1, RoundingMode.HALF_UP)
                    .toString() + "GB/s";
        }
    }

    public List<DownloadEntity> getEntities() {
        return entities;
    }

    /**
     * Keeps the caller's list reference rather than copying it and redraws every row, so later
     * edits to that list show only after another notify.
     */
    public void setEntities(List<DownloadEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public interface OnItemLongClickListener {
        void onLongClick(View v, int position);
    }

    /** A screen that is told of both a row's click and its long press. */
    public interface OnItemClickListener extends OnItemLongClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach its views directly; the
     * binding's root is the row view.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public ItemMyGameDownloadBinding binding;

        public BindingHolder(ItemMyGameDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
