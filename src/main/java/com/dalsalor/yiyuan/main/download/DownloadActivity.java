/*
 * Shows the download-management screen: a RecyclerView of download tasks read from
 * DownloadManager2, plus a long-press popup that removes one task. Each emission of DownloadVM's
 * data triggers showDownloadList, which rebuilds the list and purges status-3 records whose
 * package is not installed. Removal cancels and forgets the URL in DownloadManager, deletes the
 * package file and broadcasts a delete action. DownloadBroadcastReceiver handles that broadcast,
 * deletes the record and posts the "refresh_download" event, which refreshDownload answers by
 * reloading unfinished tasks. While the popup is open the window is dimmed to half alpha, and
 * dismissing it restores full alpha.
 */
package com.dalsalor.yiyuan.main.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.databinding.ActivityDownloadBinding;
import com.dalsalor.yiyuan.main.download.adapter.DownloadAdapter;
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper;
import com.norteria.yiyuan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import tsch.stech.qtech.util.ActivityStack;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.AppUtils;
import tsch.stech.qtech.util.DimenUtils;
import tsch.stech.qtech.util.DisplayUtil;
import tsch.stech.qtech.util.FileUtils;
import tsch.stech.qtech.util.LoginHelper;
import app.core.common.util.ext.StringUtils2;
import tsch.stech.qtech.case_.crash.CrashReporter;
import tsch.stech.qtech.for_.download.DownloadManager;
import tsch.stech.qtech.for_.download.DownloadManager2;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.ToastUtil2;

/**
 * 下载管理页
 */
public class DownloadActivity extends BaseActivity implements DownloadAdapter.OnItemClickListener {
    public ActivityDownloadBinding binding;
    public DownloadAdapter adapter;
    public List<DownloadEntity> entities = new ArrayList<>();
    public DownloadVM viewModel;
    public PopupWindow popupWindow;
    public int selectedPosition;

