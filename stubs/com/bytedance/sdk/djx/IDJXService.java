// Stand-in for the DJX short-drama SDK's content calls (see com.bytedance.sdk.djx.DJXSdk). Each call
// answers through the callback: onSuccess with the page asked for, or onError.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    void requestDramaCategoryList(IDJXCallback<List<String>> callback);

    /** Page (from 1) of count dramas whose type is category, in the order they were put in. */
    void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback);

    /** Page (from 1) of count dramas, in the order they were put in, or the other way round. */
    void requestAllDrama(int page, int count, boolean reverse, IDJXCallback<List<DJXDrama>> callback);

    /** Lock state of each episode: the first freeSet are free, the others locked until unlocked. */
    void getEpisodesStatus(long dramaId, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
