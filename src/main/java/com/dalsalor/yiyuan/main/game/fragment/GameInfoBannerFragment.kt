/*
 * Shows a game's image banner in a ViewPager, with a row of bar indicators under it, and rebuilds
 * both each time the shared activity view model emits a new URL list. On each emission,
 * onViewCreated creates a GameInfoBannerAdapter and an IndicatorAdapter sized to the list, and
 * links them through a PageChangeCB. When a page is selected, the listener marks its indicator and
 * starts a coroutine that measures the page and resizes the pager to fit. The first resize jumps
 * straight to the new height; later ones animate through expandAnim. The binding must be set in
 * onCreateView before any of this runs.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import tsch.stech.qtech.util.DimenUtils
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBannerBinding
import com.dalsalor.yiyuan.main.game.adapter.GameInfoBannerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.norteria.yiyuan.R
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class GameInfoBannerFragment:Fragment() {
    private var _binding: FragmentGameInfoBannerBinding? = null

    /**
     * Throws if read before onCreateView has stored the inflated binding.
     */
    private val binding: FragmentGameInfoBannerBinding
        get() = _binding!!

    /**
     * Animates the view's height from start to end over 300 ms and suspends the caller until the
     * animation finishes. For example, going from 400 to 600 sets heights between 400 and 600 on
     * each frame.
     */
    suspend fun expandAnim(view: View, start: Int, end: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ValueAnimator.ofInt(start, end).setDuration(300)
            // If the coroutine is cancelled, the animation jumps to its final height. The end
            // callback that follows then sees an inactive continuation and does not resume it.
            continuation.invokeOnCancellation { anim.end() }
            anim.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Reassigning layoutParams, rather than only changing the field, is what makes the
                // view lay itself out again with the new height.
                view.layoutParams = view.layoutParams.apply {
                    height = animatedValue
                }
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                // A cancelled animator also resumes the caller, so the suspension cannot hang.
                override fun onAnimationCancel(animation: Animator) {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            anim.start()
        }
    }

    /**
     * Loads the image and returns the rgb of its dark vibrant swatch, or [defaultColor]
     * if the image is no bitmap or has no such swatch.
     */
    private suspend fun getTune(imgUrl: String, defaultColor: Int): Int = coroutineScope {
        val imageLoader = requireContext().imageLoader
        val request = ImageRequest.Builder(requireContext())
            .allowHardware(false)
            .data(imgUrl)
            .build()
        val drawable = imageLoader.enqueue(request).job.await().drawable
        (drawable as? BitmapDrawable)?.bitmap?.let {
            Palette.from(it).generate().getSwatchForTarget(Target.DARK_VIBRANT)?.rgb ?: defaultColor
        } ?: defaultColor
    }

    /**
     * Sizes the pager to the height of the view that adapter.measureItem returns for this
     * position.
     */
    private suspend fun applyPageHeight(
        adapter: GameInfoBannerAdapter,
        position: Int,
        cb: PageChangeCB
    ) {
        val measureItem = adapter.measureItem(position)
        val newH = measureItem.height
        // The first call after a listener is created sets the height at once and clears the flag,
        // so that page appears without animating from the pager's earlier height.
        if (cb.getResizeNeeded()) {
            cb.setResizeNeeded(false)
            binding.viewPager.updateLayoutParams {
                height = newH
            }
        } else {
            val viewPager = binding.viewPager
            val height = binding.viewPager.height
            // Animates from the pager's current height. The caller stays suspended until the
            // animation ends.
            expandAnim(viewPager, height, newH)
        }
    }

    private inner class PageChangeCB(
        private val adapter: GameInfoBannerAdapter,
        private val indicatorAdapter: IndicatorAdapter,
    ) : ViewPager.SimpleOnPageChangeListener() {
        // The first selected page sets the pager height directly, later ones animate to it.
        private var resizeNeeded = true

        fun setResizeNeeded(resizeNeeded: Boolean) {
            this.resizeNeeded = resizeNeeded
        }

        fun getResizeNeeded(): Boolean = resizeNeeded

        /**
         * Updates the indicator at once, but the height change runs in a launched coroutine
         * because measuring and animating suspend.
         */
        override fun onPageSelected(position: Int) {
            indicatorAdapter.setSelectedPosition(position)
            lifecycleScope.launch {
                applyPageHeight(adapter, position, this@PageChangeCB)
            }
        }
    }

    class IndicatorAdapter(private val count: Int) :
        RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {
        /**
         * Null means no indicator is highlighted.
         */
        private var selected: Int? = null

        override fun getItemCount(): Int {
            return count
        }

        /**
         * Notifies both the old and the new position so that both rows rebind with their new
         * selected state. Passing null only clears the old highlight.
         */
        fun setSelectedPosition(position: Int?) {
            selected?.let { notifyItemChanged(it) }
            selected = position
            position?.let { notifyItemChanged(it) }
        }

        /**
         * Each indicator is a plain 16 dp by 2 dp view whose selector background changes with its
         * selected state.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
            val context = parent.context
            val view = View(context)
            view.background = AppCompatResources.getDrawable(context, R.drawable.selector_game_info_banner_indicator)
            view.layoutParams = ViewGroup.MarginLayoutParams(
                DimenUtils.dpToPx(context, 16),
                DimenUtils.dpToPx(context, 2)
            )
            return IndicatorViewHolder(view)
        }

        override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
            holder.itemView.isSelected = position == selected
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                DimenUtils.dpToPx(holder.itemView.context, if (position != itemCount - 1) 8 else 0)
        }

        class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentGameInfoBannerBinding = FragmentGameInfoBannerBinding.inflate(inflater, container, false)
        _binding = fragmentGameInfoBannerBinding
        return fragmentGameInfoBannerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this fragment shares the view model instance with the
        // activity's other users of it.
        val viewModel by activityViewModels<GameDetailInfoVM>()

        // Collecting in the view lifecycle stops when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission of kindUrls builds new banner and indicator adapters and attaches a
            // new page listener in place of the old one.
            viewModel.kindUrls.collect { urls ->
                val kindAdapter = GameInfoBannerAdapter(lifecycleScope, requireContext())
                kindAdapter.setData(urls)
                val indicatorAdapter = IndicatorAdapter(urls.size)
                binding.indicator.adapter = indicatorAdapter
                binding.viewPager.adapter = kindAdapter
                val pageChangeListener = PageChangeCB(kindAdapter, indicatorAdapter)
                // Clearing first leaves only one listener attached, so listeners from earlier
                // lists do not act on the new adapters.
                binding.viewPager.clearOnPageChangeListeners()
                binding.viewPager.addOnPageChangeListener(pageChangeListener)
                // Called by hand because setting an adapter does not report the first page as
                // selected. Without this call the first indicator stays unmarked and the pager is
                // never sized.
                pageChangeListener.onPageSelected(0)
            }
        }
    }
}
