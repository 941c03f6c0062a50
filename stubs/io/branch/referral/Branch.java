// Stand-in for the Branch SDK's io.branch.referral.Branch (deep links): no network, never a Branch link.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * Answers the callback on the main thread with a null error and params saying no Branch link
         * was clicked; a link the session was given (or the activity's intent holds) is passed on as
         * "+non_branch_link", as the SDK does for links that are not its own.
         */
        public void init() {
            Uri link = data != null ? data : activity.getIntent() == null ? null : activity.getIntent().getData();
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                if (link != null) params.put("+non_branch_link", link.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (callback != null) {
                BranchReferralInitListener listener = callback;
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
            }
        }

        public void reInit() {
            init();
        }
    }
}
