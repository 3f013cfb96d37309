/*
 * Shows a game's score by rebuilding its single child on each bindData call. The call inflates a
 * layout with a quality label image when the bean has a choiceness tag icon, and the plain score
 * layout otherwise. It keeps that binding so setLabelImageRes can later change the label.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBinding
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBinding

class GameItemScoreLayout@JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {

    /**
     * Null until bindData first runs. Its concrete type tells which layout is currently shown.
     */
    var binding: ViewBinding? = null
        private set

    fun setLabelImageRes(@DrawableRes res: Int) {
        // Does nothing unless bindData last chose the label layout.
        if (binding is GameinfoItemScoreGameLabelBinding) {
            (binding as GameinfoItemScoreGameLabelBinding).qualityLabel?.setResImage(res)
        }
    }

    fun bindData(bean: GameInfoResult.DataBean?) {
        // Loaded from assets on every call and applied to the score text in both layouts.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/semiBold.ttf")
        // Clears the previous layout so repeated binds don't stack children.
        removeAllViews()
        // A null bean takes the plain layout and is still assigned to it.
        val viewBinding = if (bean != null && bean.hasChoicenessTagIcon()) {
            val binding = GameinfoItemScoreGameLabelBinding.inflate(LayoutInflater.from(context), this, true)
            binding.apply {
                this.bean = bean
                qualityLabel.setUrlImage(bean.choicenessTagIcon)
                tvScore.typeface = typeface
            }
        } else {
            val binding = GameinfoItemScoreBinding.inflate(LayoutInflater.from(context), this, true)
            binding.apply {
                this.bean = bean
                tvScore.typeface = typeface
            }
        }
        this.binding = viewBinding
    }
}
