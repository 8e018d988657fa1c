/*
 * Main screen of the IM app: it runs a one-time SDK setup, builds a bottom tab bar from the tab
 * plugin list and shows one tab page at a time. initView calls init, then creates a TabView per
 * plugin, links it to that plugin's fragment (a restored one or a new one) in tapMap, and selects
 * the first tab. selectTab uses tapMap to swap icons and title colors and to hide or show pages.
 * The view model's user check result is forwarded as an event on the bus. The IM login is ended
 * when the activity is finally destroyed.
 */
package com.bytedance.im.app.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.im.app.BIMDefaultUserProvider;
import com.bytedance.im.app.R;
import com.bytedance.im.app.constants.Constants;
import com.bytedance.im.app.constants.SpUtils;
import com.bytedance.im.app.custom.data.BIMCouponElement;
import com.bytedance.im.app.custom.data.BIMP2PTypingElement;
import com.bytedance.im.app.custom.operations.VEMessageDetailOperationInfo;
import com.bytedance.im.app.custom.operations.VEUnreadMessageDetailOperationInfo;
import com.bytedance.im.app.custom.ui.BIMCouponMessageUI;
import com.bytedance.im.app.network.bus.Bus;
import com.bytedance.im.app.network.bus.ImEvent;
import com.bytedance.im.app.network.viewmodel.ImViewModel;
import com.bytedance.im.app.plugins.TabPluginManager;
import com.bytedance.im.app.plugins.items.interfaces.TabPlugin;
import com.bytedance.im.app.plugins.widget.TabView;
import com.bytedance.im.app.utils.VEUtils;
import com.bytedance.im.core.api.model.BIMSDKConfig;
import com.bytedance.im.ui.BIMUIClient;
import com.bytedance.im.ui.api.interfaces.BIMSupportUnread;
import com.calrolix.lib_core.base.activity.BaseMvvmActivity;

import java.util.HashMap;
import java.util.Map;

public class VEIMMainActivity extends BaseMvvmActivity<ImViewModel> {

    private static final String TAG = "VEIMMainActivity";

