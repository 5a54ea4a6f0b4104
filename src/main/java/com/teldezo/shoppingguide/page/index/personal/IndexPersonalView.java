/*
 * Lets the presenter reach the host activity and the personal page's widgets without depending on
 * the fragment class. IndexPersonalFragment implements it by returning its bound fields and passes
 * itself to the presenter's constructor.
 */
package com.teldezo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    Activity getHostActivity();

    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOldView();

    TextView getVersionNotificationOldView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    LinearLayout getShareLayout();

    TextView getRemindOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNotificationProView();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusView();
}
