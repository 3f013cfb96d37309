/*
 * Persists one download task as a row through Room, which reaches every private field through the
 * getter and setter named after it, so a new field needs both accessors to be mapped. Every field
 * is a String or a primitive, so with Serializable a whole record can travel as one serialized
 * value. The class only stores values; it computes, checks and links none of them.
 */
package com.dalsalor.common.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 下载任务记录（表 download_task），以 key 为主键。
 */
@Entity(tableName = "download_task")
public class DownloadEntity implements Serializable {
    /** 任务主键（由 gameId 生成的请求 id） */
    @PrimaryKey
    @NonNull
    private String key = "";
    /** 下载地址 */
    private String url = "";
    /** 本地文件路径 */
    private String path = "";
    /** 文件 md5 */
    private String md5 = "";
    /** 应用包名 */
    private String packageName = "";
    /**
     * A column of its own beside key; setGameId does not touch key, so the two can drift apart
     * when only one of them is changed.
     */
    private int gameId;
    /** 渠道/平台 id */
    private int platformId;
    /**
     * The displayed name is kept in three columns, gameName, gameNamePrefix and gameNameSuffix; no
     * code here joins them.
     */
    private String gameName = "";
    private String gameNamePrefix = "";
    private String gameNameSuffix = "";
    private String icon = "";
    /** 下载状态 */
    private int status;
    /** 已下载字节 */
    private long offset;
    /** 总字节 */
    private long total;
    /** 速度/进度（字节） */
    private int progress;
    /** 创建时间（毫秒） */
    private long createTime;
    /** 下载累计耗时 */
    private long downTotalTime;
    /** 拆包次数 */
    private int subpackTimes;
    /**
     * isGame, packageType and subType are plain ints; any integer is stored and read back
     * unchanged, and this class gives none of them a meaning.
     */
    private int isGame;
    private int packageType;
    private int subType;
    /** 安装完成后是否已提示 */
    private boolean showInstalled;
    /** 上报事件 id */
    private int eventId;
    /** 上报事件名 */
    private String eventName = "";
    /** 来源页面 */
    private String pagerName = "";
    /** 上报轨迹（json） */
    private String gioTrack = "";

    /**
     * key starts as an empty string so it is never null, as Room requires of a primary key; two
     * records saved without setKey share that one key, so the DAO's conflict rule decides which
     * row is kept.
     */
    @NonNull
    public String getKey() {
        return key;
    }

    /**
     * Changing the key of a loaded record points it at a different row for later updates and
     * deletes, which match rows by primary key.
     */
    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameNamePrefix() {
        return gameNamePrefix;
    }

    public void setGameNamePrefix(String gameNamePrefix) {
        this.gameNamePrefix = gameNamePrefix;
    }

    public String getGameNameSuffix() {
        return gameNameSuffix;
    }

    public void setGameNameSuffix(String gameNameSuffix) {
        this.gameNameSuffix = gameNameSuffix;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * offset and total are longs, so sizes beyond 2,147,483,647 bytes, the int limit of about 2
     * GB, fit; progress is an int and cannot hold a byte count that large.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDownTotalTime() {
        return downTotalTime;
    }

    public void setDownTotalTime(long downTotalTime) {
        this.downTotalTime = downTotalTime;
    }

    public int getSubpackTimes() {
        return subpackTimes;
    }

    public void setSubpackTimes(int subpackTimes) {
        this.subpackTimes = subpackTimes;
    }

    public int getIsGame() {
        return isGame;
    }

    public void setIsGame(int isGame) {
        this.isGame = isGame;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public boolean isShowInstalled() {
        return showInstalled;
    }

    /**
     * Room maps this boolean through isShowInstalled and setShowInstalled and stores it as an
     * integer column, 0 or 1.
     */
    public void setShowInstalled(boolean showInstalled) {
        this.showInstalled = showInstalled;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagerName() {
        return pagerName;
    }

    public void setPagerName(String pagerName) {
        this.pagerName = pagerName;
    }

    public String getGioTrack() {
        return gioTrack;
    }

    public void setGioTrack(String gioTrack) {
        this.gioTrack = gioTrack;
    }
}
