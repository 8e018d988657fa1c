/*
 * Concrete binding for the author top info panel. setInfo stores the model, sets bit 0x1 and
 * schedules a rebind; executeBindings later turns the model into view values and writes them in
 * one batch. The constructor maps eighteen view slots, passes fifteen to the parent, and keeps the
 * root, an image and a text view privately. It then requests a first full rebind. Every derived
 * follow value depends on whether isFans unboxes to zero: that choice picks the follow view's
 * background, the label's text and color, and the image's visibility.
 */
package com.normedex.gxsewl.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.alralin.mvvm.model.response.AuthorHomeInfoModel;
import com.normedex.gxsewl.R;

public class LayoutAuthorHomeTopInfoBindingImpl extends LayoutAuthorHomeTopInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only id-bearing views appear, from slot 7 on. Slots 1 to 6 are absent; they are the
        // views executeBindings writes, and the constructor clears their tags.
        sViewsWithIds.put(R.id.info_cl, 7);
        sViewsWithIds.put(R.id.author_info_genre, 8);
        sViewsWithIds.put(R.id.like_ll, 9);
        sViewsWithIds.put(R.id.author_info_like, 10);
        sViewsWithIds.put(R.id.author_info_like_txt, 11);
        sViewsWithIds.put(R.id.follows_ll, 12);
        sViewsWithIds.put(R.id.author_info_follows, 13);
        sViewsWithIds.put(R.id.author_info_follows_txt, 14);
        sViewsWithIds.put(R.id.fans_ll, 15);
        sViewsWithIds.put(R.id.author_info_fans, 16);
        sViewsWithIds.put(R.id.author_info_fans_txt, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutAuthorHomeTopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: 0 for the root, 1 to 6 for the bound views and 7 to 17 from the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutAuthorHomeTopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects its views in field-name order, so slots arrive out of order. For
        // example, the follow LinearLayout is slot 2 and the id text is slot 6.
        super(bindingComponent, root, 0
            , (com.alralin.utils.CustomImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each bound view, and the root below, has its tag cleared, so only the root holds this
        // binding after setRootTag.
        this.authorInfoAvater.setTag(null);
        this.authorInfoFollow.setTag(null);
        this.authorInfoId.setTag(null);
        this.authorInfoName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings passes the
        // 0x3 test even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 1 is the same id that setInfo passes to notifyPropertyChanged. Any other id returns
        // false and stores nothing.
        if (1 == variableId) {
            setInfo((AuthorHomeInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable AuthorHomeInfoModel Info) {
        // There is no equality check, so setting the same model again still marks it dirty and
        // rebinds.
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock. A setInfo arriving after this point
        // sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer infoIsFans = null;
        java.lang.String infoAvatarUrl = null;
        int followViewVisible = 0;
        java.lang.Object infoId = null;
        java.lang.String stringValueOfInfoId = null;
        Drawable followBackground = null;
        boolean infoIsFansZero = false;
        int followTextColor = 0;
        java.lang.String infoNickName = null;
        java.lang.String infoIsFansAnd = null;
        // The model is read once into a local, so all values below come from one instance.
        com.alralin.mvvm.model.response.AuthorHomeInfoModel info = mInfo;

        // Both 0x1 and 0x2 lead here. A null model leaves id, isFans, name and avatar null. The id
        // text then becomes the prefix followed by null, and safeUnbox turns a null isFans into 0,
        // which counts as the zero case.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.id
                    infoId = info.getId();
                    // read info.isFans
                    infoIsFans = info.isFans();
                    // read info.nickName
                    infoNickName = info.getNickName();
                    // read info.avatarUrl
                    infoAvatarUrl = info.getAvatarUrl();
                }


                // read ("ID：") + (info.id)
                stringValueOfInfoId = ("ID：") + (infoId);


                // read info.isFans == 0
                infoIsFansZero = androidx.databinding.ViewDataBinding.safeUnbox(infoIsFans) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(infoIsFansZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read info.isFans == 0 ? @drawable/shape_9cb8ff_r22 : @drawable/shape_aaaaaa_stroke_b1
                followBackground = AppCompatResources.getDrawable(authorInfoFollow.getContext(), ((infoIsFansZero) ? (R.drawable.shape_9cb8ff_r22) : (R.drawable.shape_aaaaaa_stroke_b1)));
                // read info.isFans == 0 ? @color/white : @color/color_aaaaaa
                followTextColor = getColorFromResource(mboundView4, ((infoIsFansZero) ? (R.color.white) : (R.color.color_aaaaaa)));


                // read info.isFans == 0 ? ("关注") : ("取消关注")
                infoIsFansAnd = ((infoIsFansZero) ? ("关注") : ("取消关注"));


                // read info.isFans == 0 ? View.VISIBLE : View.GONE
                followViewVisible = ((infoIsFansZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All seven writes happen together, so no view keeps a value from an older model after a
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL is null whenever the model is null; the adapter receives it
            // unchanged.
            com.alralin.utils.CustomImageView.setNetworkUrl(this.authorInfoAvater, infoAvatarUrl);
            // The drawable was resolved with AppCompatResources from the follow view's own
            // context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.authorInfoFollow, followBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorInfoId, stringValueOfInfoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorInfoName, infoNickName);
            // Worked case: isFans 0 gives VISIBLE, the first label, a white color and the first
            // drawable. isFans 1 gives GONE, the second label, color_aaaaaa and the stroke
            // drawable.
            this.mboundView3.setVisibility(followViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoIsFansAnd);
            this.mboundView4.setTextColor(followTextColor);
        }
    }
    // dirty flag: 0x1 info changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
