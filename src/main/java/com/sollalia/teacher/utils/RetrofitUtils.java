/*
 * Builds Retrofit clients through the shared base factory, always passing the current language.
 * Each factory chooses which auth values to pass: none, the check code with the token and time, or
 * the token alone.
 */
package com.sollalia.teacher.utils;

import com.lanlador.base.utils.BaseRetrofitUtils;
import com.lanlador.base.utils.LanguageUtils;

import retrofit2.Retrofit;

/**
 * @description: Retrofit工具类
 */

public class RetrofitUtils {
    private RetrofitUtils(){

    }


    /**
     * @description :
     *              无验证Retrofit对象
     * @param baseUrl 主地址
     * @return
     */
    public static Retrofit newInstence(String baseUrl){
        // Empty strings stand in for the absent check code, token and time.
        return BaseRetrofitUtils.newBaseInstence(baseUrl,
                LanguageUtils.getLanguage(),"","","");
    }

    /**
     * @description :
     *              带校验码、token和时间的Retrofit对象
     * @param baseUrl 主地址
     * @return
     */
    public static Retrofit newInstence2(String baseUrl){
        // The check values are computed once per call and passed on as fixed strings, so they
        // reflect the moment this client is created.
        CheckUtils.CheckBean checkBean = CheckUtils.getCheckBean();
        return BaseRetrofitUtils.newBaseInstence(baseUrl,
                LanguageUtils.getLanguage(),"" + checkBean.getCheckCode(),checkBean.getToken(),""+checkBean.getTime());
    }
    /**
     * @description :
     *              只带token的Retrofit对象
     * @param baseUrl 主地址
     * @return
     */
    public static Retrofit newInstence3(String baseUrl){
        // A full CheckBean is computed, but only its token is passed on.
        CheckUtils.CheckBean checkBean = CheckUtils.getCheckBean();
        return BaseRetrofitUtils.newBaseInstence(baseUrl,
                LanguageUtils.getLanguage(),"",checkBean.getToken(),"");
    }


}
