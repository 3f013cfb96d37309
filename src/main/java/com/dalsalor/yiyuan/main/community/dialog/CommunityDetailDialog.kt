/*
 * Shows a post's detail inside a DialogFragment. newInstance stores the article id and track data
 * in the arguments, which survive recreation. On the first creation of the view, the dialog puts a
 * CommunityDetailFragment into an empty container. After a restore, the child fragment manager
 * brings that fragment back by itself.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * A post's detail over the current page (opened from a post shared in the chat): the detail
 * fragment in its non-full-screen mode, in a dialog the host can close.
 */
class CommunityDetailDialog : DialogFragment() {

    /**
     * The container gets a generated id because the child transaction in onViewCreated needs a
     * view id to place the fragment into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment is already restored, so replacing it again would
        // build a second detail fragment.
        if (savedInstanceState != null) return
        // Without an article id there is nothing to show, so the dialog closes; dismiss returns
        // Unit, which is why it can serve as the return value.
        val articleId = arguments?.getString(KEY_ARTICLE_ID) ?: return dismiss()
        val trackData = arguments?.getParcelable<TrackData>(KEY_TRACK_DATA)
        // The false argument selects the detail fragment's non-full-screen mode.
        childFragmentManager.beginTransaction()
            .replace(view.id, CommunityDetailFragment.newInstance(articleId, false, trackData))
            .commit()
    }

    companion object {
        private const val KEY_ARTICLE_ID = "article_id"
        private const val KEY_TRACK_DATA = "track_data"

        @JvmStatic
        fun newInstance(articleId: String, trackData: TrackData?): CommunityDetailDialog =
            CommunityDetailDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARTICLE_ID, articleId)
                    // trackData may be null; the detail fragment then gets null back from the
                    // arguments.
                    putParcelable(KEY_TRACK_DATA, trackData)
                }
            }
    }
}
