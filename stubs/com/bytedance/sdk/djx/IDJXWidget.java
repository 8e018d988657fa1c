// Stand-in for the DJX short-drama SDK's player (see com.bytedance.sdk.djx.DJXSdk): the app puts its
// fragment on screen and moves it between episodes.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    void destroy();
}
