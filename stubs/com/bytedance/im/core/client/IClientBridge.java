// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the app's side of the core client.
package com.bytedance.im.core.client;

import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.ISP;
import com.bytedance.im.search.ISearchBridge;

import java.util.Map;

public interface IClientBridge {
    int getAppId();

    long getUid();

    IExtendMsgHandler getExtendMsgHandler();

    boolean isNewUser();

    IFTSProxy getFtsProxy();

    Map<String, String> getRequestCommonHeader();

    void doDBProxy();

    boolean forbidInitWhileLogin();

    long currentNTPTime();

    boolean forbidReportMetrics();

    void logRequest(RequestItem item);

    void onPullRecentMsg(int inbox, String source, int state);

    ISP kevaSP(String spName);

    boolean forbidReportUnreadCount();

    boolean forbidGetConfig();

    ISearchBridge getSearchBridge();

    void onGlobalPulling(int inbox, int result);

    boolean canUpdateMsgTableFlag();
}
