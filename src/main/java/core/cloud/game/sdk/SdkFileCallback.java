package core.cloud.game.sdk;

/** Files the SDK offers to the host by group: accept picks them, onResult tells of each one done. */
public interface SdkFileCallback {
    boolean accept(int groupIndex, String fileName);

    void onResult(int groupIndex, String fileName);
}
