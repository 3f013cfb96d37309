/*
 * Shows the posts and replies of followed objects for the FollowedObjType passed as the KEY_TYPE
 * extra. For MEMBERS and COMMUNITY it hosts one FollowedObjectFragment for that type in a single
 * container, and for ALL it hides that container.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.ActivitySpecificFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjectFragment

/**
 * 对应[FollowedObjType] 中类型的已关注对象的发布和回复列表
 * @see FollowedObjType
 * @see FollowedObjectFragment
 */
class SpecificFollowedObjPostActivity : BaseActivity() {

    companion object

    private val binding by lazy { ActivitySpecificFollowedObjPostBinding.inflate(layoutInflater) }
    /**
     * Falls back to COMMUNITY when the extra is missing, so the value is never null; being lazy,
     * it is read from the intent once.
     */
    private val type by lazy {
        intent.getParcelableExtra<FollowedObjType>("KEY_TYPE")
            ?: FollowedObjType.COMMUNITY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initData() {

    }

    override fun initViewProperty() {
        when (type) {
            FollowedObjType.ALL -> {
                // ALL adds no fragment and only hides the container.
                binding.vgObjContainer.isVisible = false
            }
            FollowedObjType.MEMBERS,
            FollowedObjType.COMMUNITY -> { //其他的只需要停靠一个fragment
                // With allowStateLoss the add still commits after state is saved, instead of
                // throwing. A recreated page keeps the fragment it restored.
                if (supportFragmentManager.findFragmentById(binding.vgObjContainer.id) == null) {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        // The resolved type, never null here, is passed to the new fragment.
                        add(binding.vgObjContainer.id, FollowedObjectFragment.newInstance(type))
                    }
                }
            }
        }
    }
}
