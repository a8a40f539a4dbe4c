/*
 * Small display helpers: they build image URLs, format nicknames and prices with the language's
 * currency sign, join strings with commas, read text sizes and the version name, and pick a
 * non-empty name by language.
 */
package com.sollalia.teacher.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.MyApplication;
import com.lanlador.base.utils.AllUtils;
import com.lanlador.base.utils.LanguageUtils;

import java.util.List;

public class RootUtils {
    public static String joinImgUrl(String imgPath){
        return "http://picture.example/"+imgPath;
    }
    public static String showNickName(String name){
        if (TextUtils.isEmpty(name))return MyApplication.getInstance().getString(R.string.unset);
        return name;
    }
    public static float getTextSize(int sizeRes){
        return MyApplication.getInstance().getResources().getDimensionPixelSize(sizeRes);
    }
    public static String priceCheck1(String priceStr){
        // The input is in hundredths. Empty or zero input gives 0.00, with ¥ for Chinese and $
        // otherwise; a non-numeric string makes parseFloat throw.
        if (TextUtils.isEmpty(priceStr)) return LanguageUtils.isChinese()?"¥0.00":"$0.00";
        float price = Float.parseFloat(priceStr);
        if (price==0){
            return LanguageUtils.isChinese()?"¥0.00":"$0.00";
        }
        // For example, "1999" passes 19.99 to the formatter.
        String priceTemp = AllUtils.get2PointMoney(price/100);
        return LanguageUtils.isChinese()?"¥"+priceTemp:"$"+priceTemp;
    }
    /**
     * 数据集合转Param
     *
     * @param data
     * @return
     */
    public static String data2Param(List<String> data) {
        String back = "";
        // Null and empty lists return early, because the trim below would fail on a zero-length
        // string.
        if (data == null || data.size() == 0) return back;
        for (int i = 0; i < data.size(); i++) {
            back = back + data.get(i) + ",";
        }
        // Drops the trailing comma; for example, ["a","b"] builds "a,b," and then "a,b".
        back = back.substring(0, back.length() - 1);
        return back;
    }
    public static String jointStr(String oldStr,String newStr){
        // If either side is empty, the other is returned unchanged, so no stray comma appears. If
        // both are empty, newStr is returned.
        if (TextUtils.isEmpty(oldStr)) return newStr;
        if (TextUtils.isEmpty(newStr)) return oldStr;
        return oldStr+","+newStr;
    }
    /**
     * 获取当前程序的版本号
     *
     * @return
     */
    public static String getVersionCode(Context context) {
        String versionCode = "1.0.0";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取对应语言的有效的名字
     * @param langStr
     * @param engStr
     * @return
     */
    public static String getNoEmptyNameByLanguage(String langStr ,String engStr){
        // Prefers langStr in Chinese and engStr otherwise, falling back to the other when the
        // preferred one is empty. The fallback may itself be empty.
        String  nameTemp = LanguageUtils.isChinese()?langStr:engStr;

        if (!TextUtils.isEmpty(nameTemp)){
            return nameTemp;
        }else{
            nameTemp =  LanguageUtils.isChinese()?engStr:langStr;
        }
        return nameTemp;
    }

}