    /**
     * Starts the screen only when LoginHelper.isConnected reports a connection; otherwise it shows
     * a toast and returns without starting anything.
     */
    public static void jump(Context context) {
        if (!LoginHelper.isConnected(context)){
            ToastUtil2.show(context,"请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, DownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViewProperty() {
        adapter = new DownloadAdapter(this,this);
        ((SimpleItemAnimator) binding.rvDownload.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvDownload.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDownload.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate because initViewProperty reads
        // binding.rvDownload, so the binding has to exist before any base-class setup that may
        // invoke it.
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(DownloadVM.class);
        // showDownloadList does not read the emitted list; it reloads all tasks from
        // DownloadManager2, so each emission only triggers a rebuild.
        viewModel.getData().observe(this, list -> {
            showDownloadList(list);
        });
        NavigatorHelper.getInstance().notifyRefresh();
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @Override
    public void onLongClick(View itemView, int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_uninstall, null);
        selectedPosition = position;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvUninstall = contentView.findViewById(R.id.tv_uninstall);
        tvUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = adapter.getEntities().size();
                // The adapter's list may have been replaced, for example by refreshDownload,
                // between the long press and the tap, so a position past its end is ignored.
                if (position >= size) return;
                DownloadEntity entity = adapter.getEntities().get(position);
                int gameId = entity.getGameId();
                removeGame(DownloadActivity.this, gameId,true);
                popupWindow.dismiss();
            }
        });
        // With outside touch enabled, the popup needs a background drawable so that taps outside
        // it dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    setBackgroundAlpha(DownloadActivity.this, 1.0f);
                } catch (Exception e) {
                    CrashReporter.reportThrowable(e);
                    AppLogUtil.log("", "e:" + e.getMessage());
                }
            }
        });
        // Dimming happens before showing; every dismissal path, including a tap outside, runs the
        // listener above and resets alpha to 1.
        setBackgroundAlpha(DownloadActivity.this, 0.5f);
        showPopupWindow(itemView, contentView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.check(this);
        EventReporter.trackAndLog("download_centre_pageview_count", "下载中心页浏览量");
    }

    /**
     * DownloadBroadcastReceiver posts this tag after it deletes a task. It is delivered on the
     * main thread, so the adapter can be touched. The empty view shows only while no task is left.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_download")
    public void refreshDownload(String msg) {
        AppLogUtil.log("DownloadActivity", "刷新列表");
        // Unlike showDownloadList, this path skips the installed-package check and shows exactly
        // what getUnfinishedTasks returns.
        List<DownloadEntity> unfinishedTasks = DownloadManager2.getInstance(this).getUnfinishedTasks();
        adapter.setEntities(unfinishedTasks);
        binding.llEmpty.setVisibility(unfinishedTasks.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showDownloadList(List data) {
        List<DownloadEntity> list = new ArrayList<>();
        List<DownloadEntity> listNeedDelete = new ArrayList<>();
        // Example: tasks with statuses 1, 3 (package installed) and 3 (no package name) give a
        // one-item list; the third is queued for deletion, and the installed one is neither shown
        // nor deleted.
        List<DownloadEntity> unfinishedTasks = DownloadManager2.getInstance(this).getTasks();
        for (DownloadEntity entity : unfinishedTasks) {
            if (entity.getStatus() == 3) {
                if (!StringUtils2.isEmpty(entity.getPackageName())) {
                    // packagename不为空
                    boolean isInstalled = DownloadManager2.isInstalled(this, entity.getPackageName());
                    if (isInstalled) {
                        //已经安装情况下，状态改为已安装
                        entity.setStatus(3);
                    } else {
                        // 没有安装，删除数据库
                        entity.setStatus(0);
                        listNeedDelete.add(entity);
                    }
                } else {
                    // packagename为空
                    entity.setStatus(0);
                    listNeedDelete.add(entity);
                }
            } else {
                list.add(entity);
            }
        }
        // The filtered list is shown before the deletions run; each deletion passes showMsg false,
        // so purging raises no toast.
        adapter.setEntities(list);
        binding.llEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        //需要删除的统一删除
        for (DownloadEntity entity : listNeedDelete) removeDownloadTask(entity.getGameId(),false);
    }

    //删除任务
    public final void removeDownloadTask(int gameId, boolean showMsg) {
        // Looks up the record by game id, cancels its download only if DownloadManager reports the
        // URL pending, always forgets the URL, deletes the package file, then broadcasts a delete
        // so DownloadBroadcastReceiver drops the database record. When no record matches, only the
        // final deleteFile call runs.
        String path = "";
        DownloadEntity downloadEntity = DownloadManager2.getInstance(this).findByGameId(gameId);
        if (downloadEntity != null) {
            path = downloadEntity.getPath();
            if (DownloadManager.getInstance(ActivityStack.getAppContext()).isPending(downloadEntity.getUrl())) {
                //取消任务
                DownloadManager.getInstance(ActivityStack.getAppContext()).cancelTask(downloadEntity.getUrl());
            }
            DownloadManager.getInstance(ActivityStack.getAppContext()).forgetUrl(downloadEntity.getUrl());
            if (!StringUtils2.isEmpty(downloadEntity.getPath())) {
                File file = new File(downloadEntity.getPath());
                if (file.exists()) {
                    //删除安装包
                    file.delete();
                }
            }
            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 4);
            bundle.putString("Game_Id", "");
            // The URL is sent empty, so DownloadBroadcastReceiver looks the task up by pfgameid,
            // and actionType 1 selects its delete branch.
            bundle.putString("url", "");
            bundle.putLong("offset", 0);
            bundle.putLong("total", 0);
            bundle.putInt("platformid", downloadEntity.getPlatformId());
            bundle.putInt("pfgameid", downloadEntity.getGameId());
            bundle.putInt("actionType", 1);
            intent.putExtras(bundle);
            sendBroadcast(intent);
            if (showMsg) showToast("移除成功！");
        }
        FileUtils.deleteFile(path);
    }

    public final void showPopupWindow(View anchorView, View contentView) {
        int[] location = new int[2];
        ImageView ivPopBg = contentView.findViewById(R.id.iv_pop_bg);
        TextView tvDelete = contentView.findViewById(R.id.tv_uninstall);
        anchorView.getLocationOnScreen(location);
        anchorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The anchor's measured height places the popup at the anchor's bottom
        // edge.
        int anchorHeight = anchorView.getMeasuredHeight();
        int popupHeight = DimenUtils.dpToPx(this, 51);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        // The popup opens below the anchor when the space from the anchor's top to the screen
        // bottom, less a margin, fits popupHeight. Example: if the dpToPx calls give 153 for
        // popupHeight and 150 for the margin on a 2000-px screen, an anchor top at 1800 leaves
        // 2000 - 1800 - 150 = 50 < 153, so the popup opens above.
        boolean isDown = screenHeight - location[1] - DimenUtils.dpToPx(50, this) >= popupHeight;
        int arrowTop = DimenUtils.dpToPx(this, 15);
        // Below case: the popup's top sits arrowTop pixels above the anchor's bottom edge; for
        // example, top 500, height 240 and arrowTop 45 give 695.
        int yOffset = location[1] + anchorHeight - arrowTop;

        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDelete.getLayoutParams();
            // Above case: yOffset puts the popup's bottom arrowTop pixels below the anchor's top
            // (1800 - 153 + 45 = 1692 in the example). The background image is also rotated 180
            // degrees, and the 5dp text margin moves to the bottom.
            if (!isDown) {
                //上部
                yOffset = location[1] - popupHeight + arrowTop;
                ivPopBg.setRotation(180);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = DimenUtils.dpToPx(this, 5);
            } else {
                layoutParams.topMargin = DimenUtils.dpToPx(this, 5);
                layoutParams.bottomMargin = 0;
            }
            tvDelete.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The x position is half the screen width minus 64dp; for example, 1080 px wide at density
        // 3 gives 540 - 192 = 348 px from the left edge.
        int rightPadding = DisplayUtil.getScreenWidth(this) / 2 - (int) (getResources().getDisplayMetrics().density * 64);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, rightPadding, yOffset);
    }

    public static void removeGame(DownloadActivity context, int gameId, boolean showMsg) {
        context.removeDownloadTask(gameId, showMsg);
    }

    /** Dims the page behind the uninstall popup (alpha below 1) or restores it (1). */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        android.view.WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
