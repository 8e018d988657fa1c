// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the kit's conversation list adapter: one row per conversation (name, last message), kept once per
// conversation id; the stranger box, when given, heads the list. Rows are built in code.
package com.bytedance.im.ui.conversation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMStrangeBox;
import com.bytedance.im.ui.conversation.model.VEConvBaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class VEConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(VEConvBaseWrapper item, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(VEConvBaseWrapper item, int position);
    }

    private final Context context;
    private final List<VEConvBaseWrapper> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public VEConversationListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void insertOrUpdateStrangeBox(BIMStrangeBox strangeBox) {
        if (!items.isEmpty() && items.get(0).getInfo() instanceof BIMStrangeBox) items.set(0, new VEConvBaseWrapper(strangeBox));
        else items.add(0, new VEConvBaseWrapper(strangeBox));
        notifyDataSetChanged();
    }

    /** Adds the conversations not listed yet at the end. */
    public void appendConversation(List<BIMConversation> conversations) {
        if (conversations == null) return;
        for (BIMConversation conversation : conversations) {
            if (conversation != null && indexOf(conversation.getConversationID()) < 0) items.add(new VEConvBaseWrapper(conversation));
        }
        notifyDataSetChanged();
    }

    public void addNewConversation(List<BIMConversation> conversations) {
        appendConversation(conversations);
    }

    public void updateConversation(List<BIMConversation> conversations) {
        if (conversations == null) return;
        for (BIMConversation conversation : conversations) {
            int index = indexOf(conversation.getConversationID());
            if (index >= 0) items.set(index, new VEConvBaseWrapper(conversation));
            else items.add(new VEConvBaseWrapper(conversation));
        }
        notifyDataSetChanged();
    }

    public void removeConversation(List<BIMConversation> conversations) {
        if (conversations == null) return;
        for (BIMConversation conversation : conversations) {
            int index = indexOf(conversation.getConversationID());
            if (index >= 0) items.remove(index);
        }
        notifyDataSetChanged();
    }

    /** True when the conversation is listed. */
    protected boolean checkExist(String conversationId) {
        return indexOf(conversationId) >= 0;
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < items.size(); i++) {
            Object info = items.get(i).getInfo();
            if (info instanceof BIMConversation && conversationId != null
                    && conversationId.equals(((BIMConversation) info).getConversationID())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(0xFF333333);
        TextView last = new TextView(context);
        last.setTextSize(13);
        last.setTextColor(0xFF999999);
        row.addView(name);
        row.addView(last);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VEConvBaseWrapper item = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView name = (TextView) row.getChildAt(0);
        TextView last = (TextView) row.getChildAt(1);
        if (item.getInfo() instanceof BIMConversation) {
            BIMConversation conversation = (BIMConversation) item.getInfo();
            name.setText(conversation.getName());
            last.setText(conversation.getLastMessageContent());
        } else {
            name.setText("陌生人消息");
            last.setText("");
        }
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
        });
        row.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(item, holder.getBindingAdapterPosition()));
    }
}
