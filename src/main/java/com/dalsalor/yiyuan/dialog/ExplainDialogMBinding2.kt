package com.dalsalor.yiyuan.dialog

import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.LayoutTextureExplainDialogBinding

 private object ExplainDialogMBinding2 : () -> LayoutTextureExplainDialogBinding {
     override fun invoke() = LayoutTextureExplainDialogBinding.inflate(
         LayoutInflater.from(
             ExplainDialog.context
         )
     )
 }
