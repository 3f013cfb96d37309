/*
 * Data binding for the chat emoji panel that maps seventeen views and binds one value. While the
 * view model's networkEmojiVisible field holds true, the tip view is VISIBLE; otherwise it is
 * GONE. setViewModel, observable changes and invalidateAll each set their own bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, reads the
 * field and re-registers it in observable slot 0. A later change to that field comes back through
 * onFieldChange and triggers another pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the emoji store's red tip while the view model's networkEmojiVisible is true.
 */
public class NimChartEmojiBindingImpl extends NimChartEmojiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives a view id its slot in the array mapBindings returns. Slot 0 is the
        // root, and slots 1 to 16 are filled from this table. The constructor reads the array by
        // these same slot numbers.
        sViewsWithIds.put(R.id.collection_tab, 15);
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.first_tab_icon, 2);
        sViewsWithIds.put(R.id.second_tab_icon, 3);
        sViewsWithIds.put(R.id.third_tab_icon, 4);
        sViewsWithIds.put(R.id.fourth_tab_icon, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.emoji_container, 7);
        sViewsWithIds.put(R.id.delete_button_layout, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.page_indicator, 10);
        sViewsWithIds.put(R.id.send_layout, 11);
        sViewsWithIds.put(R.id.send_divider, 12);
        sViewsWithIds.put(R.id.shadow_view, 13);
        sViewsWithIds.put(R.id.emoji_pager, 14);
        // Slot 16 is the tip view. It is the only view the class keeps in a field of its own,
        // because executeBindings writes its visibility.
        sViewsWithIds.put(R.id.network_emoji_tip, 16);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Set from slot 16 in the constructor and changed only by executeBindings.
     */
    @NonNull
    public final View mboundView16;

    public NimChartEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen slots 1 to 16 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NimChartEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for networkEmojiVisible.
        // Slots 1 to 15 are passed up to the base class in slot order, with slot 15 last, cast to
        // ImageView.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (ViewPager) bindings[14]
                        , (android.widget.ImageView) bindings[15]
);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root after mapping. The root is then tagged with this
        // binding two lines below.
        this.mboundView0.setTag(null);
        this.mboundView16 = (View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for a full invalidate. Together with 0x1 (field changed) and 0x2
                // (view model set), it makes up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 206 is the same variable id that setViewModel announces. Any other id returns false, and
        // a value that is not a ChartRoomViewModel throws ClassCastException at the cast.
        if (206 == variableId) {
            setViewModel((ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChartRoomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks the view model bit so the next executeBindings reads the field from the new
            // model. A null model is accepted and hides the tip.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under id 206 before the rebind is requested.
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 viewModel.networkEmojiVisible: a change rebinds the tip.
        if (localFieldId != 0 || fieldId != 0) return false;
        // Only a whole-field change (fieldId 0) reported from slot 0 reaches here. It sets the 0x1
        // bit, and returning true tells the base class to schedule a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Any of the three bits leads to the same work, because the tip depends only on this one
        // value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<Boolean> visible = mViewModel != null ? mViewModel.getNetworkEmojiVisible() : null;
            // Registers the field in slot 0, which replaces any field registered there before.
            // When the view model is null, visible is null and the registration is cleared.
            updateRegistration(0, visible);
            // safeUnbox turns a null Boolean into false. The tip is VISIBLE only when there is a
            // model, its field exists and the field holds true. For example, a field holding null
            // makes it GONE.
            this.mboundView16.setVisibility(visible != null && ViewDataBinding.safeUnbox(visible.get()) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
