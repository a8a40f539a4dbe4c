/*
 * Runs the main screen, where a bottom TabLayout chooses which fragment fills the home_container
 * FrameLayout. onCreate binds the views, reads the cached user type into the global teacher flag,
 * loads the fragment array and calls init. init shows the first fragment and builds three tabs for
 * a teacher or two for a student. Selecting a tab maps its position to a fragment, swaps that
 * fragment in through switchContent and repaints every tab icon. mContent records the fragment on
 * screen and must be set by setDefaultFragment before any switch, because switchContent hides it.
 */
package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.utils.DataGenerator;
import com.google.android.material.tabs.TabLayout;
import com.lanlador.base.utils.AllUtils;

public class HomeActivity extends CustomActivity {

    @Bind(R.id.home_container)
    FrameLayout homeContainer;
    @Bind(R.id.bottom_tab_layout)
    TabLayout mTabLayout;

    public Fragment mContent;
    private Fragment[] mFragmensts;
    private FragmentManager fm;
    private FragmentTransaction ft;


    private String input = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Must run before init, because the number of tabs and the icon arrays used both depend on
        // GlobalField.IS_TEACHER.
        checkUserType();
        mFragmensts = DataGenerator.getFragments();
        init();
    }

    private void checkUserType() {
        // The type "2" cached by LoginActivity.loginSuc marks a teacher; any other value makes the
        // user a student.
        if ((getCache("USER_TYPE")).equals("2")) {
            //老师
            GlobalField.IS_TEACHER = true;
        } else {
            //学生
            GlobalField.IS_TEACHER = false;
        }
    }

    private void init() {
        AllUtils.hideKeyBoard(mActivity);
        // Installed before any tab exists, so mContent is already set when the tab listener first
        // fires.
        setDefaultFragment(mFragmensts[0]);
        // Registered before the tabs are added: adding the first tab selects it, so this fires
        // once during setup with position 0, and switchContent then does nothing because mContent
        // is already mFragmensts[0].
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemSelected(tab.getPosition());
                // Gives the selected tab its pressed icon and every other tab its normal icon,
                // both taken by the same index from either the teacher arrays or the student
                // arrays.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    if (i == tab.getPosition()) {
                        if (GlobalField.IS_TEACHER) {
                            mTabLayout.getTabAt(i).setIcon(getResources().getDrawable(DataGenerator.mTabResPressed[i]));
                        } else {
                            mTabLayout.getTabAt(i).setIcon(getResources().getDrawable(DataGenerator.mTabResPressed2[i]));

                        }
                    } else {
                        if (GlobalField.IS_TEACHER) {
                            mTabLayout.getTabAt(i).setIcon(getResources().getDrawable(DataGenerator.mTabRes[i]));
                        } else {
                            mTabLayout.getTabAt(i).setIcon(getResources().getDrawable(DataGenerator.mTabRes2[i]));

                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (GlobalField.IS_TEACHER) {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.course).setIcon(R.mipmap.ic_course_gray));
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.message).setIcon(R.mipmap.ic_course_gray));
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.my).setIcon(R.mipmap.ic_course_gray));

            // Each tab then gets a custom view with the same label and a selector drawable, built
            // by getTabView.
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            View mstabView1 = getTabView(getResources().getString(R.string.course), R.drawable.selector_course);
            tab.setCustomView(mstabView1);

            TabLayout.Tab tab1 = mTabLayout.getTabAt(1);
            View mstabView2 = getTabView(getResources().getString(R.string.message), R.drawable.selector_msg);
            tab1.setCustomView(mstabView2);

            TabLayout.Tab tab2 = mTabLayout.getTabAt(2);
            View mstabView3 = getTabView(getResources().getString(R.string.my), R.drawable.selector_my);
            tab2.setCustomView(mstabView3);
        } else {

            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.message).setIcon(R.mipmap.ic_course_gray));
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.my).setIcon(R.mipmap.ic_course_gray));

            TabLayout.Tab tab1 = mTabLayout.getTabAt(0);
            View mstabView2 = getTabView(getResources().getString(R.string.message), R.drawable.selector_msg);
            tab1.setCustomView(mstabView2);

            TabLayout.Tab tab2 = mTabLayout.getTabAt(1);
            View mstabView3 = getTabView(getResources().getString(R.string.my), R.drawable.selector_my);
            tab2.setCustomView(mstabView3);
        }
    }



    private void initUIKit() {
    }

    private void onTabItemSelected(int position) {
        Fragment fragment = null;
        // Positions other than 0 to 2 leave fragment null, so such a selection changes nothing.
        switch (position) {
            case 0:
                fragment = mFragmensts[0];
                break;
            case 1:
                fragment = mFragmensts[1];
                break;
            case 2:
                fragment = mFragmensts[2];
                break;
        }
        if (fragment != null) {
            switchContent(fragment);
        }
    }


    public void setDefaultFragment(Fragment defaultFragment) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // Tabs restored with a saved state are removed: mFragmensts holds new ones.
        for (Fragment restored : fm.getFragments()) {
            if (restored.getId() == R.id.home_container) ft.remove(restored);
        }
        // The commit is asynchronous, but mContent is set at once so the next switchContent
        // compares against the fragment just added.
        ft.add(R.id.home_container, defaultFragment).commit();
        mContent = defaultFragment;
    }

    public void switchContent(Fragment to) {
        //如果中转fragment和要去的fragment不是同一个
        if (mContent != to) {
            // Hidden fragments stay added, so returning to a tab shows the same instance; for
            // example, a teacher on tab 0 who taps tab 2 hides fragment 0 and adds fragment 2, and
            // tapping tab 0 again hides 2 and shows 0.
            fm = getSupportFragmentManager();
            ft = fm.beginTransaction();
            if (!to.isAdded()) {  //先判断是否被add过
                ft.hide(mContent).add(R.id.home_container, to).commit(); //隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(mContent).show(to).commit(); //隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }


    /**
     * 获得底部布局
     */
    public View getTabView(String indicator, int icon) {
        // Inflated with no parent; the caller attaches the view through Tab.setCustomView, and the
        // layout must contain the textview and imageview ids.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottom_tab_item_view, null);
        TextView tv = view.findViewById(R.id.textview);
        tv.setText(indicator);
        ImageView img = view.findViewById(R.id.imageview);
        img.setImageResource(icon);
        return view;
    }


}
