/*
 * Drives a horizontally scrolling row of eight message actions from two bound variables: a
 * MoreOperationBean whose flags decide which items show, and a MessageActionCallback that receives
 * the clicks. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, derives eight visibilities and one label
 * text, and applies them. Click listeners are attached only on the full pass that follows
 * invalidateAll. Each listener is a ClickHandlers built with an id from 1 to 8, and each click
 * goes to _internalCallbackOnClick, which switches on that id.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;

import app.support.common.generated.callback.ClickHandlers;
import app.shared.core.ui.chat.message.MessageActionCallback;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Serves as the ClickHandlers.ClickCallback for all eight handlers it creates, so one switch in
 * _internalCallbackOnClick handles every item.
 */
public class LayoutBehaviorManagerBindingImpl extends LayoutBehaviorManagerBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookup table, so none of the ten views is
        // located by resource id when mapBindings fills the array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final HorizontalScrollView mboundView0;
    /**
     * This label sits in slot 7 of the bindings array; it gets the bean's showUtAction() text and
     * no click listener.
     */
    @NonNull
    public final TextView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Maps the inflated tree into a ten-slot array (indices 0 to 9) and hands it to the
     * three-argument constructor.
     */
    public LayoutBehaviorManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LayoutBehaviorManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from item order: firstItem is slot 4, secondItem 9, thirdItem 6,
        // fourthItem 3, fifthItem 8, sixthItem 2, seventhItem 5 and eighthItem 1; slot 0 is the
        // scroll view and slot 7 the label. The 0 is the count of observable local fields, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            );
        // Clears the tags that located each view during mapping, for all ten views including the
        // two held in this class.
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);
        this.fifthItem.setTag(null);
        this.sixthItem.setTag(null);
        this.seventhItem.setTag(null);
        this.eighthItem.setTag(null);
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later through
        // DataBindingUtil.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandlers(this, 2);
        mCallback8 = new ClickHandlers(this, 8);
        mCallback7 = new ClickHandlers(this, 7);
        mCallback5 = new ClickHandlers(this, 5);
        mCallback3 = new ClickHandlers(this, 3);
        mCallback1 = new ClickHandlers(this, 1);
        mCallback6 = new ClickHandlers(this, 6);
        mCallback4 = new ClickHandlers(this, 4);
        // Sets the full-pass bit so the first executeBindings attaches the listeners and computes
        // every visibility even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone makes every branch of executeBindings
                // run, so earlier bits 0x1 and 0x2 would add nothing to the pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-pass bit from the constructor, means executeBindings
            // has work that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 21 and 111 are the moreOperation and behaviorManager slots; any other id
        // leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (21 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the variable.
            setMoreOperation((MoreOperationBean) variable);
        }
        else if (111 == variableId) {
            setBehaviorManager((MessageActionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreOperation(@Nullable MoreOperationBean MoreOperation) {
        // Bit 0x1 marks the bean as changed; executeBindings tests it together with 0x4 as mask
        // 0x5.
        this.mMoreOperation = MoreOperation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBehaviorManager(@Nullable MessageActionCallback BehaviorManager) {
        // Bit 0x2 is set, but no branch of executeBindings tests it, so the rebind requested below
        // changes no view; the new callback is used from the next click on.
        this.mBehaviorManager = BehaviorManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the same lock the setters use, so a setter running
        // during this pass adds its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every derived value in this pass comes from the same bean.
        MoreOperationBean moreOperation = mMoreOperation;
        String utActionText = null;
        boolean normalGroup = false;
        boolean manager = false;
        boolean showReport = false;
        boolean addImgLib = false;
        boolean showCopy = false;
        boolean showRevoke = false;
        boolean showReplay = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean every flag stays false and the text stays null, so all eight
                // items are passed false and the label gets null text.
                if (moreOperation != null) {
                    normalGroup = moreOperation.isNormalGroup();
                    manager = moreOperation.isManager();
                    showReport = moreOperation.getShowReport();
                    addImgLib = moreOperation.getAddImgLib();
                    showCopy = moreOperation.getShowCopy();
                    showRevoke = moreOperation.getShowRevoke();
                    showReplay = moreOperation.getShowReplay();
                    utActionText = moreOperation.showUtAction();
                }

                // Bit 0x40 (manager) lets the next block read isMyMessage; 0x20 (not a manager) is
                // set but never tested.
                if(manager) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // a manager gets the shut-up and kit actions only on messages that are not their own
        boolean manageOthers = false;
        if ((dirtyFlags & 0x40L) != 0) {
                manageOthers = !(moreOperation != null ? moreOperation.isMyMessage() : false);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // Example: manager true and isMyMessage false give manageOthers true. Manager true
                // and isMyMessage true give false, which hides the third and fifth items whatever
                // the bean's shut-up and kit flags say.
                manageOthers = (manager) ? (manageOthers) : false;

                if(manageOthers) {
                        // Bits 0x10 and 0x100 let the next lines read getShowShutUp and
                        // getShowKitIcon. Bits 0x8 and 0x80 in the other branch are never tested,
                        // so in that case those getters are not called.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
        }
        else {
                // Without bits 0x1 or 0x4 no visibility is applied below, so these defaults never
                // reach a view.
                manageOthers = false;
        }
        // && binds tighter than ?:, so the getter runs only when the gate bit is set and the bean
        // is non-null; otherwise the value is false.
        boolean showKitIcon = (dirtyFlags & 0x100L) != 0 && moreOperation != null ? moreOperation.getShowKitIcon() : false;
        boolean shutUpVisible = (dirtyFlags & 0x10L) != 0 && moreOperation != null ? moreOperation.getShowShutUp() : false;
        boolean kitIconVisible = false;
        if ((dirtyFlags & 0x5L) != 0) {
                // Example: for a manager on another member's message with getShowShutUp true and
                // getShowKitIcon false, thirdItem shows and fifthItem stays hidden.
                shutUpVisible = (manageOthers) ? (shutUpVisible) : false;
                kitIconVisible = (manageOthers) ? (showKitIcon) : false;
        }
        else {
                // kitIconVisible already holds false from its declaration.
                shutUpVisible = false;
        }

        // Listeners are set only on a full pass; setting a new bean later does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Pairs: first copy, second delete, third shut up, fourth add emoji, fifth kit icon,
            // sixth reply, seventh report, eighth recall.
            this.firstItem.setOnClickListener(mCallback4);
            this.secondItem.setOnClickListener(mCallback8);
            this.thirdItem.setOnClickListener(mCallback6);
            this.fourthItem.setOnClickListener(mCallback3);
            this.fifthItem.setOnClickListener(mCallback7);
            this.sixthItem.setOnClickListener(mCallback2);
            this.seventhItem.setOnClickListener(mCallback5);
            this.eighthItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Besides the pairs named at the click switch, the first item follows showCopy,
                // the third shutUpVisible, the fifth kitIconVisible and the eighth showRevoke,
                // each matching the action wired to it above.
                ViewVisibilityHelper.setVisible(this.firstItem, showCopy);
                ViewVisibilityHelper.setVisible(this.secondItem, normalGroup);
                ViewVisibilityHelper.setVisible(this.thirdItem, shutUpVisible);
                ViewVisibilityHelper.setVisible(this.fourthItem, addImgLib);
                ViewVisibilityHelper.setVisible(this.fifthItem, kitIconVisible);
                ViewVisibilityHelper.setVisible(this.sixthItem, showReplay);
                ViewVisibilityHelper.setVisible(this.seventhItem, showReport);
                ViewVisibilityHelper.setVisible(this.eighthItem, showRevoke);
                // utActionText is null whenever the bean is null, so in that case the label is
                // given null text rather than keeping its earlier text.
                TextViewBindingAdapter.setText(this.mboundView7, utActionText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // behaviorManager != null
        boolean behaviorManagerJavaLangObjectNull = false;
        // behaviorManager
        MessageActionCallback behaviorManager = mBehaviorManager;

        // With a null callback every click does nothing. The callback is read at click time, not
        // captured at bind time. Each item calls the action its visibility stands for: the second
        // (a normal team's message) deletes, the fourth (a picture) adds it to my emojis, the sixth
        // (a message that can be quoted) replies, the seventh (a reportable one) reports.
        switch(sourceId) {
            // Id 1 comes from eighthItem, gated by showRevoke, and triggers recall.
            case 1: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onRecallEvent();
                }
                break;
            }
            case 2: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onReplyEvent();
                }
                break;
            }
            case 3: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onAddEmojiEvent();
                }
                break;
            }
            // Id 4 comes from firstItem, gated by showCopy.
            case 4: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onCopyEvent();
                }
                break;
            }
            case 5: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onReportEvent();
                }
                break;
            }
            // Id 6 comes from thirdItem, gated by shutUpVisible.
            case 6: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onShutUpEvent();
                }
                break;
            }
            // Id 7 comes from fifthItem, gated by kitIconVisible.
            case 7: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onKitIconEvent();
                }
                break;
            }
            case 8: {
                // behaviorManager != null
                behaviorManagerJavaLangObjectNull = (behaviorManager) != (null);
                if (behaviorManagerJavaLangObjectNull) {
                    behaviorManager.onDeleteEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
