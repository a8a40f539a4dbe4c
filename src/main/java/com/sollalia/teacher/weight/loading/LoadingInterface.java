package com.sollalia.teacher.weight.loading;

/**
 * Callbacks of the state views of LoadingController.
 */
public interface LoadingInterface {
    interface OnClickListener {
        void onClick();
    }
}
