package com.dalsalor.yiyuan.base

import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.custom.boutique_label.BoutiqueLabel

/** Binding adapter: a welfare label shows its text on its background image; without either it hides. */
fun bindLabel(label: BoutiqueLabel, bean: RecomTopResult.LabelBean?) {
    label.setLabelBackground(bean?.background)
    label.setLabelText(bean?.text)
}
