/*
 * Shows the user's application records as six list fragments in a pager under a titled tab strip;
 * the static entry points open it only when the device is online and requireLogin passes. A static
 * ActionCallback, set by h5Jump and cleared by jump, lets a caller take over back navigation: both
 * the title back button and the system back run it once and clear it instead of leaving normally.
 * Re-application requests are handed to ApplyAgainPresenter. The checkAgain overloads that take an
 * ApiResponse2 either start the prepared intent on code 0 or show the response message. Two
 * event-bus subscribers update unread-count badges.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.databinding.ActivityRebateListBinding;
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAllListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateAppendListFragmentFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateHasGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateReviewListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitGiveListFragment;
import com.dalsalor.yiyuan.main.welfare.fragment.RebateWaitSelectPrizeFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.ui.common.callback.ActionCallback;
import app.core.module.launch.PendingAppLauncher;
import app.client.core.ui.welfare.presenter.ApplyAgainPresenter;
import app.client.core.ui.welfare.view.ApplyAgainView;
import tsch.stech.qtech.util.DimenUtils;
import tsch.stech.qtech.util.LoginHelper;
import tsch.stech.qtech.visibility.ApiResponse2;
import tsch.stech.sq.analytics.ToastUtil;
import tsch.stech.sq.analytics.ToastUtil2;

/**
 * 申请记录
 *
 */
public class ApplyWelfareListActivity extends BaseActivity implements ApplyAgainView, RebateListAdapter.OnApplyClickListener {

    public ActivityRebateListBinding binding;
    public TabAdapter tabAdapter;
    /**
     * Filled together by initTabData with six entries each; index i of both lists describes the
     * same page.
     */
    public List<String> tabTitles;
    public List<Fragment> fragments;
    /**
     * Created in initViewProperty with this activity as its view; the checkAgain overloads that
     * take a package name delegate to it.
     */
    public ApplyAgainPresenter checkHelper;
    /**
     * Unread-count badges driven by freshRedBuff and freshRedGame.
     */
    public TextView buffRedDot;
    public TextView gameRedDot;

    public ApplyWelfareListActivity() {

    }

    /**
     * Static, so one value is shared by all instances and outlives any of them. It is cleared
     * after it runs, by jump, and in onDestroy when the activity is finishing.
     */
    public static ActionCallback backCallback;

    /**
     * Registers a callback that takes over back navigation, then opens the screen.
     */
    public static void h5Jump(Activity activity, ActionCallback callback) {
        backCallback = callback;
        jumpWithNetworkCheck(activity);
    }

    /**
     * Clears any callback left over from an earlier h5Jump, so back navigation behaves normally.
     */
    public static void jump(Activity activity){
        backCallback = null;
        jumpWithNetworkCheck(activity);
    }

    /**
     * Opens the screen only when a connection is present (otherwise it shows a toast) and
     * requireLogin returns true. No select extra is set, so the first page opens.
     */
    public static void jumpWithNetworkCheck( Activity activity) {
        if (!LoginHelper.isConnected(activity)) {
            ToastUtil2.showToast(activity, "请检查网络状态");
            return;
        }
        if (!LoginHelper.requireLogin(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity,ApplyWelfareListActivity.class));
    }

    /**
     * Returns its argument, so a caller can assign and use the callback in one expression.
     */
    public static ActionCallback setBackCallback(ActionCallback callback){
        backCallback = callback;
        return callback;
    }

    public static ActionCallback getBackCallback() {
        return backCallback;
    }

    public RebateAllListFragment allListFragment;
    public RebateWaitSelectPrizeFragment waitSelectPrizeFragment;
    public RebateReviewListFragment reviewFragment;
    public RebateHasGiveListFragment hasGiveFragment;
    public RebateAppendListFragmentFragment appendFragment;
    public RebateWaitGiveListFragment waitGiveFragment;

    @Override
    public void initData() {

    }

