/*
 * Shows the user's conversation list merged with pinned group conversations fetched through the
 * view model. initView registers a conversation listener and wires the RecyclerView, where
 * reaching the bottom triggers paged loading. Each onResume requests top groups and loads a page
 * from the cursor. The observer turns type-2 group models into BIMConversation objects and appends
 * them ahead of the latest page. Listener callbacks add, update or remove adapter items, and
 * deletions that arrive before the first page are reapplied once it lands. Clicks open the chat
 * screen by implicit intent, or the stranger list.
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

import androidx.annotation.NonNull;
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
import com.bytedance.im.core.api.interfaces.BIMStrangeBoxListener;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.api.model.BIMStrangeBox;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.service.BIMINService;
import com.bytedance.im.ui.BIMUIClient;
import com.bytedance.im.ui.R;
import com.bytedance.im.ui.conversation.BIMConversationListFragment;
import com.bytedance.im.ui.conversation.adapter.VEConversationListAdapter;
import com.bytedance.im.ui.conversation.model.VEConvBaseWrapper;
import com.bytedance.im.ui.log.BIMLog;
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment;

import java.util.ArrayList;
import java.util.List;

public class AllConversationListFragment extends BaseMvvmFragment<ImViewModel> {

    private static final String TAG = "AllConversationListFragment";
    /**
     * Factory that returns a fresh instance with no arguments.
     */
    public static Fragment getNewInstance() {
        return new AllConversationListFragment();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.bim_im_fragment_conversation_list;
    }

    private RecyclerView recyclerView;
    private VEConversationListAdapter adapter;
    /**
     * Paging cursor: -1 means no page has loaded yet. After each successful load it holds the
     * result's next cursor. loadData and onConversationDelete both test for -1.
     */
    private long cursor = -1;
    /**
     * Set from each page result; once false, the scroll listener stops calling loadData.
     */
    private boolean hasMore = true;
    /**
     * Conversations deleted while cursor is still -1. The first page may still contain them, so
     * they are removed again right after that page is appended, and then the list is dropped.
     */
    private List<BIMConversation> initNeedDeleteConversation;
    /**
     * Not assigned in the shown code, so clicks use the type-based navigation below.
     */
    private BIMConversationListFragment.OnConversationClickListener onItemClickListener;

    /**
     * Rebuilt on every top-group result: pinned groups first, then the most recently loaded page.
     */
    private List<BIMConversation> totalList = new ArrayList<>();
    private List<BIMConversation> topConversationList;
    /**
     * Holds only the latest page from loadData, not every page loaded so far.
     */
    private List<BIMConversation> myconversationList;
    private BIMConversationListListener conversationListener;

    @Override
    protected void initView(View contentView) {
        // The listener's callbacks use adapter and recyclerView, which are assigned further down
        // in this method. onDestroyView removes the listener.
        conversationListener = createConversationListener();
        BIMClient.getInstance().addConversationListener(conversationListener);
        recyclerView = contentView.findViewById(R.id.conversation_list);
        // With no item animator, adapter updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VEConversationListAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // loadData runs on every scroll event at the bottom while hasMore is true. cursor
                // advances only when a result arrives.
                boolean isBottom = isSlideToBottom(recyclerView);
                if (isBottom && hasMore) {
                    loadData();
                }
            }
        });

        adapter.setOnItemClickListener(new VEConversationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VEConvBaseWrapper item, int position) {
                // An item wraps either a BIMConversation or the BIMStrangeBox entry. A null
                // payload or any other type is ignored.
                Object itemData = item.getInfo();
                if (itemData == null) {
                    return;
                }
                if (itemData instanceof BIMConversation) {
                    BIMConversation bimConversation = (BIMConversation) itemData;

                    // An external listener takes precedence. Otherwise one-to-one, group and
                    // lite-live chats open the chat page, and other conversation types do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onConversationClick(bimConversation);
                    } else if (bimConversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_ONE_CHAT ||
                            bimConversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT ||
                            bimConversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_LITE_LIVE_CHAT) {
                        // Every branch of the core-ext "type" check ends in startChat with the
                        // same conversation ID, so the ext value does not change where the click
                        // goes.
                        if (bimConversation.getCoreExt() != null) {
                            String type = bimConversation.getCoreExt().get("type");
                            if (!StringUtils.isEmpty(type)) {
                                if (!StringUtils.isEmpty(type)) {
                                    if (type.equals("1")) {
                                        startChat(bimConversation.getConversationID());
                                    } else {
                                        startChat(bimConversation.getConversationID());
                                    }
                                }
                            } else {
                                startChat(bimConversation.getConversationID());
                            }
                        } else {
                            startChat(bimConversation.getConversationID());
                        }
                    }
                } else if (itemData instanceof BIMStrangeBox) {
                    // The stranger-box entry opens the stranger conversation list activity through
                    // the UI module starter.
                    BIMUIClient.getInstance().getModuleStarter().startStrangeConvListActivity(getActivity());
                }
            }
        });

        adapter.setOnItemLongClickListener(new VEConversationListAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(VEConvBaseWrapper item, int position) {
                // Long clicks are only logged. Returning false reports the event as not handled.
                BIMLog.i(TAG, "onItemLongClick() position: " + position);
                if (item.getInfo() instanceof BIMConversation) {
                    BIMConversation conv = (BIMConversation) item.getInfo();
                } else if (item.getInfo() instanceof BIMStrangeBox) {
                }
                return false;
            }
        });
    }

    /**
     * True until the first successful stranger-box fetch, so the list scrolls to the top only that
     * once.
     */
    private boolean isInitStrangeBox = true;

    /**
     * Returns early for ToB clients. Otherwise it fetches the stranger box once and subscribes to
     * later changes. A null box is replaced by an empty one with count 0, so the adapter always
     * receives an entry.
     */
    private void initStrangeBox() {
        if (BIMClient.getInstance().isToB()) {
            return;
        }

        BIMClient.getInstance().getService(BIMINService.class).getStrangeBoxConversation(new BIMResultCallback<BIMStrangeBox>() {
            @Override
            public void onSuccess(BIMStrangeBox strangeBox) {
                BIMLog.i(TAG, "getStrangeBoxConversation onSuccess strangeBox: " + strangeBox);
                if (strangeBox == null) {
                    strangeBox = new BIMStrangeBox(null, 0);
                }

                adapter.insertOrUpdateStrangeBox(strangeBox);
                if (isInitStrangeBox) {
                    recyclerView.scrollToPosition(0);
                    isInitStrangeBox = false;
                }
            }

            @Override
            public void onFailed(BIMErrorCode bimErrorCode) {
            }
        });

        BIMClient.getInstance().getService(BIMINService.class).addStrangeBoxListener(new BIMStrangeBoxListener() {
            @Override
            public void onStrangeBoxChanged(BIMStrangeBox strangeBox) {
                BIMLog.i(TAG, "getStrangeBoxConversation onStrangeBoxChanged strangeBox: " + strangeBox + " thread: " + Thread.currentThread());
                if (strangeBox == null) {
                    strangeBox = new BIMStrangeBox(null, 0);
                }

                adapter.insertOrUpdateStrangeBox(strangeBox);
            }
        });
    }

    /**
     * The result arrives later through getGetTopGroupResult and is handled in initObserver.
     */
    private void getTopGroup() {
        mViewModel.getTopGroup();
    }

    /**
     * Requests 20 conversations starting at cursor, which is -1 on the first call. On success it
     * appends the page, reapplies pending deletions for the first page, then advances cursor and
     * hasMore. A failure is only logged and leaves cursor and hasMore unchanged, so the next
     * bottom scroll retries the same page.
     */
    private void loadData() {
        BIMLog.i(TAG,"loadData()");
        BIMClient.getInstance().getConversationList(cursor, 20, new BIMResultCallback<BIMConversationListResult>() {
            @Override
            public void onSuccess(BIMConversationListResult result) {
                BIMLog.i(TAG, "onSuccess() hasMore: " + result.isHasMore() + " nextCursor: " + result.getNextCursor()+" conversationList size:"+result.getConversationList().size());
                myconversationList = result.getConversationList();
                adapter.appendConversation(myconversationList);
                // This check runs before cursor is overwritten below, so it is true only for the
                // first page.
                if (cursor == -1) {
                    if (initNeedDeleteConversation != null) {
                        adapter.removeConversation(initNeedDeleteConversation);
                    }
                    initNeedDeleteConversation = null;
                }
                cursor = result.getNextCursor();
                hasMore = result.isHasMore();
            }

            @Override
            public void onFailed(BIMErrorCode e) {
                BIMLog.i(TAG, "onFailed() code: " + e);
            }
        });
    }

    @Override
    protected void initObserver() {
        // Only models with conversation type 2 become group-chat conversations; every other type
        // is skipped. The list is rebuilt from scratch on each result.
        mViewModel.getGetTopGroupResult().observe(this,list->{
              topConversationList = new ArrayList<>();
            for (OfficialGroupModel model:list){
                if (model.getConversationType()==2){
                    Conversation conversation = new Conversation();
                    Message lastMessage=new Message();
                    ConversationCoreInfo mCoreInfo = new ConversationCoreInfo();
                    conversation.setConversationType(BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT.getValue());
                    if (model.getConversationId()!=null){
                        conversation.setConversationId(model.getConversationId());
                    }

                    if (model.getConversationShortId()!=null){
                        conversation.setConversationShortId(model.getConversationShortId());
                    }
                    String name = model.getName();
                    if (!StringUtils.isEmpty(name)){
                        mCoreInfo.setName(name);
                    }
                    mCoreInfo.setIcon(model.getAvatarUrl());
                    Ext ext = model.getExt();
                    // The whole Ext object, serialized with Gson, becomes the core info's ext
                    // string.
                    mCoreInfo.setExtStr(GsonUtils.toJson(model.getExt()));

                    conversation.setCoreInfo(mCoreInfo);

                    // A text last message is attached only when ext has non-empty content. For
                    // example, content "hi" with a sender gives a text message from that sender in
                    // this conversation.
                    if (ext!=null){
                        String content = ext.getLastMsgContent();
                        if (!StringUtils.isEmpty(content)){
                            lastMessage.setConversationId(model.getConversationId());
                            if (model.getConversationShortId()!=null){
                             lastMessage.setConversationShortId(model.getConversationShortId());
                            }
                            if (ext.getLastMsgSender()!=null){
                                lastMessage.setSender(ext.getLastMsgSender());
                            }
                            lastMessage.setContent(content);
                            lastMessage.setMsgType(BIMMessageType.BIM_MESSAGE_TYPE_TEXT.getValue());
                            conversation.setLastMessage(lastMessage);
                        }

                        // A non-null last-message time sets the updated time and attaches
                        // lastMessage even when content was empty. In that case the message
                        // carries no conversation ID or content.
                        Long dateline = ext.getLastMsgCreateTime();
                        if (dateline!=null){
                            conversation.setUpdatedTime(dateline);
                            conversation.setLastMessage(lastMessage);
                        }
                    }
                    BIMConversation bimConversation = new BIMConversation(conversation);
                    topConversationList.add(bimConversation);
                }
            }
            // onResume calls getTopGroup before loadData, so myconversationList may still be null
            // when this runs. When it is set, that page is passed to appendConversation again
            // here, after its own append in loadData.
            totalList.clear();
            totalList.addAll(topConversationList);
            if (myconversationList != null) {
                totalList.addAll(myconversationList);
            }
            adapter.appendConversation(totalList);
        });


        // The check-group result is used directly as the conversation ID to open.
        mViewModel.getCheckGroupResult().observe(this,code->{
            startChat(code);
        });
    }


    /**
     * Opens the chat page through an implicit intent. The action string must match an activity
     * declared elsewhere in the app, and the conversation ID goes in the "target_cid" extra.
     */
    public void startChat(String code) {
        Intent intent = new Intent();
        intent.setAction("com.bytedance.im.page.message_list.xgss");
        intent.putExtra("target_cid",code);
        getActivity().startActivity(intent);
    }


    private BIMConversationListListener createConversationListener() {
        BIMConversationListListener listener = new BIMConversationListListener() {
            @Override
            public void onNewConversation(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onNewConversation()");
                adapter.addNewConversation(conversations);
            }

            @Override
            public void onConversationChanged(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onConversationChanged()");

                boolean bottom = recyclerView.canScrollVertically(1);
                // Null entries are dropped before updateConversation. A null list gives an empty
                // update.
                List<BIMConversation> filterStrange = new ArrayList<>();
                if (conversations != null) {
                    for (BIMConversation conversation : conversations) {
                        if (conversation != null) {
                            filterStrange.add(conversation);
                        }
                    }
                }
                adapter.updateConversation(filterStrange);
            }

            @Override
            public void onConversationDelete(List<BIMConversation> conversations) {
                BIMLog.i(TAG, "onConversationDelete()");
                // Before the first page arrives, deletions are also kept, because the page being
                // fetched may still include these conversations.
                if (cursor == -1) {
                    initNeedDeleteConversation = conversations;
                }
                adapter.removeConversation(conversations);
            }

            @Override
            public void onConversationRead(String cid, long adviserId) {

            }

            @Override
            public void onTotalUnreadMessageCountChanged(int totalUnreadCount) {
                BIMLog.i(TAG, "onTotalUnreadMessageCountChanged() totalUnreadCount: " + totalUnreadCount);
            }
        };

        return listener;
    }


    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range; for
     * example, extent 800 plus offset 1200 meets range 2000. A list shorter than the view has
     * offset 0 and extent equal to range, so it also counts as bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Shows a one-item delete dialog. Choosing the item calls BIMClient.deleteConversation and
     * shows a toast on success or failure.
     */
    private void showConversationOperation(BIMConversation conversation) {
        BIMLog.i(TAG, "showConversationOperation cid: " + conversation.getConversationID() + " name: " + conversation.getName());
        String[] items = new String[]{"删除"};
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BIMClient.getInstance().deleteConversation(conversation.getConversationID(), new BIMSimpleCallback() {
                            @Override
                            public void onSuccess() {
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(BIMErrorCode e) {
                                Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).create();

        // The window attributes are changed after show(), and only when getWindow is non-null. The
        // dialog is centered and set to 95% of the display width; for example, a 1080 px display
        // gives 1026 px.
        dialog.show();
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            // 得到屏幕宽高
            Display d = win.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = win.getAttributes();
            p.width = (int) (d.getWidth() * 0.95);
            win.setAttributes(p);
        }
    }

    /**
     * Click callback declared here. The onItemClickListener field is typed with
     * BIMConversationListFragment's interface of the same name, not this one.
     */
    public interface OnConversationClickListener {
        void onConversationClick(BIMConversation conversation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener added in initView, so its callbacks stop touching the adapter
        // after the view is gone.
        BIMClient.getInstance().removeConversationListener(conversationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        getTopGroup();
        loadData();
    }
}
