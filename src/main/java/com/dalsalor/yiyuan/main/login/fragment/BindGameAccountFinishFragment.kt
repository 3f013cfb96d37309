/*
 * Shows the last page of the account linking flow, which SelectGameAccountFragment swaps in after
 * a successful type 1 bind. Its only behaviour is the finish button, which closes the hosting
 * activity and so ends the whole flow.
 */
package com.dalsalor.yiyuan.main.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentBindGameAccountFinishBinding

class BindGameAccountFinishFragment : BTBaseFragment() {

    companion object{

        fun newInstance(): Fragment {
            // Takes no arguments, because the page needs no data from the bind result.
            return BindGameAccountFinishFragment()
        }
    }

    lateinit var mBinding : FragmentBindGameAccountFinishBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentBindGameAccountFinishBinding.inflate(inflater, container, false)
        mBinding.finishButton.setOnClickListener {
            requireActivity().finish()
        }
        return mBinding.root
    }

}
