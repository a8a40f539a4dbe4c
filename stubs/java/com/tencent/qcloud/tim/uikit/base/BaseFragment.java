package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the chat kit's base fragment.
 */
public class BaseFragment extends Fragment {
}
