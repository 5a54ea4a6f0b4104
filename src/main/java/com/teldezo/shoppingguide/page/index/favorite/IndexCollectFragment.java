/*
 * Shows the user's list of collected goods and hands the loading of that list to a
 * CollectPresenter. The fragment itself mostly owns views: ButterKnife fills the @Bind fields in
 * onCreateView and clears them in onDestroyView, and the presenter reaches them through the
 * CollectView getters. initPresenter must have run before initView, which registers
 * pull-to-refresh, sets the title and starts the first load. After that, the list reloads whenever
 * the fragment becomes visible, resumes while visible, or is pulled down. The first visible pass
 * also opens UserLoginActivity if the user is logged out.
 */
package com.teldezo.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.favorite.CollectView;
import com.teldezo.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.teldezo.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.teldezo.shoppingguide.page.personal.login.UserLoginActivity;
import com.teldezo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.common.LoginStatusChecker;

/**
 * 首页收藏界面
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,CollectView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;//标题
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;//返回按钮
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;//收藏编辑按钮外层布局
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;//收藏管理提醒

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;//失效商品框架
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;//失效商品选择框外层布局
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;//失效选择框
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;//失效商品提醒
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;//失效商品数量
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;//全部商品框架
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;//全部商品选择框外层布局
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;//全部选择框
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;//全部商品提醒
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;//商品数量
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;//收藏删除按钮外层布局

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//可下拉刷新控件

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;//悬浮按钮
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//数量
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//位置
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//总数
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//回到顶部按钮

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//加载失败图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//加载失败内容

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//重新加载的布局包裹层

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//正在加载的布局包裹层
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;//正在加载提示信息

    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;//未登录提示外层布局

    /*Collect Presenter*/
    private CollectPresenter collectPresenter;


    /*登录*/
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Makes checkLogin act once per fragment instance. The flag turns true after the first check
     * whether or not the user was logged in, so the login screen opens at most once.
     */
    private boolean loginChecked=false;

    /**
     * Reads login state through LoginStatusChecker and, only when logged out, starts
     * UserLoginActivity from the host activity.
     */
    private void checkLogin(){
        if (!loginChecked){
            if (!LoginStatusChecker.isLoggedIn(getContext())){
                Intent intent=new Intent(getActivity(),UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked=true;
            }else {
                loginChecked=true;
            }
        }
    }

    /*统计标题*/
    private String title="Title";

    /**
     * Replaced with a fresh CompositeSubscription each time inflateView runs.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * 获取用于实例化Fragment
     *
     * @param tag
     * @return
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag goes into the arguments Bundle under the key "tag" because the framework keeps
        // arguments when it recreates a fragment, which constructor parameters would not survive.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs collectPresenter from initPresenter and the views bound in onCreateView; if either is
     * missing, this throws a NullPointerException. isInitialized is set first so that
     * lazyLoad at the end sees it as true.
     */
    @Override
    protected void initView() {

        isInitialized = true;
        /*可下拉刷新控件设置*/
        mSwipeToLoadLayout.setOnRefreshListener(this);

        /*设置标题*/
        title="我的收藏";
        tvGoodsListTitle.setText(title);

        // init runs before the first load. The first load passes 70002, whereas onVisible,
        // onResume and onRefresh all pass 70001; what each code means is decided inside the
        // presenter.
        collectPresenter.init();

        collectPresenter.load(70002);

        lazyLoad();
    }


    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        // super.onVisible runs first. The body acts only while isVisibleToUser is true, and then
        // it reloads, checks login and records the page view, in that order.
        if (isVisibleToUser) {
            collectPresenter.load(70001);//刷新数据

            LogUtil.info("IndexPersonalFragment-onVisible->");

            //检查登录状态

            checkLogin();

            // Records title as it stands: "我的收藏" once initView has run, otherwise the starting
            // value "Title".
            StatUtil.recordPage(getContext(), title);
        }
    }

    /**
     * 当视图已经对用户不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (isVisibleToUser) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");

        }
    }

    /**
     * 初始化要显示的view
     *
     * @param inflater           布局加载器
     * @param container          父布局
     * @param savedInstanceState Fragment异常状态恢复
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the returned view. Until this line, and again after
        // onDestroyView, those fields and the getters that return them are null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The isVisibleToUser check keeps a fragment that is resumed but hidden from loading.
        if (isVisibleToUser) {
            collectPresenter.load(70001);//从登录页返回时刷新
        }

        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields after the base class has torn the view down, so the fragment
        // holds no views it has outlived.
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // The body runs only when both flags are set; initView sets isInitialized just before it
        // calls this method.
        if (isViewCreated && isInitialized) {
            try {
                isViewCreated = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        // Passes this fragment as the CollectView, so the presenter works with the screen through
        // the getters in this class.
        collectPresenter=new CollectPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * This getter and the ones below hand the presenter bound views. Each returns null outside the
     * span from onCreateView binding to onDestroyView unbinding.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public void onRefresh() {
        // Called on a pull-down because initView registered this fragment as the refresh listener.
        // It reloads with the same 70001 code that onVisible and onResume use.
        collectPresenter.load(70001);
    }


    /**
     * These further CollectView getters cover the two checkbox groups and the delete layout, and
     * like the ones above they return the bound fields directly.
     */
    @Override
    public LinearLayout getInvalidCheckboxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

}
