// Stand-in for the DJX short-drama SDK's content service (see DJXSdk): the dramas put into it, and
// the episodes each user has unlocked.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXEpisodeStatus;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DramaCatalogue implements IDJXService {

    private final Map<Long, DJXDrama> dramas = new LinkedHashMap<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();

    synchronized void put(DJXDrama drama) {
        dramas.put(drama.id, drama);
    }

    synchronized DJXDrama find(long id) {
        return dramas.get(id);
    }

    synchronized boolean isLocked(long id, int index, int freeSet) {
        Set<Integer> open = unlocked.get(id);
        return index > freeSet && (open == null || !open.contains(index));
    }

    synchronized void unlock(long id, int from, int count) {
        Set<Integer> open = unlocked.computeIfAbsent(id, k -> new HashSet<>());
        for (int i = from; i < from + count; i++) {
            open.add(i);
        }
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        if (notStarted(callback)) return;
        Set<String> types = new LinkedHashSet<>();
        synchronized (this) {
            for (DJXDrama d : dramas.values()) {
                if (d.type != null && !d.type.isEmpty()) types.add(d.type);
            }
        }
        callback.onSuccess(new ArrayList<>(types), new DJXOthers(types.size(), false));
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        List<DJXDrama> matching = new ArrayList<>();
        synchronized (this) {
            for (DJXDrama d : dramas.values()) {
                if (category != null && category.equals(d.type)) matching.add(d);
            }
        }
        answerPage(matching, page, count, callback);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean reverse, IDJXCallback<List<DJXDrama>> callback) {
        if (notStarted(callback)) return;
        List<DJXDrama> all;
        synchronized (this) {
            all = new ArrayList<>(dramas.values());
        }
        if (reverse) Collections.reverse(all);
        answerPage(all, page, count, callback);
    }

    @Override
    public void getEpisodesStatus(long dramaId, int freeSet, IDJXCallback<List<DJXEpisodeStatus>> callback) {
        if (notStarted(callback)) return;
        DJXDrama drama = find(dramaId);
        if (drama == null) {
            callback.onError(new DJXError(404, "no drama " + dramaId));
            return;
        }
        List<DJXEpisodeStatus> list = new ArrayList<>();
        for (int i = 1; i <= drama.total; i++) {
            list.add(new DJXEpisodeStatus(i, isLocked(dramaId, i, freeSet)));
        }
        callback.onSuccess(list, new DJXOthers(list.size(), false));
    }

    private static <T> void answerPage(List<T> items, int page, int count, IDJXCallback<List<T>> callback) {
        if (page < 1 || count < 1) {
            callback.onError(new DJXError(400, "bad page " + page + " / count " + count));
            return;
        }
        int from = Math.min(items.size(), (page - 1) * count);
        int to = Math.min(items.size(), from + count);
        callback.onSuccess(new ArrayList<>(items.subList(from, to)), new DJXOthers(items.size(), to < items.size()));
    }

    private static boolean notStarted(IDJXCallback<?> callback) {
        if (DJXSdk.isStarted()) return false;
        callback.onError(new DJXError(-1, "DJX SDK not started"));
        return true;
    }
}
