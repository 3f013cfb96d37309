/*
 * Provides a no-argument factory that inflates the texture explain dialog binding through a
 * LayoutInflater built from ExplainDialog.context.
 */
package com.dalsalor.yiyuan.dialog

import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.LayoutTextureExplainDialogBinding

 private object ExplainDialogBindingInflater : () -> LayoutTextureExplainDialogBinding {
     /**
      * Each call inflates a fresh binding, reading ExplainDialog.context as it is at call time.
      */
     override fun invoke() = LayoutTextureExplainDialogBinding.inflate(
         LayoutInflater.from(
             ExplainDialog.context
         )
     )
 }
