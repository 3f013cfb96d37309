/*
 * A frame view that inflates one layout holding three sub-layouts (banner, game item, detail) and
 * shows only the one matching the current Location. In init, XML attributes set the location first
 * and then the background and text. Each of those two setters stores its value and calls
 * refreshLabel, which loads the background into the image view and writes the text into the text
 * view that the location selects. The image, badge, text and sub-text views are getters keyed on
 * location and return null where that position has no such view. setBadgeColor and setLabelSubText
 * do nothing when a view they need is null. In the detail position, setting a sub-text also moves
 * the main text by changing its constraint biases.
 */
package com.dalsalor.yiyuan.custom.boutique_label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.dalsalor.common.view.StrokeGradientTextView
import com.dalsalor.yiyuan.R.styleable
import com.dalsalor.yiyuan.databinding.LayoutBoutiqueLabelBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.yiyuan.R

/**
 *@describe     : 标签
 */
class BoutiqueLabel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
) : FrameLayout(context, attributeSet, defaultStyle) {

    /**
     * 标签位置
     * @property location Int
     * @constructor
     */
    enum class Location(val location:Int){
        /**
         * 轮播图
         */
        HOME_BANNER(0),

        /**
         * 首页游戏列表
         */
        GAME_ITEM(1),

        /**
         * 详情页
         */
        GAME_DETAIL(2);

        companion object{
            /**
             * Scans every value. Any unmatched number, such as 5, falls back to GAME_ITEM, the
             * same default the attribute read uses.
             */
            fun fromValue(value:Int):Location{
                values().forEach {
                    if(it.location == value){
                        return it
                    }
                }
                return GAME_ITEM
            }
        }
    }

    private var labelText: String? = null

    private var labelBackground: String? = null

    private val binding: LayoutBoutiqueLabelBinding =
        LayoutBoutiqueLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter only toggles which sub-layout is visible. It does not re-apply the stored text or
     * background to the newly chosen views.
     */
    private var location:Location = Location.GAME_ITEM
        set(value) {
            field = value
            updateLayoutVisibility()
        }

    private val imageView: ImageView?
        get() {
            return when(location){
                Location.HOME_BANNER -> binding.ivBanner
                Location.GAME_ITEM -> binding.ivGameItem
                Location.GAME_DETAIL -> binding.ivGameDetail
            }
        }


    /**
     * Only the banner position has a badge image. The other positions yield null.
     */
    private val badgeView:ImageView?
        get() {
            return when(location){
                Location.HOME_BANNER -> binding.ivBannerBadge
                Location.GAME_ITEM -> null
                Location.GAME_DETAIL -> null
            }
        }

    private val textView: StrokeGradientTextView?
        get() {
            return when(location){
                Location.HOME_BANNER -> binding.tvBanner
                Location.GAME_ITEM -> binding.tvGameItem
                Location.GAME_DETAIL -> binding.tvGameDetail
            }
        }

    /**
     * Only the detail position has a sub-text view.
     */
    private val subTextView: StrokeGradientTextView?
        get() {
            return when(location){
                Location.HOME_BANNER -> null
                Location.GAME_ITEM -> null
                Location.GAME_DETAIL -> binding.tvSubGameDetail
            }
        }

    /**
     * binding and location are initialised above, so they are ready here. The later
     * updateLayoutVisibility call covers the case with no attributes, where the location setter
     * never runs and location stays GAME_ITEM.
     */
    init {
        attributeSet?.also {
            readAttributes(it)
        }
        updateLayoutVisibility()

    }

    private fun refreshLabel(){
        val bg = labelBackground
        val text = labelText
        // Both values must be non-empty. For example, text set while the background is still null
        // keeps the whole view and its root GONE.
        if(!text.isNullOrEmpty() && !bg.isNullOrEmpty()){
            this.visibility = View.VISIBLE
            binding.root.visibility = View.VISIBLE
            imageView?.loadImage(bg)
            textView?.text = text
        }else{
            this.visibility = View.GONE
            binding.root.visibility = View.GONE
        }

    }

    /**
     * 读取View属性
     * @param attributeSet AttributeSet
     */
    fun readAttributes(attributeSet: AttributeSet) {
        // Location is read first so the background and text setters that follow target the views
        // of the right position. Null strings are skipped, so their setters are not called for
        // them.
        context.obtainStyledAttributes(
            attributeSet,
            styleable.BoutiqueLabel,
            0,
            0
        ).apply {
            this.getInt(styleable.BoutiqueLabel_bl_location,Location.GAME_ITEM.location).let {
                location = Location.fromValue(it)
            }
            this.getString(styleable.BoutiqueLabel_bl_bg)?.let {
                setLabelBackground(it)
            }
            this.getString(styleable.BoutiqueLabel_bl_text)?.let {
                setLabelText(it)
            }
            this.getInt(styleable.BoutiqueLabel_bl_type,0).let {
                setLabelType(it)
            }
            // Returns the TypedArray for reuse; it must not be read after this.
            recycle()
        }
    }


    /**
     * 更新详情页限制
     * @param hasSubLabel Boolean
     */
    fun updateDetailConstraints(hasSubLabel: Boolean){
        // Acts only in GAME_DETAIL. It copies the detail layout's current constraints, changes the
        // main text's biases and applies them back. With a sub-label the text sits at 0.2
        // horizontal and 0.3 vertical, otherwise at 0.28 and 0.56.
        when(location){
            Location.GAME_DETAIL -> {
                var tvId = binding.tvGameDetail.id
                var constraintSet = ConstraintSet().apply {
                    clone(binding.layoutGameDetail)
                    if(hasSubLabel){
                        setHorizontalBias(tvId,0.2f)
                        setVerticalBias(tvId,0.3f)
                    }else{
                        setHorizontalBias(tvId, 0.28f)
                        setVerticalBias(tvId, 0.56f)
                    }

                }
                constraintSet.applyTo(binding.layoutGameDetail)
            }
            else -> {

            }

        }

    }

    /**
     * 根据Location更新布局显示
     */
    fun updateLayoutVisibility() {
        // Exactly one of the three sub-layouts is VISIBLE, chosen by location. The other two are
        // GONE.
        binding.layoutBanner.visibility = if(location == Location.HOME_BANNER) View.VISIBLE else View.GONE
        binding.layoutGameItem.visibility = if(location == Location.GAME_ITEM) View.VISIBLE else View.GONE
        binding.layoutGameDetail.visibility = if(location == Location.GAME_DETAIL) View.VISIBLE else View.GONE
    }


    /**
     * 标签类型，现在没有用
     * @param type Int
     */
    @Suppress("UNUSED_PARAMETER")
    fun setLabelType(type: Int) {

    }

    /**
     * 设置角标颜色
     * @param colorInt Int
     */
    fun setBadgeColor(colorInt: Int) {
        // A badge view and a text view both exist only in the banner position, so other positions
        // return here unchanged.
        val badge = badgeView ?: return
        val text = textView ?: return
        text.setStrokeColor(colorInt)
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same resource.
        ResExpFun.getDrawable(R.drawable.ic_quality_label_badge)?.mutate()?.apply {
            setTint(colorInt)
            badge.setImageDrawable(this)
        }
    }

    /**
     * 设置标签背景
     * @param bg
     */
    fun setLabelBackground(bg: String?) {
        // Needs the text to be set as well before the label becomes visible.
        labelBackground = bg
        refreshLabel()
    }

    /**
     * 设置标签文字
     * @param text
     */
    fun setLabelText(text: String?) {
        // Needs the background to be set as well before the label becomes visible.
        labelText = text
        refreshLabel()
    }

    /**
     * 设置副标签文字
     * @param text String?
     */
    fun setLabelSubText(text:String?){
        // Returns early outside GAME_DETAIL. Null or empty text hides the sub-view and restores
        // the biases used without a sub-label.
        val sub = subTextView ?: return
        if(text.isNullOrEmpty()){
            sub.visibility = View.GONE
            updateDetailConstraints(false)
        }else{
            sub.visibility = View.VISIBLE
            sub.text = text
            updateDetailConstraints(true)
        }
    }
}
