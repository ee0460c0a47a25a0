/*
 * Finishes the H5PayActivity it was built with whenever its view is clicked.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener(H5PayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

    final H5PayActivity activity;
}
