package app.core.common.feature.host;

/**
 * A screen that hosts a post's detail page (CommunityDetailFragment): whether the detail fills the
 * screen, and how the host closes it.
 */
public interface CommunityDetailHost {
    boolean getOpenFullScreenCommunityDetail();

    void dismissCommunityDetail();
}
