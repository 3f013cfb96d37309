/*
 * Event describing a download failure; postFailure builds one and publishes it on the default
 * EventBus under a fixed tag.
 */
package lib.base.core.feature.recommend;

import org.simple.eventbus.EventBus;

public class DownloadEvent {

  public int code;
  public String name;
  public String title;
  public String detail;

  public DownloadEvent(int code, String name, String title, String detail) {
    this.code = code;
    this.name = name;
    this.title = title;
    this.detail = detail;
  }

  public static void postFailure(int code, String name, String title, String detail) {
    // The platform-source suffix is appended before the event is built, so subscribers always see
    // it. A null title becomes the text null followed by the suffix.
    title += ";平台来源：一元";
    EventBus.getDefault().post(new DownloadEvent(code, name, title, detail), "shagnbaoxiazaiyichang");
  }

  public int getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getDetail() {
    return detail;
  }
}
