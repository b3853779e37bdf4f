/*
 * RxJava mapping step that unwraps a BaseBean. Code "200" yields the content, or a new plain
 * Object stored into the bean when the content is null. Any other code throws ServerException with
 * the bean's code and message, and a null bean throws code 999.
 */
package com.velvivo.dtmednet.net;

import android.util.Log;

import com.velvivo.dtmednet.base.BaseBean;

import io.reactivex.functions.Function;

public class StatusFunc<T> implements Function<BaseBean<T>, T> {
    @Override
    public T apply(BaseBean<T> bean) throws Exception {
        Log.i("-------","");
        // A non-null bean must have a non-null code, or equals throws NullPointerException.
        if (bean != null && bean.getCode().equals("200")) {
            if (bean.getContent() == null) {
                T conten = (T)new Object();
                bean.setContent(conten);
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