    // IM application id (placeholder)
    private static final int APP_ID = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ve_im_activity_main_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VEIMMainActivity.class);
        context.startActivity(intent);
    }


    private LinearLayout tabLayout;
    private int currentTab = -1;
    private TabView curTab;
    /**
     * Static, so it lasts for the whole process: a re-created activity or a second instance skips
     * the SDK setup in init.
     */
    private static boolean isInit;
    /**
     * Keys are the TabViews made in initView. selectTab looks up the clicked view here, so every
     * selectable view must be a key.
     */
    private Map<TabView, Fragment> tapMap = new HashMap<>();

    @Override
    protected void initView() {
        setStatusBar(true);
        Log.i(TAG, "onCreate()");
        tabLayout = findViewById(R.id.cl_menu);
        // Runs the SDK setup and message UI registration before any tab page is created or
        // restored.
        init(getApplication());
        TabPluginManager tabPluginManager = new TabPluginManager();
        // The weight sum equals the tab count and each tab gets weight 1, so with three plugins
        // each tab takes one third of the row.
        tabLayout.setWeightSum(tabPluginManager.getTabPluginList().size());
        TabView firstMenu = null;
        for (TabPlugin tab : tabPluginManager.getTabPluginList()) {
            TabView tabView = new TabView(this);
            tabView.setIcon(tab.getTabIcon());
            tabView.setTitle(tab.getTabName());
            // A page restored after a re-create is kept; only a missing page is added.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tab.getTabName());
            Fragment fragment = restored != null ? restored : tab.getTabFragment();
            // The unread listener is set on restored pages too, because a restored page is still
            // linked to a tab view from the old screen.
            if (fragment instanceof BIMSupportUnread) {
                ((BIMSupportUnread) fragment).setUnReadListener(tabView);
            }
            tapMap.put(tabView, fragment);
            if (restored == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.page_container, fragment, tab.getTabName());
                transaction.commit();
            }
            tabView.setOnClickListener(v -> selectTab((TabView) v));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params2.weight = 1;
            tabLayout.addView(tabView, params2);
            if (null == firstMenu) {
                firstMenu = tabView;
            }
        }
        // With an empty plugin list firstMenu stays null, curTab is also null, so selectTab
        // returns at once and no transaction runs.
        selectTab(firstMenu);
    }

    private void checkUserAppoint() {
        mViewModel.checkUserAppoint();
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initData() {
        checkUserAppoint();
    }

    @Override
    protected void initObserver() {
        mViewModel.getCheckUserAppointResult().observe(this, aBoolean -> {
            Bus.getInstance().sendEvent(new ImEvent(aBoolean, ImEvent.EventTypeEnum.Check_User_Appoint));
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A re-create (rotation and the like) keeps the IM login for the new screen.
        if (!isChangingConfigurations()) {
            BIMUIClient.getInstance().logout();
        }
    }

    private void selectTab(TabView view) {
        // A click on the already selected tab does nothing, so the same page is not hidden and
        // shown again.
        if (curTab == view) {
            return;
        }
        curTab = view;
        for (TabView tab : tapMap.keySet()) {
            // Tabs are matched by title text, not by identity. A title other than the three known
            // ones keeps its icon and only has its title color updated.
            if (tab.getTitleTxt().equals(curTab.getTitleTxt())) {
                if (tab.getTitleTxt().equals("消息")) {
                    tab.setIcon(R.drawable.im_main_tab_message_checked);
                } else if (tab.getTitleTxt().equals("通讯录")) {
                    tab.setIcon(R.drawable.im_main_tab_contact_checked);
                } else if (tab.getTitleTxt().equals("我的")) {
                    tab.setIcon(R.drawable.im_main_tab_my_checked);
                }
            } else {
                if (tab.getTitleTxt().equals("消息")) {
                    tab.setIcon(R.drawable.im_main_tab_message_uncheck);
                } else if (tab.getTitleTxt().equals("通讯录")) {
                    tab.setIcon(R.drawable.im_main_tab_contact_uncheck);
                } else if (tab.getTitleTxt().equals("我的")) {
                    tab.setIcon(R.drawable.im_main_tab_my_uncheck);
                }
            }
            tab.updateTitleColor(curTab);
        }
        // Every page is hidden and the chosen one shown in a single transaction, so exactly one
        // page is visible after the commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tapMap.values()) {
            ft.hide(tab);
        }
        ft.show(tapMap.get(curTab));
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // In the app with this package name, back is ignored and the main screen stays open. Any
        // other package gets the default back handling.
        if ("com.bytedance.im.veapp".equals(getPackageName())) {
            return;
        }
        super.onBackPressed();
    }

    public static void init(Application application) {
        if (isInit) {
            Log.i(TAG, "login init() already init return !");
            return;
        }
        // The flag is set before the setup steps run, so if a later step throws, later calls still
        // return early and do not retry.
        isInit = true;
        //初始化内容
        SpUtils.getInstance().init(application);
        // The stored environment is overwritten with 0 and then read back. With env 0 the checks
        // below give curAppId = APP_ID and an empty ppeSwimLane. Only env 2 reads a swim lane, and
        // only env 5 keeps app id 0.
        int env = 0;
        SpUtils.getInstance().setEnv(env);
        env = SpUtils.getInstance().getEnv();
        int curAppId = 0;
        String ppeSwimLane = "";
        if (env != 5) {
            if (env == 2) {
                ppeSwimLane = SpUtils.getInstance().getPpeSwimLane();
            }
            curAppId = APP_ID;
        }
        Log.i(TAG, "initSDK() env: " + env + " curAppId: " + curAppId);
        BIMSDKConfig bimsdkConfig = new BIMSDKConfig();
        bimsdkConfig.setEnableAPM(SpUtils.getInstance().isEnableAPM());
        bimsdkConfig.setEnableAppLog(SpUtils.getInstance().isEnableALog());
        //注册自定义消息UI
        initCustom();
        BIMUIClient.getInstance().setUserProvider(new BIMDefaultUserProvider(500));
        BIMUIClient.getInstance().init(application, curAppId,
                env, ppeSwimLane, bimsdkConfig);
        //其他相关参数
        Constants.accountProvider.init(application, curAppId, env);
        // The checker comes from the account provider, so it is set only after that provider's
        // init above.
        BIMUIClient.getInstance().setUserExistChecker(
                Constants.accountProvider.createUserExistChecker());
    }

    private static void initCustom() {
        initCustomMessageList();
        initMessageOperationList();
        initToolBtnList();
    }

    /***
     * 初始化定制消息列表
     */
    private static void initCustomMessageList() {
        BIMUIClient.getInstance().registerMessageUI(new BIMCouponMessageUI());
        // Each element class is registered under a type key string, and the SDK uses that key to
        // pick the class for a message.
        BIMUIClient.getInstance().registerMessageElement("3", BIMCouponElement.class);
        BIMUIClient.getInstance().registerMessageElement("1000", BIMP2PTypingElement.class);
    }

    /***
     * 初始化定制操作列表
     */
    private static void initMessageOperationList() {
        // The detail and unread-detail operations are registered only when VEUtils.isShield()
        // returns false.
        if (!VEUtils.isShield()) {
            BIMUIClient.getInstance().registerMessageOperation(new VEMessageDetailOperationInfo());
            BIMUIClient.getInstance().registerMessageOperation(new VEUnreadMessageDetailOperationInfo());
        }
    }

    private static void initToolBtnList() {
    }

}
