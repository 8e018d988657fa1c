/*
 * Lists group chats in a RecyclerView from two sources: top groups from a view-model request,
 * turned into local conversation objects, and pages of 20 conversations from the IM client, of
 * which only group chats are kept. The two sources can answer in either order, so a null top list
 * means the top groups have not arrived. In that case a page that loads first is held in groupList
 * and appended right after the first top batch. Paging runs on cursor, hasMore and loading. A
 * conversation listener is registered in initView and removed in onDestroyView, and tapping a row
 * opens the chat screen through an implicit intent.
 */
package com.bytedance.im.app.conversation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.im.app.network.model.Ext;
import com.bytedance.im.app.network.model.OfficialGroupModel;
import com.bytedance.im.app.network.viewmodel.ImViewModel;
import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMConversationType;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.enums.BIMMessageType;
import com.bytedance.im.core.api.interfaces.BIMConversationListListener;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.api.model.BIMStrangeBox;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.ui.BIMUIClient;
import com.bytedance.im.ui.R;
import com.bytedance.im.ui.conversation.BIMConversationListFragment;
import com.bytedance.im.ui.conversation.adapter.VEConversationListAdapter;
import com.bytedance.im.ui.conversation.model.VEConvBaseWrapper;
import com.bytedance.im.ui.log.BIMLog;
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupConversationListFragment extends BaseMvvmFragment<ImViewModel> {

    private static final String TAG = "AllConversationListFragment";

    private RecyclerView recyclerView;
    private VEConversationListAdapter adapter;

    /**
     * Next page position for getConversationList. The value -1 means no page has loaded
     * successfully yet, and onResume, loadData and the delete listener all test for it.
     */
    private long cursor = -1;
    /**
     * Taken from the last page result; once it is false, reaching the bottom no longer triggers
     * loadData.
     */
    private boolean hasMore = true;
    /**
     * Set while a page request is pending, so scroll callbacks that fire repeatedly at the bottom
     * issue only one request. It is cleared on both success and failure.
     */
    private boolean loading;
    private BIMConversationListListener conversationListener;
    /**
     * Conversations deleted before the first page arrived. loadData removes them from the adapter
     * once that page is in, then drops the list.
     */
    private List<BIMConversation> initNeedDeleteConversation;
    /**
     * When non-null, taps on conversations go here instead of opening the chat screen.
     */
    private BIMConversationListFragment.OnConversationClickListener onItemClickListener;
    /**
     * Group chats of the most recent page only; each successful load replaces it. The top-group
     * observer appends it if the page arrived before the first top-group result.
     */
    private List<BIMConversation> groupList;
    /**
     * Null until the first top-group result, so it also tells loadData whether the header rows are
     * already in the adapter.
     */
    private List<BIMConversation> topConversationList;

    private List<BIMConversation> totalList=new ArrayList<>();

    public static Fragment getNewInstance() {
        return new GroupConversationListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bim_im_fragment_conversation_list;
    }

    @Override
    protected void initView(View view) {
        // Registered before the list exists; onDestroyView removes this same instance, so each
        // created view holds one registration.
        conversationListener = createConversationListener();
        BIMClient.getInstance().addConversationListener(conversationListener);

        recyclerView = view.findViewById(R.id.conversation_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VEConversationListAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback at the bottom; the loading flag in loadData
                // collapses these repeats into one request.
                if (isSlideToBottom(recyclerView)) {
                    if (hasMore) {
                        loadData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new VEConversationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VEConvBaseWrapper item, int position) {
                // Rows can wrap a conversation or the stranger box; an item with no info is
                // ignored.
                Object info = item.getInfo();
                if (info == null) {
                    return;
                }

                if (info instanceof BIMConversation) {
                    BIMConversation conversation = (BIMConversation) info;
                    if (onItemClickListener != null) {
                        onItemClickListener.onConversationClick(conversation);
                    } else {

                        // Without an external listener, only one-to-one, group and lite live
                        // conversations open the chat screen by their id; other types do nothing.
                        if (conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_ONE_CHAT || conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT
                                || conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_LITE_LIVE_CHAT) {
                            //判空
                            if (conversation.getCoreExt() != null) {

                                String s = conversation.getCoreExt().get("type");

                                if (!StringUtils.isEmpty(s)) {
                                    if(!StringUtils.isEmpty(s)&&s.equals("1")){
                                        startChat(conversation.getConversationID());
                                    }else{
                                        startChat(conversation.getConversationID());
                                    }

                                } else {
                                    startChat(conversation.getConversationID());
                                }
                            } else {
                                startChat(conversation.getConversationID());
                            }
                        }
                    }
                } else if (info instanceof BIMStrangeBox) {
                    // The stranger box row opens its own list screen instead of a chat.
                    BIMUIClient.getInstance().getModuleStarter().startStrangeConvListActivity(getActivity());
                }
            }
        });

        adapter.setOnItemLongClickListener(new VEConversationListAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(VEConvBaseWrapper item, int position) {
                BIMLog.i(TAG, "onItemLongClick() position: " + position);

                if (item.getInfo() instanceof BIMConversation) {
                    BIMConversation conversation = (BIMConversation) item.getInfo();

                } else if (item.getInfo() instanceof BIMStrangeBox) {
                    BIMStrangeBox strangeBox = (BIMStrangeBox) item.getInfo();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * The result arrives through getGetTopGroupResult and is handled in initObserver.
     */
    private void getTopGroup(){
        mViewModel.getTopGroup();
    }

    @Override
    protected void initObserver() {
        // Each emission rebuilds the top list from scratch. firstResult must be read before the
        // field is reassigned, because afterwards the field is never null.
        mViewModel.getGetTopGroupResult().observe(this,list->{
            boolean firstResult = topConversationList == null;
            topConversationList = new ArrayList<>();
            for (OfficialGroupModel model:list){

                // Only models with conversation type 2 become rows; the rest are dropped.
                if (model.getConversationType()==2){

                    // Top groups do not come from the IM client, so a core Conversation is built
                    // by hand and wrapped in a BIMConversation at the end for the adapter.
                    Conversation conversation = new Conversation();
                    Message message = new Message();

                    ConversationCoreInfo info = new ConversationCoreInfo();

                    conversation.setConversationType(BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT.getValue());

                    if(model.getConversationId()!=null) {
                        conversation.setConversationId(model.getConversationId());
                    }

                    if(model.getConversationShortId()!=null) {
                        conversation.setConversationShortId(model.getConversationShortId().longValue());
                    }

                    if(!StringUtils.isEmpty(model.getName())) {
                        info.setName(model.getName());
                    }

                    info.setIcon(model.getAvatarUrl());

                    Ext ext = model.getExt();

                    info.setExtStr(GsonUtils.toJson(model.getExt()));

                    conversation.setCoreInfo(info);

                    if(ext!=null){

                        String lastMsgContent = ext.getLastMsgContent();

                        // A preview message is filled in only when the ext carries non-empty
                        // last-message text. It is stored as a text message with the group's ids,
                        // plus the sender when present.
                        if(!StringUtils.isEmpty(lastMsgContent)){

                            message.setConversationId(model.getConversationId());

                            if(model.getConversationShortId()!=null) {
                                message.setConversationShortId(model.getConversationShortId().longValue());
                            }

                            if(ext.getLastMsgSender()!=null) {
                                message.setSender(ext.getLastMsgSender().longValue());
                            }

                            message.setContent(lastMsgContent);
                            message.setMsgType(BIMMessageType.BIM_MESSAGE_TYPE_TEXT.getValue());

                            conversation.setLastMessage(message);

                        }

                        // The ext's last-message create time becomes the conversation's updated
                        // time, and the message object is attached here whether or not content was
                        // set above.
                        Long lastMsgCreateTime = ext.getLastMsgCreateTime();

                        if(lastMsgCreateTime!=null){
                            conversation.setUpdatedTime(ext.getLastMsgCreateTime());
                            conversation.setLastMessage(message);
                        }
                    }

                    BIMConversation conversation1 = new BIMConversation(conversation);

                    topConversationList.add(conversation1);

                }

            }

            //添加头部
            adapter.appendConversation(topConversationList);

            // Covers a first page that finished before any top group arrived: loadData skipped the
            // append then, so the held page follows the header here. Later emissions skip this
            // step because firstResult is false.
            if (firstResult && groupList != null) {
                adapter.appendConversation(groupList);
            }

        });

        // The group id from the check result is opened directly in the chat screen.
        mViewModel.getCheckGroupResult().observe(this, groupId -> {
            startChat(groupId);
        });
    }

    private void loadData() {
        BIMLog.i(TAG, "loadData()");
        // Calls are dropped while a request is pending. The flag is cleared in both callbacks, so
        // after a failure the next scroll can retry, or, before any success, the next resume.
        if (loading) {
            return;
        }
        loading = true;
        // Requests 20 conversations starting at cursor; with cursor -1 this is the first page.
        BIMClient.getInstance().getConversationList(cursor, 20, new BIMResultCallback<BIMConversationListResult>() {
            @Override
            public void onSuccess(BIMConversationListResult data) {
                BIMLog.i(TAG, "onSuccess() hasMore: " + data.isHasMore() + " nextCursor: " + data.getNextCursor() + " conversationList size:" + data.getConversationList().size());
                List<BIMConversation> conversationList = data.getConversationList();

                // Only this page's group chats are kept; for example, a page of 20 holding 6 group
                // chats yields just those 6.
                groupList = new ArrayList<>();
                for (BIMConversation conversation : conversationList) {
                    if (conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT) {
                        groupList.add(conversation);
                    }
                }

                //添加头部
                if(topConversationList != null) {
                    // The page is appended only once top groups exist, so the header rows stay
                    // first. Otherwise the top-group observer appends this page later.
                    adapter.appendConversation(groupList);
                }

                // Only the first successful page reconciles deletions the listener saw earlier,
                // for example a conversation deleted while this request was in flight but still
                // included in its result.
                if (cursor == -1) {
                    if (initNeedDeleteConversation != null) {
                        adapter.removeConversation(initNeedDeleteConversation);
                    }
                    initNeedDeleteConversation = null;
                }

                // Advancing the cursor also ends the -1 state, so later deletions are no longer
                // stored and onResume stops loading pages.
                cursor = data.getNextCursor();
                hasMore = data.isHasMore();
                loading = false;
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                // Cursor and hasMore stay unchanged, so the next attempt asks for the same page
                // again.
                BIMLog.i(TAG, "onFailed() code: " + code);
                loading = false;
            }
        });
    }

    private BIMConversationListListener createConversationListener() {
        return new BIMConversationListListener() {
            @Override
            public void onNewConversation(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onNewConversation()");

                // This local list hides the field of the same name; new conversations go straight
                // to the adapter and leave the paging state alone.
                List<BIMConversation> groupList = new ArrayList<>();
                for (BIMConversation conversation : conversations) {
                    if (conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT) {
                        groupList.add(conversation);
                    }
                }

                adapter.addNewConversation(groupList);
            }

            @Override
            public void onConversationChanged(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onConversationChanged()");

                boolean canScrollVertical = recyclerView.canScrollVertically(1);

                //循环
                List<BIMConversation> list = new ArrayList<>();
                // Null lists and null entries are skipped, and only group chats are passed on for
                // update.
                if(conversations!=null) {
                    for (BIMConversation conversation : conversations) {

                        if (conversation != null) {

                            if (conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT){
                                list.add(conversation);
                            }
                        }

                    }

                    adapter.updateConversation(list);
                }
            }

            @Override
            public void onConversationDelete(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onConversationDelete()");
                // Before the first page lands, a deletion may name a conversation that the page
                // will still return, so the list is kept for loadData. This removal is not
                // filtered by type.
                if (cursor == -1) {
                    initNeedDeleteConversation = conversations;
                }

                adapter.removeConversation(conversations);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(int totalUnreadCount) {
                BIMLog.i(TAG, "onTotalUnreadMessageCountChanged() totalUnreadCount: " + totalUnreadCount);
            }

            @Override
            public void onConversationRead(String cid, long readIndex) {
                // do nothing
            }
        };
    }

    /**
     * True when the visible extent plus the scrolled offset reaches the total range; for example,
     * 800 + 1200 >= 2000. A null view counts as not at the bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Opens the message list through an implicit intent action, passing the conversation id as
     * target_cid. The fragment must be attached, since getActivity() is used directly.
     */
    public void startChat(String conversationId){

        Intent intent = new Intent();
        intent.setAction("com.bytedance.im.page.message_list.xgss");
        intent.putExtra("target_cid",conversationId);
        getActivity().startActivity(intent);

    }

    /**
     * Shows a one-item menu. Choosing it asks the IM client to delete the conversation and shows a
     * toast for success or failure.
     */
    private void showConversationOperation(BIMConversation conversation) {
        BIMLog.i(TAG, "showConversationOperation cid: " + conversation.getConversationID()
                + " name: " + conversation.getName());
        String[] list = new String[]{"删除"};
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int click) {

                BIMClient.getInstance().deleteConversation(conversation.getConversationID(), new BIMSimpleCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(BIMErrorCode code) {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).create();
        alertDialog.show();
        // Window attributes are changed after show(); the dialog is centered, and on a 1080 px
        // wide display, for example, it becomes 1026 px wide.
        if (alertDialog.getWindow() != null) {
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = (int) (display.getWidth() * 0.95); // 宽度设置为屏幕的95%
            window.setAttributes(p);
        }
    }

    /**
     * Every resume refetches the top groups. The first page is loaded until one has come; later
     * pages load on scroll, and the listener keeps the loaded ones current.
     */
    @Override
    public void onResume() {
        super.onResume();

        //发送获取头部群请求
        getTopGroup();

        // 第一次从改分页拉取
        if (cursor == -1) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so callbacks stop reaching the adapter and
        // RecyclerView of a destroyed view.
        BIMClient.getInstance().removeConversationListener(conversationListener);
    }

    /**
     * Declares the same single callback as
     * BIMConversationListFragment.OnConversationClickListener, which is the type the
     * onItemClickListener field uses.
     */
    public interface OnConversationClickListener {
        void onConversationClick(BIMConversation conversation);
    }
}
