/*
 * Binds one action row in the contact list. The constructor looks up the icon, unread badge and
 * name views once, and onBind fills them from a ContactListActionItem carried by the row data.
 * Rows carrying any other payload are left untouched. The next row is passed in but not read.
 */
package com.bytedance.im.app.contact.mainList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.im.app.contact.mainList.ContactListDataInfo;
import com.bytedance.im.app.contact.mainList.item.ContactListActionItem;
import com.bytedance.im.app.member.R;

public class VEContactListActionViewHolder extends VEContactListBaseViewHolder {
    private ImageView ivIcon;
    private TextView tvUnread;
    private TextView tvNickName;

    public VEContactListActionViewHolder(@NonNull View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_head);
        tvUnread = itemView.findViewById(R.id.tv_unread_num);
        tvNickName = itemView.findViewById(R.id.tv_nick_name);
    }

    @Override
    public void onBind(ContactListDataInfo<?> data, ContactListDataInfo<?> next) {
        if(!(data.getData() instanceof ContactListActionItem)) {
            return;
        }
        ContactListActionItem actionItem = ((ContactListActionItem) data.getData());
        tvNickName.setText(actionItem.getName());
        ivIcon.setImageResource(actionItem.getIconResourceId());
        // The badge is hidden for zero or negative counts, shows the number for 1 to 99, and shows
        // "99+" above that; for example, 150 shows "99+".
        if (actionItem.getUnreadCount() <= 0) {
            tvUnread.setVisibility(View.GONE);
        } else if (actionItem.getUnreadCount() > 99) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText("99+");
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(actionItem.getUnreadCount() + "");
        }
    }
}
