/*
 * A fragment whose view is only the inflated empty layout, and which holds a tips bean that
 * callers can read. The bean is not bound to the view here.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.DetailTipsBean
import com.dalsalor.yiyuan.databinding.FragmentEmptyBinding

class EmptyFragment : BTBaseFragment() {

    private var binding: FragmentEmptyBinding? = null
    var tips: DetailTipsBean? = null
        private set

    companion object {
        fun newInstance(): EmptyFragment {
            return EmptyFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Replaces any earlier tips. It can be called before or after the view exists.
     */
    fun setTipsBean(bean: DetailTipsBean) {
        tips = bean
    }
}
