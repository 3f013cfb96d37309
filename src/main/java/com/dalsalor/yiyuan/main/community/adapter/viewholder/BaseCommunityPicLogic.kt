package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.core.common.util.ext.loadImage
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.main.community.adapter.ArticleImgAdapter
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

/**
 * The picture block of a post or reply row: one picture large, several in a grid of three (nine at
 * most, the rest counted on the last cell's tip); a tap opens the picture reader on all of them.
 */
interface BaseCommunityPicLogic {

    /** Where the pictures of this row come from, for the reader's reports. */
    fun setImageSource(type: ImageSourceType?) {}

    fun loadNinePic(
        context: Context,
        picList: MutableList<String>,
        picWidth: Int,
        publishType: Int,
        imageSourceType: ImageSourceType?,
        binding: LayoutNinePalaceGridPictureBinding
    ) {
        setImageSource(imageSourceType)
        binding.root.isVisible = picList.isNotEmpty()
        if (picList.isEmpty()) return
        val single = picList.size == 1
        binding.singleIvCardView.isVisible = single
        binding.rvArticlePic.isVisible = !single
        binding.llImgTip.isVisible = picList.size > 9
        if (single) {
            binding.ivSingleImg.loadImage(picList[0])
            binding.ivSingleImg.setOnClickListener {
                ImageReaderActivity.launchImagerReader(context, 0, picList, imageSourceType)
            }
            return
        }
        binding.tvPicCount.text = "+${picList.size - 9}"
        binding.rvArticlePic.layoutManager = GridLayoutManager(context, 3)
        binding.rvArticlePic.adapter = ArticleImgAdapter(picList, picWidth) { index ->
            ImageReaderActivity.launchImagerReader(context, index, picList, imageSourceType)
        }
    }
}
