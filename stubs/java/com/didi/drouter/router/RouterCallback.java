// Stand-in for DRouter's RouterCallback (DRouter is not served here): told when a request was
// handled; ActivityCallback also gets the started activity's result.
package com.didi.drouter.router;

import android.content.Intent;

public interface RouterCallback {
    void onResult(Result result);

    abstract class ActivityCallback implements RouterCallback {
        @Override
        public void onResult(Result result) {
        }

        public abstract void onActivityResult(int resultCode, Intent data);
    }
}
