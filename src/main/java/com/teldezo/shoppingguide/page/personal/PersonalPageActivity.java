package com.teldezo.shoppingguide.page.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1190353.R;
import com.teldezo.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.teldezo.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The pages the personal page's rows open that the app has no page of its own for (feedback,
 * online service, about us, help) and the shop's trade pages (cart, orders), which are not part
 * of this app: a title only. Code 20005 shows the favourites page instead.
 */
public class PersonalPageActivity extends BaseActivity {

    public static final String INTENT_CODE = "intent_code";
    public static final String INTENT_TITLE = "intent_title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TextView title = (TextView) findViewById(R.id.tv_personal_page_title);
        if (intent.getIntExtra(INTENT_CODE, 0) != 20005) {
            title.setText(intent.getStringExtra(INTENT_TITLE));
            return;
        }
        // the favourites page has its own title bar
        title.setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_personal_page, IndexCollectFragment.newInstance("collect")).commit();
        }
    }
}
