/*
 * Supplies the bottom-tab data for the main screen: four parallel icon arrays, and a fresh set of
 * fragments whose contents depend on GlobalField.IS_TEACHER.
 */
package com.sollalia.teacher.utils;

import androidx.fragment.app.Fragment;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.ui.CourseHomeFragment;
import com.sollalia.teacher.ui.MyFragment;
import com.sollalia.teacher.ui.MessageFragment;

/**
 * Generates data for UI elements
 */

public class DataGenerator {
    /**
     * Each array holds three identical icon ids, one per teacher tab. The non-teacher layout has
     * only two tabs, so only the first two entries line up with it.
     */
    public static final int[] mTabRes = new int[]{R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray};
    public static final int[] mTabResPressed = new int[]{R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray};
    public static final int[] mTabRes2 = new int[]{R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray};
    public static final int[] mTabResPressed2 = new int[]{R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray,
            R.mipmap.ic_course_gray};


    /**
     * Every call creates new fragment instances, so callers get different objects each time and
     * should call this once per screen setup.
     */
    public static Fragment[] getFragments(){

        if (GlobalField.IS_TEACHER){
            return new Fragment[]{
                    new CourseHomeFragment(),new MessageFragment(),new MyFragment()
            };
        }else{
            return new Fragment[]{
                    new MessageFragment(),new MyFragment()
            };
        }
    }

}
