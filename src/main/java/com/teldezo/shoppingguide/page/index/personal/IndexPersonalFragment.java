/*
 * Shows the personal-center tab of the home screen. It inflates its layout, binds the views and
 * hands the presenter a view interface through which the presenter reads and fills those widgets.
 * Once the views are bound, initView sets the click listeners, calls presenter.init and raises
 * isPrepared. lazyLoad then asks the presenter to load data only when the page is both visible and
 * prepared. Clicks are routed by view id either to the settings screen or to presenter methods
 * that carry fixed codes, and visibility changes drive refresh, page statistics and a one-time
 * login prompt.
 */
package com.teldezo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.teldezo.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.page.personal.setting.UserSettingActivity;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.ui.widget.NotifyingScrollView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.ScrollTitleHelper;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-个人中心
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;//用户logo
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;//登录注册
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;//用户名称
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;//省钱记录
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;//省钱总额
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;//我的订单
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;//我的购物车
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;//我的收藏
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;//我的足迹
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;//意见反馈
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;//在线客服
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;//使用帮助
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;//分享
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;//旧版本更新
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;//旧版本当前版本
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;//pro版本更新
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;//pro版本当前版本
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    /**
     * Bound from the layout id linear_download_status and returned by getDownloadStatusLayout.
     */
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;//下载版本状态
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;//下载版本状态
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;//关于我们

    /**
     * Receives this fragment as its view in initPresenter and is null until then, so initView
     * must not run first.
     */
    private IndexPersonalPresenter presenter;

    /**
     * Returns whatever getActivity() gives; the presenter reaches the host through this rather than holding
     * the fragment's internals.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * These getters return the fields as they stand, so a call before binding or after
     * onDestroyView yields null.
     */
    @Override
    public TextView getSaveMoneyValueView() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so inflate does not add the new view to container; it only stores
        // the result in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled only after super.onCreateView returns the view, so nothing
        // reached from inside super.onCreateView may touch them.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * 滑动监听
     */
    private void setupScrollListener() {
        // Each scroll change passes the new and previous vertical offsets, t and oldt, to
        // changeTitle along with the title bar; the horizontal values l and oldl are ignored.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollTitleHelper.changeTitle(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * Becomes true on the first promptLogin call whatever the login state, and nothing resets it,
     * so the login screen opens at most once per fragment instance.
     */
    private boolean loginPrompted = false;

    /**
     * 登录检查
     */
    private void promptLogin() {
        // Example: the first visible pass with the user logged out opens UserLoginActivity and
        // sets the flag. Every later onVisible skips the login check, whether or not the user
        // actually logged in.
        if (!loginPrompted) {
            if (!LoginStatusChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields, so a fragment that outlives its view keeps
        // no references to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void initPresenter() {
        // Passing this gives the presenter the IndexPersonalView getters and getHostActivity.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Every clickable row uses this fragment as its listener, so onClick dispatches by view
        // id; a row not registered here never reaches onClick.
        linear_personal_to_setting.setOnClickListener(this);

        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);

        linear_personal_help.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // init runs before the first lazyLoad below, so the presenter is set up before it is asked
        // for data.
        presenter.init();
        // Needs only the bound scrollPersonal and title bar, so its position after presenter.init
        // matters only for the isPrepared step that follows.
        setupScrollListener();
        // Set only after listeners and presenter init, so lazyLoad never acts on a half-prepared
        // page. Calling lazyLoad here covers a fragment that was already visible when its views
        // became ready.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Both flags are inherited. If either is false nothing loads, and initView calls this
        // again once isPrepared is set, which covers a page that became visible before its views
        // were ready.
        if (isVisibleToUser && isPrepared) {
            // Any exception from loadData is caught and logged at error level, so a failing load
            // does not propagate out of lazyLoad.
            try {
                presenter.loadData();
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The favorite, footprint, suggestion, service, help and about rows call toPersonalPage,
        // and the order and cart rows call toTradePage; each row passes its own distinct fixed
        // code, which the presenter receives. Ids not listed here fall through with no action.
        switch (v.getId()) {
            //设置
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            //我的收藏
            case R.id.linear_personal_favorite:
                presenter.toPersonalPage(20005);
                break;
            //我的足迹
            case R.id.linear_personal_foot:
                presenter.toPersonalPage(20006);
                break;
            //意见反馈
            case R.id.linear_personal_suggestion:
                presenter.toPersonalPage(20007);
                break;
            //在线客服
            case R.id.linear_personal_service:
                presenter.toPersonalPage(20008);
                break;
            //使用帮助
            case R.id.linear_personal_help:
                presenter.toPersonalPage(20010);
                break;
            //分享
            case R.id.linear_personal_share:
                // Share and the two update rows call dedicated presenter methods that take no
                // code.
                presenter.share();
                break;
            //旧版本更新
            case R.id.linear_personal_update_old:
                presenter.updateOldVersion();
                break;
            //pro版本更新
            case R.id.linear_personal_update_pro:
                presenter.updateProVersion();
                break;
            //关于我们
            case R.id.linear_personal_about_us:
                presenter.toPersonalPage(20009);
                break;
            //我的订单
            case R.id.linear_to_my_order:
                presenter.toTradePage(30002);
                break;
            //我的购物车
            case R.id.linear_to_my_car:
                presenter.toTradePage(30001);
                break;
        }
    }

    /**
     * 设置
     */
    private void openSettings() {
        // Unlike the other rows, settings starts its activity directly from the fragment instead
        // of going through the presenter.
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    protected void onVisible() {
        // The steps run in this order: refresh, the two page-start statistics calls, the login
        // prompt and then the event count. The page-start calls pair with the page-end calls in
        // onInvisible.
        super.onVisible();
        if (isInitialized) {
            presenter.refresh();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //Baidu Stat
            StatService.onPageStart(getActivity(), "我的页面");
            //页面统计
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
            //登录检查
            promptLogin();
            //事件统计
            StatUtil.onEvent(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        // The page-end calls are wrapped in a try, so a statistics failure is only logged at debug
        // level and does not interrupt hiding the page.
        super.onInvisible();
        if (isInitialized) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            try {
                //Baidu
                StatService.onPageEnd(getActivity(), "我的页面");
                //页面统计
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitialized) {
            // refresh is called from both onResume and onVisible, so it may run more than once
            // when both fire.
            presenter.refresh();
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    /**
     * Tag
     */
    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is stored in the arguments Bundle under the key "tag" before being handed to
        // setArguments.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 禁用Back键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Decides from keyCode alone: KEYCODE_BACK gives false, and any other code, such as
        // KEYCODE_MENU, gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

}
