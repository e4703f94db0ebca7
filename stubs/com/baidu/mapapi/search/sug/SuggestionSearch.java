// Stand-in for the Baidu map SDK's SuggestionSearch: there is no suggestion service here, so every
// request answers, on the main thread, a result with no suggestions.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener == null) {
            return false;
        }
        OnGetSuggestionResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onGetSuggestionResult(new SuggestionResult(null)));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