    /**
     * Code 0 means the re-application check passed and the prepared intent is started; any other
     * code shows the response message.
     */
    @Override
    public void checkAgain(ApiResponse2 miniAppUrlResult, Intent intent) {
        if(miniAppUrlResult.getCode() == 0){
            startActivity(intent);
        }else {
            ToastUtil.showToast(this, miniAppUrlResult.getMessage());
        }
    }

    /**
     * Same as above, except that on failure it also hides the given count view when one is passed,
     * and VdsAgent is told of the visibility change.
     */
    @Override
    public void checkAgain(ApiResponse2 miniAppUrlResult, Intent intent,TextView count) {
        if(miniAppUrlResult.getCode() == 0){
            startActivity(intent);
        }else {
            if (count != null) {
                count.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(count, View.GONE);
            }
            ToastUtil.showToast(this, miniAppUrlResult.getMessage());
        }
    }

    @Override
    public void initViewProperty() {
        checkHelper = new ApplyAgainPresenter();
        checkHelper.setView(this);
        // The page to open first, taken from the select extra; 0 when the extra is absent.
        int select = getIntent().getIntExtra("select",0);
        // Has to run before the TabAdapter is built below, because the adapter takes the fragments
        // and tabTitles lists created here.
        initTabData();
        binding.titleLayout.setTitleText("申请记录");
        binding.titleLayout.initView();
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                //拦截返回滴数据
                if (getBackCallback() != null) {
                    getBackCallback().onAction();
                    setBackCallback(null);
                }else {
                    finish();
                }
            }

            @Override
            public void onClickRight1() {
            }

