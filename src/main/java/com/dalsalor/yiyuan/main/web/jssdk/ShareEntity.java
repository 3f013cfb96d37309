package com.dalsalor.yiyuan.main.web.jssdk;

/**
 * What a web page asks to share: the link, its title, text and icon, and the share type.
 */
public class ShareEntity {
    private final String url;
    private final String title;
    private final String content;
    private final String icon;
    private final int type;

    public ShareEntity(String url, String title, String content, String icon, int type) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
