/*
 * Builds tag label views from GameTagListBean items and places them in order layouts. fillTags and
 * addTags clear the target layout, take the first few items, and choose a view by each item's
 * type. Types 5 and 7 get the new-style label from createNewLabel, and every other type gets the
 * normal label from createNormalLabel. Both builders inflate a data-binding layout with no parent,
 * set wrap-content width with the label_tag_height dimension as height, and bind the bean to it.
 */
package com.dalsalor.yiyuan.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBinding
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import kotlin.LazyThreadSafetyMode
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.case_.z.ImageLoader2

class NewTagBindingAdapter {

  companion object {
    /**
     * Created on first access; the SYNCHRONIZED lazy mode lets only one thread run the
     * initializer.
     */
    val INSTANCE: NewTagBindingAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      NewTagBindingAdapter()
    }
  }


  fun createNormalLabel(context: Context, bean: GameTagListBean): View {
    (ItemLabelNormalBinding.inflate(LayoutInflater.from(context), null, false)).let { binding->
      binding.root.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        ResExpFun.getDimenPixelSize(R.dimen.label_tag_height, context)
      )
      binding.bean = bean
      return binding.root
    }
  }

  /**
   * Returns without change if either the layout or the list is null. Otherwise existing children
   * are removed first, so a repeat call replaces the tags rather than appending to them.
   */
  fun fillTags(layout: OrderLayout?, list: List<GameTagListBean>?, singleRow: Boolean) {
    layout ?: return
    list ?: return
    layout.removeAllViews()
    // With singleRow set, at most 1 tag is added; otherwise at most 2. For a 4-item list with
    // singleRow false, indexes 0 and 1 are added and the loop breaks at index 2.
    val maxLabelCount = if (singleRow) 1 else 2
    for (index in list.indices) {
      if (index >= maxLabelCount) {
        break
      }
      when (list[index].type) {
        5, 7 -> {
          layout.addView(createNewLabel(layout.context, list[index]))
        }
        6 -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
        else -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
      }

    }
  }

  /**
   * Same behaviour as the OrderLayout overload, for an OrderDirectionLayout target.
   */
  fun fillTags(layout: OrderDirectionLayout?, list: List<GameTagListBean>?, singleRow: Boolean) {
    layout ?: return
    list ?: return
    layout.removeAllViews()
    val maxLabelCount = if (singleRow) 1 else 2
    for (index in list.indices) {
      if (index >= maxLabelCount) {
        break
      }
      when (list[index].type) {
        5, 7 -> {
          layout.addView(createNewLabel(layout.context, list[index]))
        }
        6 -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
        else -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
      }

    }
  }

  fun addTags(layout: OrderLayout?, list: List<GameTagListBean>?, maxLabelCount: Int, vSpace: Int=0, hSpace: Int=0) {
    layout ?: return
    list ?: return
    layout.removeAllViews()
    // A cap of zero or below falls back to 2, so maxLabelCount 0 adds at most two labels while 3
    // adds up to three.
    val maxCount = if (maxLabelCount <= 0) 2 else maxLabelCount
    for (index in list.indices) {
      if (index >= maxCount) {
        break
      }
      when (list[index].type) {
        5, 7 -> {
          layout.addView(createNewLabel(layout.context, list[index]))
        }
        6 -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
        else -> {
          layout.addView(createNormalLabel(layout.context, list[index]))
        }
      }

    }
  }

  fun createNewLabel(context: Context, bean: GameTagListBean): View {
    (NewLabelLayoutBinding.inflate(LayoutInflater.from(context), null, false)).let { binding->
      binding.root.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        ResExpFun.getDimenPixelSize(R.dimen.label_tag_height, context)
      )
      binding.bean = bean
      // The icon load is started only for a non-empty icon.
      if(StringUtils2.isNotEmpty(bean.icon)){
        ImageLoader2.loadImage(binding.newLabelIv,bean.icon,false)
      }
      return binding.root
    }
  }
}
