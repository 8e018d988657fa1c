// Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco:fresco). Fresco's image pipeline is native
// code (libimagepipeline.so): under Robolectric it fails with UnsatisfiedLinkError unless set up for
// Java-only decoding, so the view is an ImageView that loads web pictures through Glide, and resource,
// file and content pictures as ImageView does.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActualImageResource(int resourceId) {
        setImageResource(resourceId);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        } else {
            super.setImageURI(uri);
        }
    }
}
