/*
 * Concrete red-packet dialog binding: it maps nine views from the inflated layout, keeps one
 * RedEnvelopeBean, and on each pass writes it into the avatar, nickname, description and count
 * views. setRedPacket and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then writes all four views when
 * either bit is set. The constructor ends with invalidateAll, so a first pass runs even if no bean
 * is ever set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Shows the packet's sender (head and nickname), its words (sendDec, or its name when it has none) and the
 * shares taken of all (nowNum/peoNum, hidden for a packet with no share count).
 */
public class DialogOpenRedPacketBindingImpl extends DialogOpenRedPacketBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives the slot in the mapped bindings array where mapBindings puts the view
        // with that id. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.open_button, 3);
        sViewsWithIds.put(R.id.red_packet, 4);
        sViewsWithIds.put(R.id.red_packet_avatar, 5);
        sViewsWithIds.put(R.id.red_packet_nickname, 6);
        sViewsWithIds.put(R.id.red_packet_desc, 7);
        sViewsWithIds.put(R.id.red_packet_num, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView numText;

    public DialogOpenRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root at 0 and the eight id-mapped views at 1 to 8, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogOpenRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 fill the base class's public fields, and slots 5 to 8 fill this class's own
        // image and text fields.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.nicknameText = (TextView) bindings[6];
        this.descText = (TextView) bindings[7];
        this.numText = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the bean changed. Either bit
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from a setRedPacket call, until the next
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setRedPacket(@Nullable RedEnvelopeBean redPacket) {
        this.mRedPacket = redPacket;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so it cannot fall between
            // that method's copy and its clear.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together, so a bit set later during this pass stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedEnvelopeBean redPacket = mRedPacket;
        String redPacketIcon = null;
        String redPacketNickName = null;
        String redPacketDesc = null;
        String redPacketNum = null;
        boolean redPacketHasPeoNum = false;
        // Either bit triggers a full write. With a null bean every string stays null, loadPlain
        // gets a null icon, and numText is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (redPacket != null) {
                redPacketIcon = redPacket.getIcon();
                redPacketNickName = redPacket.getNickName();
                // read redPacket.sendDec.isEmpty() ? redPacket.name : redPacket.sendDec
                redPacketDesc = redPacket.getSendDec().isEmpty() ? redPacket.getName() : redPacket.getSendDec();
                // Built by string concatenation; for example, nowNum 3 and peoNum 10 give "3/10".
                redPacketNum = redPacket.getNowNum() + "/" + redPacket.getPeoNum();
                // With peoNum 10 the count shows. With peoNum 0 the text is still set, but numText
                // is hidden.
                redPacketHasPeoNum = redPacket.getPeoNum() > 0;
            }
            ImageLoader2.loadPlain(this.avatarImage, redPacketIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, redPacketNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, redPacketDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, redPacketNum);
            ViewVisibilityHelper.setVisible(this.numText, redPacketHasPeoNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
