package com.teldezo.shoppingguide.page.index.ddq;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.model.RushBuyRoundBean;
import com.teldezo.shoppingguide.page.index.ddq.presenter.IndexDdqNewListPresenter;
import com.teldezo.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.teldezo.shoppingguide.ui.fragment.base.BaseFragment;
import com.teldezo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.teldezo.shoppingguide.util.StatUtil;
import com.teldezo.shoppingguide.util.log.LogUtil;
import com.teldezo.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * One list page of rush-buy goods for a single round. Data loading goes through the presenter. The
 * float-button views come from IndexDdqNewFragment.
 */
public class IndexDdqNewListFragment extends BaseFragment
		implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {
	
	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerGoodsList;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	@Bind(R.id.image_error_reminder)
	ImageView imageErrorReminder;
	@Bind(R.id.tv_error_reminder)
	TextView tvErrorReminder;
	@Bind(R.id.btn_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_error_reload)
	LinearLayout linearErrorReload;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;
	@Bind(R.id.relative_empty_base)
	RelativeLayout relativeEmptyBase;
	
	/**
	 * Static, so all instances share one value: 1 after onPause runs and 0 after onResume runs, on
	 * whichever instance ran last.
	 */
	public static int pageState = 0;
	private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
	private LinearLayoutManager layoutManager;
	private int loadedCount = 0;
	private IndexDdqPresenter presenter;
	
	public IndexDdqNewListFragment(){
		// No-op
	}
	
	public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRoundBean){
		Bundle args = new Bundle();
		// This key must match the one read back in inflateView.
		args.putSerializable("rushBuyRound", rushBuyRoundBean);
		IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
		// Replaces the default bean with the one passed to newInstance. If the argument is
		// missing, this becomes null.
		rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The bound fields stay null until this runs, and the unbind in onDestroyView nulls them again.
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		pageState = 1;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		pageState = 0;
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
	}
	
	@Override
	protected void onFirstVisible(){
		super.onFirstVisible();
		if(isShownToUser && rushBuyRound.getRound_show() != null){
		}
	}
	
	@Override
	protected void trackPageShow(){
		super.trackPageShow();
		if(isShownToUser && rushBuyRound.getRound_show() != null){
			StatUtil.recordPage(getContext(), "咚咚抢");
		}
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onItemClick(int position){
	}
	
	@Override
	protected void lazyLoad(){
		// Does nothing until the page is both visible and prepared. initView sets
		// isPrepared and then calls this.
		if(isVisibleToUser && isPrepared){
			presenter.setPosition(1);
			// A null adapter means nothing has been loaded yet. With no activity, the first load
			// is skipped until this is called again.
			if(recyclerGoodsList.getAdapter() == null){ //第一次加载
				if(hostActivity != null){
					presenter.initData();
					presenter.loadData(70004);
				}
			}else{
				// Replaces the position 1 set above with the one taken from the layout manager.
				presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
			}
		}
	}
	
	@Override
	protected void initView(){
		recyclerGoodsList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
		recyclerGoodsList.setLayoutManager(layoutManager);
		//设置分隔线
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
		// Order matters here: layoutManager and isPrepared must be set before lazyLoad
		// runs, because its check and its else branch depend on both.
		isPrepared = true;
		lazyLoad();
		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event){
				int eventX = (int) event.getRawX();
				int eventY = (int) event.getRawY();
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						// A new drag measures its first move from where it starts.
						lastTouchX = eventX;
						lastTouchY = eventY;
						break;
					case MotionEvent.ACTION_MOVE:
						int dy = eventY - lastTouchY;
						
						lastTouchX = eventX;
						lastTouchY = eventY;
						
						// A positive dy means the finger moved down the screen since the last move
						// event.
						if(dy > 0){
							//向下滚动
							if(IndexDdqNewFragment.appBarOffset < 0){
								//AppBarLayout 未完全展开时
								IndexDdqNewFragment.appBarLayout.setExpanded(true,true);
								// While the app bar is even partly collapsed, a downward drag
								// expands it and keeps pull-to-refresh off. Refresh is enabled
								// only once the offset is 0 or more.
								mSwipeToLoadLayout.setRefreshEnabled(false);
							}else{
								mSwipeToLoadLayout.setRefreshEnabled(true);
							}
						}
						LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + dy);
						break;
				}
				// Returning false leaves the event unconsumed, so the swipe layout still handles
				// it.
				return false;
			}
		});
	}
	
	/****************SwipeToLoadLayout*********************/
	@Override
	public void onRefresh(){
		// A pull refresh reloads through the presenter with a different request code from the one
		// used for the first load.
		presenter.loadData(70001);
	}
	
	@Override
	public void initPresenter(){
		presenter = new IndexDdqNewListPresenter(this);
	}
	
	
	@Override
	public BetterRecyclerView getRecyclerView(){
		return recyclerGoodsList;
	}
	
	@Override
	public RushBuyRoundBean getRushBuyRound(){
		return rushBuyRound;
	}
	
	@Override
	public SwipeToLoadLayout getSwipeLayout(){
		return mSwipeToLoadLayout;
	}
	
	@Override
	public LinearLayoutManager getLayoutManager(){
		return layoutManager;
	}
	
	@Override
	public RelativeLayout getEmptyBaseView(){
		return relativeEmptyBase;
	}
	
	/**
	 * These float-button getters, plus the app bar and coordinator getters below, return static
	 * views of IndexDdqNewFragment that every list page shares.
	 */
	@Override
	public RelativeLayout getFloatBtnLayout(){
		return IndexDdqNewFragment.getRelativeFloatBtn();
	}
	
	@Override
	public LinearLayout getFloatBtnNumLayout(){
		return IndexDdqNewFragment.getLinearFloatBtnNum();
	}
	
	@Override
	public LinearLayout getFloatBtnToTopLayout(){
		return IndexDdqNewFragment.getLinearFloatBtnToTop();
	}
	
	@Override
	public CoordinatorLayout getCoordinatorLayout(){
		return IndexDdqNewFragment.getCoordinatorLayout();
	}
	
	@Override
	public AppBarLayout getAppBarLayout(){
		return IndexDdqNewFragment.getAppBarLayout();
	}
	
	@Override
	public LinearLayout getErrorReloadLayout(){
		return linearErrorReload;
	}
	
	@Override
	public LinearLayout getLoadingLayout(){
		return linearLoading;
	}
	
	@Override
	public Button getErrorReloadButton(){
		return btnErrorReload;
	}
	
	/**
	 * Set on ACTION_DOWN and on each ACTION_MOVE, so each delta is measured from the previous event
	 * of the same drag.
	 */
	int lastTouchX = 0;
	int lastTouchY = 0;// 记录上一次触摸移动时的横、纵坐标
	
}