            @Override
            public void onClickRight2() {
            }
        });
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(tabAdapter);
        // Keeps up to five pages on each side of the current one alive, so none of the six pages
        // is torn down while swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setTabMode(0);
        // Adds tabs for titles 0 to 4 by hand before setupWithViewPager links the strip to the
        // pager.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(1)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(2)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(3)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles.get(4)));

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Jumps to the requested page once the adapter and the tab link are in place.
        binding.viewPager.setCurrentItem(select);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection styling is applied through the static helper on every change;
                // reselecting the current tab changes nothing.
                TabLayout.setTabSelectedState(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.setTabSelectedState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayout.setTabSelectedState(binding.tabLayout.getTabAt(0), true);

        // Posted so it runs after layout, when the text widths are non-zero. Each tab gets 12 px
        // of text padding on either side and a width of its text width plus 90 px, so text 100 px
        // wide gives a 190 px tab.
        binding.tabLayout.post(() -> {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                binding.tabLayout.getTabAt(i).view.textView.setPadding(12, 0, 12, 0);
                LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) binding.tabLayout.getTabAt(i).view.getLayoutParams();
                linearLayoutParam.width = binding.tabLayout.getTabAt(i).view.textView.getWidth() + 90;
                binding.tabLayout.getTabAt(i).view.setLayoutParams(linearLayoutParam);
            }
            binding.tabLayout.invalidate();
        });

    }

    @Override
    public void onBackPressed() {
        // A registered callback consumes the back press once: it runs, is cleared, and the
        // activity stays open unless the callback closes it.
        if (getBackCallback() != null) {
            getBackCallback().onAction();
            backCallback = null;
            return;
        }
        // Without a callback, pending app ids are sent before the normal back handling finishes
        // the screen.
        PendingAppLauncher.INSTANCE.sendPendingAppId();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding and the content view are set before super.onCreate runs; initViewProperty reads
        // binding, so it must exist by then.
        binding = ActivityRebateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void onDestroy() {
        // sendPendingAppId runs on every destroy, including configuration changes. The static
        // callback is cleared only on a real finish, so an instance that is recreated keeps it.
        super.onDestroy();
        PendingAppLauncher.INSTANCE.sendPendingAppId();
        if (isFinishing()) {
            backCallback = null;
        }
    }

    /**
     * Builds six fragments, each created with this activity, and six matching titles in page
     * order: all, awaiting platform review, awaiting game-vendor review, issued, extra issuance,
     * wrong information.
     */
    public final void initTabData() {
        allListFragment = RebateAllListFragment.newInstance(this);
        waitSelectPrizeFragment = RebateWaitSelectPrizeFragment.newInstance(this);
        reviewFragment = RebateReviewListFragment.newInstance(this);
        hasGiveFragment = RebateHasGiveListFragment.newInstance(this);
        appendFragment = RebateAppendListFragmentFragment.newInstance(this);
        waitGiveFragment = RebateWaitGiveListFragment.newInstance(this);
        fragments = new ArrayList<>();
        fragments.add(allListFragment);
        fragments.add(waitSelectPrizeFragment);
        fragments.add(reviewFragment);
        fragments.add(hasGiveFragment);
        fragments.add(appendFragment);
        fragments.add(waitGiveFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待平台审核");
        tabTitles.add("待游戏商审核");
        tabTitles.add("已发放");
        tabTitles.add("追加发放");
        tabTitles.add("信息错误");
    }

    /**
     * Resizes the tabs of a TabLayout whose first child is the tab strip, reading each tab view's
     * private mTextView field by reflection. The work is posted so that measured sizes are
     * available.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only NoSuchFieldException and IllegalAccessException are caught below; a failed
                // cast, for example when the first child is not a LinearLayout, escapes run.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp2 = DimenUtils.dpToPx(tabLayout.getContext(), 2);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A zero width means the view has not been laid out yet; measure(0, 0)
                        // uses an unspecified spec, so the text's natural width is used.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Width is the text width plus dp2 times 7, 12, 15, 9, 9 and 9 for tabs 0
                        // to 5. If dp2 comes out as 4 px, tab 1 gets text width plus 48 px. Tabs
                        // past index 5 keep their current width.
                        if (i == 0) {
                            params.width = width + dp2 * 3 + dp2*4;
                        }
                        if (i == 1) {
                            params.width = width + dp2 * 3 + dp2*9;
                        }
                        if (i == 2) {
                            params.width = width + dp2 * 3 + dp2*12;
                        }
                        if (i == 3) {
                            params.width = width + dp2 * 3 + dp2*6;
                        }
                        if (i == 4) {
                            params.width = width + dp2 * 3 + dp2*6;
                        }
                        if (i == 5) {
                            params.width = width + dp2 * 3 + dp2*6;
                        }

                        params.leftMargin = dp2;
                        params.rightMargin = dp2;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Runs on the main thread for events tagged fresh_red_buff. A count of 0 hides the badge; any
     * other count shows the number, so 3 is shown as "3".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_buff")
    private void freshRedBuff(int unReadCount) {
        if (unReadCount == 0) {
            buffRedDot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(buffRedDot, View.GONE);
        } else {
            buffRedDot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(buffRedDot, View.VISIBLE);
            buffRedDot.setText(unReadCount + "");
        }
    }

    /**
     * Same as freshRedBuff, but for the fresh_red tag and gameRedDot.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red")
    private void freshRedGame(int unReadCount) {
        if (unReadCount == 0) {
            gameRedDot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameRedDot, View.GONE);
        } else {
            gameRedDot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameRedDot, View.VISIBLE);
            gameRedDot.setText(unReadCount + "");
        }
    }

    /**
     * Forwards a re-application for the package to the presenter and passes the count view along.
     */
    @Override
    public void checkAgain(Intent intent, String packageName, TextView count) {
        checkHelper.applyAgain(packageName, intent, count);
    }

    /**
     * Same request with null in place of the count view; the response overload that takes a
     * TextView checks for null before hiding it.
     */
    @Override
    public void checkAgain(Intent intent, String packageName) {
        checkHelper.applyAgain(packageName, intent, null);
    }
}
