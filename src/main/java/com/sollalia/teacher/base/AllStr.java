/*
 * String constants used as keys for the SharedPreferences file "CLEAVER_MONKEY_TEACHER" and as
 * names for extras and actions passed between screens. BaseFragment and CustomActivity read and
 * write TOKEN, VISIT_COUNT, MAC and PROMISS through their getCache and setCache helpers; the other
 * values are plain key names.
 */
package com.sollalia.teacher.base;

public class AllStr {
    /**
     * CustomActivity.clearCache rewrites this key as "1" after wiping the preferences, so it
     * survives a logout.
     */
    public static final String PROMISS = "promiss";

    public static final String LOCATE_CITY = "locate_city";
    public static final String LOCATE_COUNTRY = "locate_country";
    public static final String FILTER_COURSE = "course";
    public static final String FILTER_SCHOOL_TYPE = "schoolType";
    public static final String FILTER_COACH_TYPE = "coachType";
    public static final String FILTER_APPLY_TYPE = "applyType";
    public static final String FILTER_BOARD = "board";
    public static final String FILTER_SCHOOL_PROPERTIES = "schoolProperties";
    public static final String FILTER_INTEREST_TYPE = "InterestType";
    public static final String FILTER_SCHOOL_STAGE = "schoolStage";

    /**
     * Holds a string of 'A' characters counting guest visits; checkLogin appends one per call, and
     * BaseFragment.clearAll restores it after wiping the cache.
     */
    public static final String VISIT_COUNT = "VisitCount";

    public static final String ACCID = "accid";
    public static final String COURSE_ID = "courseId";
    public static final String ACTION_LOGOUT = "com.student.logout";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String COUNTRY = "Country";
    public static final String COUNTRY_ID = "CountryId";
    public static final String STATE_ID = "stateId";
    public static final String COURSE_DATA = "courseData";
    public static final String PHONE = "phone";
    public static final String PWD = "pwd";
    public static final String YUNXIN_TOKEN = "yunXinToken";
    /**
     * The login check: an empty or missing value under this key means logged out, because getCache
     * returns "" when the key is absent.
     */
    public static final String TOKEN = "token";
    /**
     * getClientId removes the colons from this value before building the client id.
     */
    public static final String MAC = "mac";
    public static final String COURSE_TYPE = "courseType";
    public static final String FROM_MY_COURSE = "isFromMyCourse";
    public static final String ID = "id";
}
