package com.sollalia.teacher.ui;

import android.os.Bundle;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.LazyFragment;

/**
 * Message tab. Its content is set up in init; lazyLoad adds nothing.
 */
public class MessageFragment extends LazyFragment {

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        addRecentContactsFragment();
    }

    private void addRecentContactsFragment() {
    }
}
