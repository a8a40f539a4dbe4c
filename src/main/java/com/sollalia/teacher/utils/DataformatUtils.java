/*
 * Derives a numeric check value from three strings and a timestamp by running each string through
 * a per-character mixing loop and summing the results.
 */
package com.sollalia.teacher.utils;

public class DataformatUtils {


    public static long getDataByName(String str,long python,int i){
        if (str==null || str.length()==0){
            return 0;
        }
        long c;
        long sum = 0l;
        for (int j=0;j<str.length();j++){
            c = str.charAt(j);
            // A zero char is raised to 1 so that case 2's sum/c never divides by zero.
            if (c == 0){
                c = 1;
            }
            // The operation is picked by (char + length) * python mod 4. For example, "a" (97)
            // alone with python 2 gives 98*2%4 = 0, so case 0 yields (0+97)*(0-13) = -1261 when i
            // is 13.
            long a = (c+str.length()) * python %4;
            switch ((int)a){
                case 0:sum = (sum+c)*(sum-i);break;
                case 1:sum = (sum-c)*(sum+i);break;
                case 2: sum = sum/c*(sum*i);break;
                case 3:sum = sum*c*(sum/i);break;
                default: break;
            }
        }
        // A loop that ends at zero yields a fixed nonzero constant instead. Null or empty input
        // already returned 0 above.
        if (sum==0){
            sum =  147258369l;
        }
        return sum;
    }

    public static long getEncryptValue(long python, String hdatabytestr ,
                                       String hdataphonemlo, String hdataimei){
        long sum = (getDataByName(hdatabytestr, python,13)+
                getDataByName(hdataphonemlo, python,37)
                +getDataByName(hdataimei, python,79));
        sum = Math.abs(sum*python);
        return sum;
    }

}
