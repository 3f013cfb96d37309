package com.game.sdk.bean;

/**
 * The mini game an applet runs: its game id and name on the platform and its applet id. The
 * desktop shortcut carries it as JSON, so its field names are the ones the launch page reads.
 */
public class MiniGameInfo {

    private int gameId;
    private String gameName;
    private String miniGameAppId;

    public MiniGameInfo() {
    }

    public MiniGameInfo(int gameId, String gameName, String miniGameAppId) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.miniGameAppId = miniGameAppId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMiniGameAppId() {
        return miniGameAppId;
    }

    public void setMiniGameAppId(String miniGameAppId) {
        this.miniGameAppId = miniGameAppId;
    }
}
