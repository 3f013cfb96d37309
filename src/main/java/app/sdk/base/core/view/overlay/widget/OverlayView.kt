package app.sdk.base.core.view.overlay.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * A view the page lays over its video (cover views inside the video component). It belongs to the
 * video, not to one player view: when the video moves to another player view (fullscreen,
 * picture-in-picture) its overlays move with it.
 */
open class OverlayView(context: Context) : FrameLayout(context)
