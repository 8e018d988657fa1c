/*
 * Binds a VIP-center user-info layout to two variables, a UserInfo and an integer showType, using
 * the data binding dirty-flag scheme. Each setter stores its value, marks a bit (0x1 for user
 * info, 0x2 for showType) and requests a rebind. invalidateAll marks 0x4, which both masks 0x5 and
 * 0x6 include, so every view is recomputed. executeBindings takes and clears the flags, derives
 * texts, icon and visibility from the inputs that changed, and pushes only those values to the
 * views.
 */
package com.normedex.gxsewl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normedex.gxsewl.R;

public class LayoutVipCenterUserInfoViewBindingImpl extends LayoutVipCenterUserInfoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no binding expression, so it is only located and stored at slot
        // 7 of the eight-slot bindings array.
        sViewsWithIds.put(R.id.vip_user_info_record, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final android.widget.ImageView vipIcon;

    public LayoutVipCenterUserInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 8 views, placed by the layout tags
        // and by sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutVipCenterUserInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.alralin.utils.CustomImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 is the root. Slots 3, 1, 5, 2, 7 and 4 go to the superclass fields in the order
        // passed above, and slot 6 is kept here as vipIcon.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootView.setTag(null);
        this.vipIcon = (android.widget.ImageView) bindings[6];
        this.vipIcon.setTag(null);
        this.vipUserInfoExpire.setTag(null);
        this.vipUserInfoHead.setTag(null);
        this.vipUserInfoJump.setTag(null);
        this.vipUserInfoNickname.setTag(null);
        this.vipUserInfoSign.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, so the first executeBindings computes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already forces both the
                // user-info (0x5) and showType (0x6) branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match the notifyPropertyChanged ids used in the setters. Any other id
        // returns false so the caller knows the variable was not handled.
        if (3 == variableId) {
            setUserInfo((com.calrolix.lib_core.storage.UserInfo) variable);
        }
        else if (2 == variableId) {
            // The Integer is unboxed on the way to setShowType(int), so a null variable throws
            // NullPointerException.
            setShowType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.calrolix.lib_core.storage.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowType(int ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock matters when a setter runs during binding: it
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrolix.lib_core.storage.UserInfo userInfo = mUserInfo;
        int showType = mShowType;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String vipStatusText = null;
        java.lang.String userInfoVipExpiresTime = null;
        boolean showTypeEq1 = false;
        java.lang.String stringValueOfShowType1 = null;
        java.lang.String vipExpiresText = null;
        int vipUserInfoSignVisibility = 0;
        android.graphics.drawable.Drawable vipIconDrawable = null;
        boolean userInfoStatusEq2 = false;
        java.lang.String userInfoNickName = null;
        java.lang.String textToSetInVipUserInfoJump = null;
        java.lang.String textToSetInVipUserInfoExpire = null;
        boolean userInfoStatusEq1 = false;
        java.lang.String userInfoVipStatus = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If userInfo is null, avatar, nickname and status stay null. The status "1" test
                // is then false, so the view takes the "未开通" path and gets a null avatar and
                // nickname.
                if (userInfo != null) {
                    // read userInfo.avatarUrl
                    userInfoAvatarUrl = userInfo.getAvatarUrl();
                    // read userInfo.nickName
                    userInfoNickName = userInfo.getNickName();
                    // read userInfo.vipStatus
                    userInfoVipStatus = userInfo.getVipStatus();
                }


                // read userInfo.vipStatus.equals("1")
                userInfoStatusEq1 = (userInfoVipStatus) != null ? userInfoVipStatus.equals("1") : userInfoStatusEq1;
                // The bits set here only track branches within this pass. 0x40 requests the expiry
                // text and 0x20 requests the status text; of these six bits, only those two are
                // tested further on.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userInfoStatusEq1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read userInfo.vipStatus.equals("1") ? View.GONE : View.VISIBLE
                vipUserInfoSignVisibility = ((userInfoStatusEq1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read AppCompatResources.getDrawable(vipIcon.getContext(), userInfo.vipStatus.equals("1") ? R.drawable.ic_vip_open_icon : R.drawable.ic_vip_not_open_icon)
                vipIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(vipIcon.getContext(), userInfoStatusEq1 ? R.drawable.ic_vip_open_icon : R.drawable.ic_vip_not_open_icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read showType == 1
                showTypeEq1 = (showType) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTypeEq1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read showType == 1 ? "续费会员 >" : "兑换码 >"
                stringValueOfShowType1 = ((showTypeEq1) ? ("续费会员 >") : ("兑换码 >"));
        }
        // Reached only when the status is "1"; the text is the expiry time followed by "到期".
        if ((dirtyFlags & 0x40L) != 0) {



                if (userInfo != null) {
                    // read userInfo.vipExpiresTime
                    userInfoVipExpiresTime = userInfo.getVipExpiresTime();
                }


                // read (userInfo.vipExpiresTime) + ("到期")
                vipExpiresText = (userInfoVipExpiresTime) + ("到期");
        }
        // Reached when the status is not "1": "2" gives "已到期", and any other value or null gives
        // "未开通".
        if ((dirtyFlags & 0x20L) != 0) {



                // read userInfo.vipStatus.equals("2")
                userInfoStatusEq2 = (userInfoVipStatus) != null ? userInfoVipStatus.equals("2") : userInfoStatusEq2;
                // 0x8 and 0x10 only record which branch was taken.
                if((dirtyFlags & 0x20L) != 0) {
                    if(userInfoStatusEq2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read userInfo.vipStatus.equals("2") ? "已到期" : "未开通"
                vipStatusText = ((userInfoStatusEq2) ? ("已到期") : ("未开通"));
        }
        // Example: status "1" with expiry "X" gives "X到期", while status "2" gives "已到期".
        if ((dirtyFlags & 0x5L) != 0) {
                // read userInfo.vipStatus.equals("1") ? expiry text : status text
                textToSetInVipUserInfoExpire = ((userInfoStatusEq1) ? (vipExpiresText) : (vipStatusText));
        }
        // Only the jump text depends on showType, so a showType change alone touches just this
        // view.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipUserInfoJump, stringValueOfShowType1);
        }
        // Everything derived from userInfo is written together whenever the user info changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipUserInfoExpire, textToSetInVipUserInfoExpire);
            com.alralin.utils.CustomImageView.setNetworkUrl(this.vipUserInfoHead, userInfoAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipUserInfoNickname, userInfoNickName);
            this.vipUserInfoSign.setVisibility(vipUserInfoSignVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
