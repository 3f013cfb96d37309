/*
 * Callback interface with two methods, each taking a single int argument.
 */
package app.common.core.feature.callback.download;

public interface DownloadCallback
{
  void get(int value);
  void setProgress(int progress);
}
