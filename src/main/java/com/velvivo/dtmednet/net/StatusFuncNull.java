/*
 * Unwraps a BaseBean for RxJava. Code "200" returns the content, which may be null. Any other code
 * throws ServerException with the bean's code and message, and a null bean throws code 999.
 */
package com.velvivo.dtmednet.net;

import android.util.Log;

import com.velvivo.dtmednet.base.BaseBean;

import io.reactivex.functions.Function;

public class StatusFuncNull<T> implements Function<BaseBean<T>, T> {
    @Override
    public T apply(BaseBean<T> bean) throws Exception {
        Log.i("-------","");
        if (bean != null && bean.getCode().equals("200")) {
            if (bean.getContent() == null) {
                T conten = (T)new Object();
                // The content stays null here. RxJava 2 does not accept null from a mapping
                // function, so a 200 with no content ends the stream with a NullPointerException.
                bean.setContent(null);
                return bean.getContent();
            } else {
                return bean.getContent();
            }
        } else if (bean != null && bean.getCode().equals("401")) {
            throw new ServerException(bean.getCode(),bean.getMessage());

        } else if (bean != null && bean.getCode().equals("500")) {
            throw new ServerException(bean.getCode(),bean.getMessage());
        }else if(bean!=null){
            throw new ServerException(bean.getCode(),bean.getMessage());

        }
        throw new ServerException("999","程序未知错误");
    }
}
