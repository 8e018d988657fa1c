/*
 * Base holder for contact-list rows. onBind receives the current row and the following row but
 * does nothing, so subclasses override it.
 */
package com.bytedance.im.app.contact.mainList.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.app.contact.mainList.ContactListDataInfo;

public class VEContactListBaseViewHolder extends RecyclerView.ViewHolder {

    public VEContactListBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(ContactListDataInfo<?> data, ContactListDataInfo<?> next) {
    }
}
