// Stand-in for the DJX short-drama SDK's player (see DJXSdk). Its page shows the drama and episode
// (no video: the vendor's streams can't be had). When the page is on screen and on each episode change
// it reports as the player does: the episode list once (onDJXRequestSuccess), then either the episode
// playing (onDJXVideoPlay) or, for a locked episode, the unlock flow: unlockFlowStart, the app's answer,
// the app's reward ad (showCustomAd), and unlockFlowEnd once the ad has answered.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DramaDetailWidget implements IDJXWidget {

    private final DramaCatalogue catalogue;
    private final long dramaId;
    private final DJXDramaDetailConfig config;
    private final PlayerFragment fragment = new PlayerFragment();
    private int index;
    private boolean listed;
    private boolean destroyed;

    DramaDetailWidget(DramaCatalogue catalogue, DJXWidgetDramaDetailParams params) {
        this.catalogue = catalogue;
        this.dramaId = params.dramaId;
        this.config = params.config;
        this.index = Math.max(1, params.index);
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        this.index = Math.max(1, index);
        if (fragment.getView() != null) {
            play();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        fragment.widget = null;
    }

    void play() {
        if (destroyed) return;
        IDJXDramaListener listener = config.listener;
        DJXDrama drama = catalogue.find(dramaId);
        if (drama == null) {
            fragment.show("第" + index + "集");
            if (listener != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("drama_id", dramaId);
                listener.onDJXRequestFail(404, "no drama " + dramaId, data);
            }
            return;
        }
        if (!listed && listener != null) {
            listed = true;
            listener.onDJXRequestStart(Collections.singletonMap("drama_id", (Object) dramaId));
            listener.onDJXRequestSuccess(Collections.singletonList(describe(drama, index)));
        }
        fragment.show(String.format("第%d集·%s", index, drama.title));
        DJXDrama episode = episode(drama, index);
        if (catalogue.isLocked(dramaId, index, config.freeSet) && config.unlockListener != null) {
            unlock(episode);
        } else if (listener != null) {
            listener.onDJXVideoPlay(describe(drama, index));
        }
    }

    private void unlock(DJXDrama episode) {
        IDJXDramaUnlockListener unlockListener = config.unlockListener;
        Map<String, Object> data = describe(episode, episode.index);
        unlockListener.unlockFlowStart(episode, info -> {
            if (info == null || info.cancel) {
                unlockListener.unlockFlowEnd(episode, IDJXDramaUnlockListener.UnlockErrorStatus.END_USER_CANCEL, data);
                return;
            }
            boolean[] answered = {false};
            unlockListener.showCustomAd(episode, result -> {
                // One answer per ad: the app may confirm the reward again once the flow has ended.
                if (answered[0] || destroyed) return;
                answered[0] = true;
                if (result != null && result.success) {
                    catalogue.unlock(episode.id, episode.index, Math.max(1, info.lockSet));
                    unlockListener.unlockFlowEnd(episode, null, data);
                    play();
                } else {
                    unlockListener.unlockFlowEnd(episode, IDJXDramaUnlockListener.UnlockErrorStatus.END_NO_REWARD, data);
                }
            });
        }, data);
    }

    private static DJXDrama episode(DJXDrama drama, int index) {
        DJXDrama e = new DJXDrama();
        e.id = drama.id;
        e.title = drama.title;
        e.coverImage = drama.coverImage;
        e.status = drama.status;
        e.total = drama.total;
        e.index = index;
        e.type = drama.type;
        e.desc = drama.desc;
        e.scriptName = drama.scriptName;
        e.scriptAuthor = drama.scriptAuthor;
        e.createTime = drama.createTime;
        e.actionTime = System.currentTimeMillis();
        return e;
    }

    private static Map<String, Object> describe(DJXDrama drama, int index) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", drama.id);
        m.put("title", drama.title);
        m.put("cover_image", drama.coverImage);
        m.put("status", drama.status);
        m.put("total", drama.total);
        m.put("index", index);
        m.put("type", drama.type);
        m.put("desc", drama.desc);
        m.put("script_name", drama.scriptName);
        m.put("script_author", drama.scriptAuthor);
        return m;
    }

    /** The player's page. */
    public static class PlayerFragment extends Fragment {
        DramaDetailWidget widget;
        private TextView title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            title = new TextView(inflater.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.BLACK);
            return title;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (widget != null) widget.play();
        }

        void show(String text) {
            if (title != null) title.setText(text);
        }
    }
}
