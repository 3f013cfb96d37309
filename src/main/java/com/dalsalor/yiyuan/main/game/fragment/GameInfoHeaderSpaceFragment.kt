/*
 * Makes its root view a spacer whose height follows the height LiveData on the activity-scoped
 * GameInfoHeaderVM. Each emitted value is written into the view's layout params after the view is
 * created.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoHeaderVM
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.yiyuan.R

@Instrumented
class GameInfoHeaderSpaceFragment : Fragment() {

    /**
     * Scoped to the host activity, so the activity and any other fragment using this view model
     * share one instance, and a height set there reaches this spacer.
     */
    private val viewModel by activityViewModels<GameInfoHeaderVM>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game_info_header_space, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getHeight().observe(viewLifecycleOwner) {
            requireView().apply {
                // Assigning layoutParams back to the view, rather than only changing height, makes
                // the view request a new layout pass so the new height is applied.
                layoutParams = layoutParams.apply {
                    height = it
                }
            }
        }

    }

}
