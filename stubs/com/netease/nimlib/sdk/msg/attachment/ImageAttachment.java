// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the attachment of an image message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment implements MsgAttachment {
    private String path;
    private String url;
    private String extension;
    private String displayName;
    private long size;
    private int width;
    private int height;

    public ImageAttachment() {
    }

    /** An image from a local file; with no upload server the file's own URI serves as its url. */
    public ImageAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.url = file.toURI().toString();
        this.size = file.length();
        this.displayName = displayName;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        this.extension = dot >= 0 ? name.substring(dot + 1) : "";
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    /** No thumbnail service here: the thumbnail is the image itself. */
    public String getThumbUrl() { return url; }
    public String getThumbPath() { return path; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && path != null) {
                json.put("path", path);
            }
            json.put("url", url);
            json.put("ext", extension);
            json.put("name", displayName);
            json.put("size", size);
            json.put("w", width);
            json.put("h", height);
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers
        }
        return json.toString();
    }
}
