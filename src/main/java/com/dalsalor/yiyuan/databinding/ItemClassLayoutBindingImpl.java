/*
 * Binds one game entry of a list to its row views through Android data binding. Setters for the
 * game bean, selected state, click handler and highlight store the value, OR a bit into
 * mDirtyFlags under the object lock, notify property listeners and request a rebind.
 * executeBindings then takes and clears those bits. For each dirty group it works out texts,
 * colors, drawables and visibilities and pushes them onto the views. A click on the root view
 * reads the current handler and bean and forwards the game id.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import lib.binding.support.tag.TagListAdapter;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.case_.z.ImageLoader2;
import lib.base.core.feature.callback.IntCallback;
import tsch.stech.qtech.for_.visual.BindingAdapters;
import app.support.common.generated.callback.ClickHandlers;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Implements ClickCallback so the ClickHandlers listener built in the constructor can send
 * root-view clicks back into _internalCallbackOnClick.
 */
public class ItemClassLayoutBindingImpl extends ItemClassLayoutBinding implements ClickHandlers.ClickCallback {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; the numbers are their slots in the
        // bindings array, after the 0 to 13 range taken by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 14);
        sViewsWithIds.put(R.id.mid, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 9 holds the score description text; it has no id, so only this field reaches it.
     */
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * The only click listener, attached to the root view during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // dirty bits: 0x2 gameBean, 0x4 selected, 0x8 clickHandler, 0x10 highlighted, 0x20 rebind all
    public long mDirtyFlags = -1L;

    public ItemClassLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the range used by the casts in the next constructor
        // and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemClassLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[7]
            , (android.view.View) bindings[11]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they carry no
        // leftover lookup markers.
        this.orderLayout.setTag(null);
        this.ivFirst.setTag(null);
        this.ivGameIcon.setTag(null);
        this.ivHighlight.setTag(null);
        this.ivScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNormalLabel.setTag(null);
        this.qualityGameLabel.setTag(null);
        this.playersDivider.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameNameSuffix.setTag(null);
        this.tvGameType.setTag(null);
        this.tvPlayersNum.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandlers(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 falls inside every mask executeBindings
                // tests (0x32, 0x30, 0x22, 0x24 and 0x20), so each view group gets rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left bits that executeBindings has not
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by generated variable id; an unknown id returns false so the caller can tell this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else if (22 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else if (24 == variableId) {
            // The Boolean is auto-unboxed into setSelected(boolean), so a null value throws
            // NullPointerException here.
            setSelected((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setClickHandler((IntCallback) variable);
        }
        else if (89 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
    }
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean GameBean) {
        // The value is stored before the bit is set under the lock, so a binding pass that sees
        // the bit also sees the new bean; the id given to notifyPropertyChanged is the one
        // setVariable matches.
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable IntCallback ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        // A null value is accepted; executeBindings unboxes it as false.
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the bits are taken, so any value stored before its bit was set
        // is seen here.
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;
        boolean selected = mSelected;
        java.lang.Boolean highlighted = mHighlighted;
        // 0x32 means full rebind, gameBean or highlighted. For example, after only setSelected the
        // flags are 0x4, 0x4 & 0x32 is 0, every value below takes its default and none of those
        // views is touched.
        long gameOrHighlightDirty = dirtyFlags & 0x32L;
        boolean scoreVisible;
        int playersNumColor;
        boolean hasChoicenessGameIcon;
        List<GameTagListBean> gameTagList;
        String gameNameSuffix;
        List<String> tagList;
        String playersNum;
        int gameNameColor;
        String choicenessTagIcon;
        Drawable dividerBackground;
        boolean highlightedValue;
        boolean showPlayersNumDiv;
        boolean notHighlighted;
        String gameNamePrefix;
        Drawable scoreIcon;
        int tagStyle;
        int gameTypeColor;
        boolean isFirst;
        String scoreDesc;
        boolean showPlayersNum;
        int scoreDescColor;
        String iconUrl;

        if (gameOrHighlightDirty != 0) {
            if (gameBean != null) {
                gameTagList = gameBean.getGameTagList();
                hasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
            }
            else {
                gameTagList = null;
                hasChoicenessGameIcon = false;
            }
            if (gameOrHighlightDirty != 0) {
                if (hasChoicenessGameIcon) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // ViewDataBinding.safeUnbox turns a null Boolean into false, so an unset highlight
            // renders as a normal row.
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x30L) != 0) {
                if (highlightedValue) {
                    dirtyFlags |= 0x80L | 0x200L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L | 0x10000L | 0x40000L | 0x100000L | 0x400000L;
                }
            }
            // tag style 1 for games with a choiceness icon, 2 otherwise
            tagStyle = hasChoicenessGameIcon ? 1 : 2;
            // Runs on a highlight change or full rebind; highlighted rows get white text, a white
            // divider and a white score icon, normal rows their regular resources.
            if ((dirtyFlags & 0x30L) != 0) {
                gameTypeColor = ViewDataBinding.getColorFromResource(this.tvGameType, highlightedValue ? R.color.white : R.color.color_8A8A8F);
                gameNameColor = ViewDataBinding.getColorFromResource(this.tvGameName, highlightedValue ? R.color.white : R.color.color_141C20);
                boolean notHighlightedRaw = !highlightedValue;
                scoreDescColor = ViewDataBinding.getColorFromResource(this.mboundView9, highlightedValue ? R.color.white : R.color.appColor);
                playersNumColor = ViewDataBinding.getColorFromResource(this.tvPlayersNum, highlightedValue ? R.color.white : R.color.color_8A8A8F);
                dividerBackground = AppCompatResources.getDrawable(this.playersDivider.getContext(),
                        highlightedValue ? R.drawable.shape_radius_2_white : R.drawable.shape_radius_2_8a8a8f);
                scoreIcon = AppCompatResources.getDrawable(this.ivScore.getContext(),
                        highlightedValue ? R.drawable.score_white_icon : R.drawable.new_ic_score);
                // tvNormalLabel is the inverse of the highlight, shown exactly when the row is not
                // highlighted.
                notHighlighted = ViewDataBinding.safeUnbox(Boolean.valueOf(notHighlightedRaw));
            }
            else {
                // These defaults are never applied, because the view updates below are also gated
                // on 0x30.
                notHighlighted = false;
                scoreDescColor = 0;
                dividerBackground = null;
                gameNameColor = 0;
                playersNumColor = 0;
                scoreIcon = null;
                gameTypeColor = 0;
            }
            // Runs on a gameBean change or full rebind; a null bean yields empty texts and hides
            // the score, the first badge and the player count.
            if ((dirtyFlags & 0x22L) != 0) {
                float score;
                int first;
                if (gameBean != null) {
                    // The player count is turned into text before setPlayersNum receives it.
                    playersNum = String.valueOf(gameBean.getPlayersNum());
                    choicenessTagIcon = gameBean.getChoicenessTagIcon();
                    iconUrl = gameBean.getIconUrl();
                    showPlayersNum = gameBean.showPlayersNumByMixServer();
                    first = gameBean.isFirst() ? 1 : 0;
                    scoreDesc = gameBean.getScoreDesc();
                    tagList = gameBean.getTagList();
                    gameNameSuffix = gameBean.getGameNameSuffix();
                    score = (float) gameBean.getScore();
                    showPlayersNumDiv = gameBean.showPlayersNumDivByMixServer();
                    gameNamePrefix = gameBean.getGameNamePrefix();
                }
                else {
                    first = 0;
                    playersNum = null;
                    choicenessTagIcon = null;
                    iconUrl = null;
                    showPlayersNum = false;
                    gameNamePrefix = null;
                    scoreDesc = null;
                    tagList = null;
                    gameNameSuffix = null;
                    score = 0.0f;
                    showPlayersNumDiv = false;
                }
                isFirst = first == 1;
                // A score of exactly 0 hides both ivScore and the score text; a score of 4.5 shows
                // them, and a null bean gives 0 and hides them.
                scoreVisible = score != 0.0f;
            }
            else {
                // Reached when only the highlight changed; these values are never pushed because
                // the 0x22 block below is skipped too.
                scoreVisible = false;
                iconUrl = null;
                choicenessTagIcon = null;
                scoreDesc = null;
                showPlayersNum = false;
                playersNum = null;
                tagList = null;
                gameNamePrefix = null;
                showPlayersNumDiv = false;
                isFirst = false;
                gameNameSuffix = null;
            }
        }
        else {
            // Only selected or clickHandler changed, so every game and highlight value takes its
            // default and its view update below is skipped.
            scoreVisible = false;
            gameNamePrefix = null;
            iconUrl = null;
            showPlayersNumDiv = false;
            highlightedValue = false;
            choicenessTagIcon = null;
            gameNameSuffix = null;
            gameTagList = null;
            hasChoicenessGameIcon = false;
            tagStyle = 0;
            scoreDesc = null;
            isFirst = false;
            playersNumColor = 0;
            gameTypeColor = 0;
            gameNameColor = 0;
            dividerBackground = null;
            notHighlighted = false;
            scoreDescColor = 0;
            scoreIcon = null;
            showPlayersNum = false;
            playersNum = null;
            tagList = null;
        }
        // 0x24 means selected or full rebind.
        long selectedDirty = dirtyFlags & 0x24L;
        int gameNameSuffixColor;
        Drawable gameNameSuffixBackground;
        if (selectedDirty != 0) {
            if (selectedDirty != 0) {
                if (selected) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            // Selected rows show the suffix in gray on a light background, unselected rows in
            // white on a translucent white background.
            gameNameSuffixColor = ViewDataBinding.getColorFromResource(this.tvGameNameSuffix,
                    selected ? R.color.color_8A8A8F : R.color.white);
            gameNameSuffixBackground = AppCompatResources.getDrawable(this.tvGameNameSuffix.getContext(),
                    selected ? R.drawable.shape_radius_2_f3f4f8 : R.drawable.shape_radius_2_white_transparent_30);
        }
        else {
            gameNameSuffixBackground = null;
            gameNameSuffixColor = 0;
        }

        // Tag chips depend on both the bean's tag list and the highlight, so they are rebuilt when
        // either changes; tagStyle comes from hasChoicenessGameIcon.
        if ((dirtyFlags & 0x32L) != 0) {
            TagListAdapter.setTags(this.orderLayout, gameTagList, tagStyle, highlightedValue);
        }
        // Game content, applied only when the bean changed or on a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewVisibilityHelper.setVisible(this.ivFirst, isFirst);
            ImageLoader2.loadPlain(this.ivGameIcon, iconUrl, null);
            ViewVisibilityHelper.setVisible(this.ivScore, scoreVisible);
            TextViewBindingAdapter.setText(this.mboundView9, scoreDesc);
            ViewVisibilityHelper.setVisible(this.mboundView9, scoreVisible);
            this.qualityGameLabel.setUrlImage(choicenessTagIcon);
            // The quality label is shown only when the bean reports a choiceness icon; its image
            // comes from getChoicenessTagIcon.
            ViewVisibilityHelper.setVisible(this.qualityGameLabel, hasChoicenessGameIcon);
            ViewVisibilityHelper.setVisible(this.playersDivider, showPlayersNumDiv);
            TextViewBindingAdapter.setText(this.tvGameName, gameNamePrefix);
            TextAdapter.setTextOrHide(this.tvGameNameSuffix, gameNameSuffix);
            ViewVisibilityHelper.bindTags(this.tvGameType, tagList);
            ViewVisibilityHelper.setPlayersNum(this.tvPlayersNum, playersNum);
            ViewVisibilityHelper.setVisible(this.tvPlayersNum, showPlayersNum);
        }
        // Highlight styling; the colors and drawables were resolved above in the matching 0x30
        // branch.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewVisibilityHelper.setVisible(this.ivHighlight, highlightedValue);
            ImageViewBindingAdapter.setImageDrawable(this.ivScore, scoreIcon);
            this.mboundView9.setTextColor(scoreDescColor);
            ViewVisibilityHelper.setVisible(this.tvNormalLabel, notHighlighted);
            ViewBindingAdapter.setBackground(this.playersDivider, dividerBackground);
            this.tvGameName.setTextColor(gameNameColor);
            this.tvGameType.setTextColor(gameTypeColor);
            this.tvPlayersNum.setTextColor(playersNumColor);
        }
        // Only invalidateAll sets 0x20, so the root click listener and the fake bold on the game
        // name are applied once per full rebind; neither depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
            BindingAdapters.applyFakeBold(this.tvGameName, Boolean.TRUE);
        }
        // Suffix styling is reapplied on a selection change, while its text is set in the game
        // block above.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.tvGameNameSuffix, gameNameSuffixBackground);
            this.tvGameNameSuffix.setTextColor(gameNameSuffixColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // gameBean
        com.dalsalor.yiyuan.bean.category.CategoryGameBean gameBean = mGameBean;
        // gameBean != null
        boolean gameBeanJavaLangObjectNull = false;
        // clickHandler
        IntCallback clickHandler = mClickHandler;



        // The handler and bean are read at click time, so the latest values set are used; the
        // click does nothing unless both are non-null, and sourceId is not checked since only one
        // callback exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        gameBeanJavaLangObjectNull = (gameBean) != (null);
        if (clickHandlerJavaLangObjectNull) {
            if (gameBeanJavaLangObjectNull) {


                // The handler receives only the game id of the current bean.
                clickHandler.onResult(gameBean.getGameId());
            }
        }
    }
}
