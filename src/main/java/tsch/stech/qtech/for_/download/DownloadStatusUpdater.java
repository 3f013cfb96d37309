/*
 * Turns the saved state of one game's download into the label, state and progress shown on a
 * DownloadButton. updateButton prefers the record found by game id through DownloadManager2 over
 * the entity passed in, then switches on its integer status. Most cases set a fixed label and copy
 * the status into the button state. The active and paused cases also derive a percentage from
 * offset and total. The canStartGame flag is kept between calls and swaps the install and open
 * labels for a start-game label.
 */
package tsch.stech.qtech.for_.download;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;

import java.text.DecimalFormat;

import com.dalsalor.yiyuan.main.download.DownloadButton;
import tsch.stech.qtech.util.AppLogUtil;
import tsch.stech.qtech.util.DownloadStatus;

public class DownloadStatusUpdater {

    public String TAG = DownloadStatusUpdater.class.getSimpleName();
    public Context context;
    /**
     * Read on each call for statuses 2 and 3. There is no setter, so callers assign it directly.
     */
    public boolean canStartGame = false;

    public DownloadStatusUpdater(Context context) {
        this.context = context;
    }

    public void updateButton(DownloadButton downloadButton, DownloadEntity downloadEntity, ADownloadAdapter.Position position, String ntype) {
        if (downloadButton == null) {
            return;
        }
        if (downloadEntity == null) {
            return;
        }

        // prefer the stored record of this game if there is one
        DownloadEntity check = DownloadManager2.getInstance(context).findByGameId(downloadEntity.getGameId());

        DownloadEntity _downloadEntity;
        if (check != null) {
            _downloadEntity = check;
        } else {
            _downloadEntity = downloadEntity;
        }

        // Status, offset and total all come from the chosen entity, so a stored record overrides
        // what the caller passed.
        int status = _downloadEntity.getStatus();
        long progress = _downloadEntity.getOffset();
        long total = _downloadEntity.getTotal();

        // Statuses 0, 4 and 12 share one label and state 0, and 5 and 14 share state 5.
        switch (status) {
            case 0:
            case 4:
            case 12:
                // Changes the chosen entity in memory only; nothing here saves it. Status 8 does
                // the same with value 3.
                _downloadEntity.setIsGame(1);
                //下载
                downloadButton.setCurrentText("下载");
                downloadButton.setState(0);
                break;
            case 1:
                // The check avoids dividing by zero. For example, offset 512 of total 2048 gives
                // per = 51200 / 2048 = 25, and 0.25 formats as "25.00%".
                if (total != 0) {
                    long per = progress * 100 / total;
                    DecimalFormat df = new DecimalFormat("0.00%");
                    //下载进度
                    downloadButton.setProgress(per);
                    downloadButton.setCurrentText(df.format((float) progress * 1.0f / total));
                } else {
                    // With no known total, the bar keeps its previous value and only the text
                    // resets.
                    AppLogUtil.logLong(TAG, "download-->" + total);
                    downloadButton.setCurrentText("0.00%");
                }
                downloadButton.setState(1);
                break;
            case 2:
                if (canStartGame) {
                    downloadButton.setCurrentText("开始游戏");
                } else {
                    //安装
                    downloadButton.setCurrentText("安装");
                }

                downloadButton.setState(2);
                break;
            case 3:
                if (canStartGame) {
                    downloadButton.setCurrentText("开始游戏");
                } else {
                    //开启
                    downloadButton.setCurrentText("打开");
                }
                downloadButton.setState(3);
                break;
            case 5:
            case 14:
                downloadButton.setState(5);
                downloadButton.setCurrentText("重试");
                break;
            case 6: {
                String des = "等待";
                downloadButton.setCurrentText(des);
                downloadButton.setState(6);
            }
            break;
            case 7:
                //暂停
                if (total != 0) {
                    // The bar keeps the last percentage, computed as for status 1, while the text
                    // shows the pause label.
                    long per = progress * 100 / total;
                    downloadButton.setProgress(per);
                }
                downloadButton.setCurrentText("暂停");
                downloadButton.setState(7);
                break;
            case 8:
                _downloadEntity.setIsGame(3);
                downloadButton.setState(8);
                downloadButton.setCurrentText("直接玩");
                break;

            case 9:
                //预约
                downloadButton.setState(9);
                downloadButton.setCurrentText("预约");
                break;
            case 10:
                //已预约
                downloadButton.setState(10);
                downloadButton.setCurrentText("已预约");
                break;
            case 13:
                //等待中
                downloadButton.setState(13);
                downloadButton.setCurrentText("等待中");
                break;
            case 16:
                downloadButton.setState(16);
                downloadButton.setCurrentText(DownloadStatus.fromValue(16).getDes());
                break;
            default:
                // An unlisted status such as 11 shows the text "11".
                downloadButton.setCurrentText(status + "");
                downloadButton.setState(0);
                break;
        }
    }
}
