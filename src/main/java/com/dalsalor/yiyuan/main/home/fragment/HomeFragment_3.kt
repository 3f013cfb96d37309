/*
 * Shows one home-screen page whose view is only the inflated FragmentHome3Binding layout, with no
 * further logic.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentHome3Binding

class HomeFragment_3 : BTBaseFragment() {
    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null rather than absent.
         */
        fun newInstance(): HomeFragment_3 {
            val fragment = HomeFragment_3()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentHome3Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned root to the
        // container itself.
        mBinding = FragmentHome3Binding.inflate(inflater, container, false)
        return mBinding.root
    }
}
