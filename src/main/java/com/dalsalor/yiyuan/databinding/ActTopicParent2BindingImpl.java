/*
 * Binds a topic screen layout that nests two data-bound includes and two view-bound includes,
 * caching every view in one slots array that mapBindings fills and the constructor hands to the
 * superclass. The setters for show-top, expanded and collapsed store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose bits are set. The share and label setters skip the flags and change
 * visibility at once. The data-bound includes are invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this binding, so the parent and its includes stay in
 * step.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActTopicParent2BindingImpl extends ActTopicParent2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables index one 23-slot bindings array. Slots 0-4 are tagged views, slots 5 and 6
        // hold the included bindings, and slots 7-20 hold views found by id. Sizes and indexes
        // here must agree with mapBindings and the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The first argument is the slot of the parent view that holds the include: the header
        // include sits inside slot 2, the collapsing toolbar, and its binding goes to slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"item_game_topic_header"},
            new int[] {5},
            new int[] {R.layout.item_game_topic_header});
        // Same scheme: the game topic include lives inside slot 3, contentLayout2, and its binding
        // is stored in slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"item_game_topic"},
            new int[] {6},
            new int[] {R.layout.item_game_topic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.rv_tab, 9);
        sViewsWithIds.put(R.id.view_more_bg, 10);
        sViewsWithIds.put(R.id.tv_more_tip, 11);
        sViewsWithIds.put(R.id.iv_open, 12);
        sViewsWithIds.put(R.id.rv_content, 13);
        sViewsWithIds.put(R.id.card_bottom, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.tv_hint, 16);
        sViewsWithIds.put(R.id.iv_message, 17);
        sViewsWithIds.put(R.id.tv_message_num, 18);
        sViewsWithIds.put(R.id.iv_agree, 19);
        sViewsWithIds.put(R.id.tv_agree_num, 20);
        // Slots 21 and 22 are found by id like the others, but the constructor wraps them with the
        // head and game binding classes' own bind methods instead of going through sIncludes.
        sViewsWithIds.put(R.id.include_head, 21);
        sViewsWithIds.put(R.id.include_game, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout2;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    /**
     * Used when inflating: mapBindings walks root once, fills the slots that the two static tables
     * describe and passes the array to the three-argument constructor.
     */
    public ActTopicParent2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must equal the IncludedLayouts size, the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActTopicParent2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange. Each cast must agree with the view type at that slot, or a
        // ClassCastException is thrown while binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , ActTopicParent2HeadBinding.bind((View) bindings[21])
            , ActTopicParent2GameBinding.bind((View) bindings[22])
            );
        // mapBindings found the tagged views by their tags; clearing the tags once the views are
        // cached leaves no binding markers on them.
        this.contentLayout.setTag(null);
        // Registering the includes as contained routes a rebind requested by either include
        // through this binding.
        setContainedBinding(this.includeGameTopic);
        setContainedBinding(this.includeGameTopicHeader);
        this.ivShare.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.contentLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.contentLayout2.setTag(null);
        // Tag the root with this binding so it can be looked up from the view later, then force
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing drops any stale bits. Every mask tested in
                // executeBindings includes 0x40, so the next pass re-applies all three
                // visibilities.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, because executeBindings ends by running their pending
        // bindings.
        includeGameTopicHeader.invalidateAll();
        includeGameTopic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use, then each include is asked in
        // turn, so pending work anywhere in the tree reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameTopicHeader.hasPendingBindings()) {
            return true;
        }
        if (includeGameTopic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id maps to one boolean setter, and the cast unboxes, so a null or non-Boolean
        // value throws instead of being ignored. Unknown ids leave this false so the caller can
        // tell the variable does not belong to this layout. Id 97 only stores its value and
        // requests no rebind.
        boolean variableSet = true;
        if (179 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (173 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (97 == variableId) {
            setEnableFlag((boolean) variable);
        }
        else if (166 == variableId) {
            setCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShare(boolean ShowShare) {
        // The share button shows only while sharing is offered.
        this.mShowShare = ShowShare;
        // This is applied straight to the view without a dirty bit, so it takes effect before any
        // executeBindings and is not replayed by invalidateAll.
        ivShare.setVisibility(ShowShare ? View.VISIBLE : View.GONE);
    }
    @Override
    public void setShowLabels(boolean ShowLabels) {
        // The label tabs show only when the topic has labels.
        this.mShowLabels = ShowLabels;
        // Like the share button, this bypasses the dirty flags and changes recyclerList at once.
        recyclerList.setVisibility(ShowLabels ? View.VISIBLE : View.GONE);
    }
    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.mShowTitle = ShowTitle;
    }
    @Override
    public void setShowTop(boolean ShowTop) {
        // Bit 0x4 selects the include-visibility branch in executeBindings.
        // notifyPropertyChanged(179) tells observers of this binding, and requestRebind schedules
        // the pass that applies the change.
        this.mShowTop = ShowTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    private boolean mEnableFlag;

    public void setEnableFlag(boolean enableFlag) {
        this.mEnableFlag = enableFlag;
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Same pattern as setShowTop, with bit 0x8, which drives contentLayout visibility.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(boolean Collapsed) {
        // Bit 0x20 drives ivAvatar visibility; 166 is the id that setVariable routes here.
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forward the owner so that LiveData expressions in the includes observe the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeGameTopicHeader.setLifecycleOwner(lifecycleOwner);
        includeGameTopic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed field: 0 is the game topic include and 1 is
        // the header include, as counted by the 2 passed to the superclass. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameTopic((com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGameHeader((com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameTopic(com.dalsalor.yiyuan.databinding.ItemGameTopicBinding IncludeGameTopic, int fieldId) {
        // fieldId 0 means the whole include changed. The bit is recorded and true asks for a
        // rebind; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeGameHeader(com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding IncludeGameHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals so every branch below sees one consistent set.
        boolean showTop = mShowTop;
        boolean expanded = mExpanded;
        boolean collapsed = mCollapsed;

        // 0x48 is expanded (0x8) or full rebind (0x40).
        if ((dirtyFlags & 0x48L) != 0) {
            ViewVisibilityHelper.setVisible(this.contentLayout, expanded);
        }
        // 0x44 is showTop (0x4) or full rebind, and the game topic include's root is shown or
        // hidden as a whole. Example: after only setShowTop(false) the flags are 0x4, so this mask
        // matches while 0x48 and 0x60 do not, and contentLayout and ivAvatar keep their state.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewVisibilityHelper.setVisible(this.includeGameTopic.getRoot(), showTop);
        }
        // 0x60 is collapsed (0x20) or full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewVisibilityHelper.setVisible(this.ivAvatar, collapsed);
        }
        // The includes run their own pending bindings last, after this layout's views are set.
        executeBindingsOn(includeGameTopicHeader);
        executeBindingsOn(includeGameTopic);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
