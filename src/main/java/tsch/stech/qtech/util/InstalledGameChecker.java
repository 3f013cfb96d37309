/*
 * Finds which games in a list are installed, on a background worker, caching every game by ID and
 * collecting the installed ones and their IDs. startScan resets the caches and the shared package
 * list, then queues scanInstalled on a two-thread executor. Each game is looked up directly by
 * package name, falling back to a search of the full installed-package list. After the last game,
 * a completion check posts a refresh event once every game is cached or counted as a duplicate ID;
 * otherwise it re-runs on a Timer after 300 ms, unless scanDone is already set. The caches are
 * guarded by the instance lock.
 */
package tsch.stech.qtech.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalsalor.yiyuan.bean.init.GamePackageName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class InstalledGameChecker {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile InstalledGameChecker instance;

    /**
     * Application context captured by startScan; isGameInstalled returns false while it is null.
     */
    public Context context = null;

    /**
     * Reset to null by startScan so each scan reloads the list on first use.
     */
    public volatile List<PackageInfo> installedPackages = null;

    public final ExecutorService executor = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Replaced wholesale by startScan; the completion checks compare cache sizes against its size.
     */
    public List<GamePackageName> games = new ArrayList<>();

    public static InstalledGameChecker getInstance() {
        if (instance == null) {
            synchronized (InstalledGameChecker.class) {
                if (instance == null) {
                    instance = new InstalledGameChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Installed games in scan order, plus any appended later by addInstalledGame; kept parallel to
     * installedIds.
     */
    public final ArrayList<GamePackageName> installedGames = new ArrayList<>();

    /**
     * 游戏缓存，key：游戏的ID，value：游戏包名
     */
    public final HashMap<Integer, GamePackageName> gamesById = new HashMap<>();

    public final ArrayList<Integer> installedIds = new ArrayList<>();

    /**
     * Counts games whose ID was already cached, so gamesById.size() + duplicateCount reaches
     * games.size() once every game is visited; e.g. 5 games with two sharing an ID give 4 + 1 = 5.
     */
    public volatile int duplicateCount = 0;

    private void scanInstalled() {

        for (int i = 0; i < games.size(); i++) {
            //游戏实体类
            GamePackageName gamePackageName = games.get(i);
            //是否安装
            boolean isInstall = isGameInstalled(context, gamePackageName);
            //保存安装状态，避免重复校验
            gamePackageName.setInstalled(isInstall);
            //以游戏ID为key，缓存数据
            synchronized (this) {
                // The first game with a given ID is cached; later ones are only counted. An
                // installed duplicate is still added to the installed lists below.
                if (gamesById.get(gamePackageName.getGameId()) == null) {
                    gamesById.put(gamePackageName.getGameId(), gamePackageName);
                } else {
                    duplicateCount++;
                }


                if (isInstall) {
                    installedGames.add(gamePackageName);
                    installedIds.add(gamePackageName.getGameId());
                }
            }

            // Triggers the completion check once, after the last game has been processed.
            if (i == games.size() - 1) {
                //执行完毕
                triggerCompletionCheck();
            }
        }
    }

    public final Runnable scanTask = this::scanInstalled;

    private void triggerCompletionCheck() {
        scheduleCompletionCheck();
    }


    /**
     * Both are discarded and recreated because a cancelled Timer or TimerTask cannot be scheduled
     * again.
     */
    public volatile Timer timer = null;
    public volatile TimerTask timerTask = null;

    /**
     * Once true, scheduleCompletionCheck returns without posting or rescheduling.
     */
    public volatile boolean scanDone = false;

    /**
     * Done requires every game visited, a non-empty list and at least one installed game; e.g. 3
     * games with none installed leave it false.
     */
    public final void updateScanDone() {
        if (gamesById.size() + duplicateCount >= games.size() && games.size() != 0 && installedGames.size() != 0) {
            scanDone = true;
        } else {
            scanDone = false;
        }
    }


    public final boolean isGameInstalled(Context context, GamePackageName gamePackageName) {
        // Without a context or package name the answer is false and no lookup is made.
        if (context == null || TextUtils.isEmpty(gamePackageName.getPackageName())) {
            return false;
        }

        try {
            // A NameNotFoundException here falls back to searching the full installed-package
            // list.
            context.getPackageManager().getPackageInfo(gamePackageName.getPackageName(), PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            //查询失败时，回退到已安装应用列表中查找
            return isPackageInstalled(context, gamePackageName.getPackageName());
        }

        return true;
    }

    /**
     * Exact-name linear search through the cached list, loading it first if this scan has not yet
     * done so.
     */
    public final boolean isPackageInstalled(Context context, String packageName) {
        loadInstalledPackages(context);

        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pi = installedPackages.get(i);
            if (pi.packageName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Double-checked on the class lock so concurrent callers fetch the list only once; flag 0
     * requests no extra package details.
     */
    public final void loadInstalledPackages(Context context) {
        if (installedPackages == null) {
            synchronized (InstalledGameChecker.class) {
                if (installedPackages == null) {
                    installedPackages = context.getPackageManager().getInstalledPackages(0);
                }
            }
        }
    }

    /**
     * Builds the timer and task only when missing, so after cancelTimer nulls them each reschedule
     * gets a fresh pair.
     */
    public final void initTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    triggerCompletionCheck();
                }
            };
        }
    }

    public final void scheduleCompletionCheck() {
        try {
            // Cancelling first means a pending check is replaced rather than stacked.
            cancelTimer();
            if (scanDone) {
                return;
            }

            // Every game accounted for posts an empty string under the refresh tag; otherwise the
            // check repeats in 300 ms, each timer run calling back into this method.
            if (gamesById.size() + duplicateCount >= games.size()) {
                //扫描完毕
                EventBus.getDefault().post("", "refresh_installed_game_list");
            } else {
                initTimer();
                timer.schedule(timerTask, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancelling the Timer also ends its background thread.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 扫描已安装游戏
     *
     * @param games 所有游戏
     */
    public void startScan(Context context, List<GamePackageName> games) {
        try {
            //扫描前，重置游戏缓存集合
            synchronized (this) {
                duplicateCount = 0;

                installedGames.clear();
                installedIds.clear();
                gamesById.clear();
            }
            scanDone = false;

            this.games = games;

            // Forces the fallback search to reload the list, picking up packages installed since
            // the last scan.
            installedPackages = null;
            this.context = context.getApplicationContext();
            // The scan runs on the executor; startScan returns at once.
            executor.execute(scanTask);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手动添加已安装的游戏
     *
     * @param gameId     已安装游戏ID
     */
    public synchronized void addInstalledGame(int gameId) {
        try {
            GamePackageName gamePackageName = gamesById.get(gameId);
            // Only a game cached by a scan and not yet marked installed is rechecked, so repeated
            // calls for one ID append it once.
            if (gamePackageName != null && !gamePackageName.isInstalled() && isGameInstalled(context, gamePackageName)) {
                gamePackageName.setInstalled(true);
                installedIds.add(gameId);
                installedGames.add(gamePackageName);

                EventBus.getDefault().post("", "refresh_installed_game_list");

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("PlayingGameUtils", "添加数据出错");
        }
    }

    /**
     * Refreshes scanDone as a side effect, then returns a copy so callers cannot alter the shared
     * list.
     */
    public synchronized ArrayList<Integer> getInstalledIds() {
        updateScanDone();
        return new ArrayList<>(installedIds);
    }

    /**
     * Returns the live map without taking the instance lock.
     */
    public HashMap<Integer, GamePackageName> getGamesById() {
        return gamesById;
    }
}
