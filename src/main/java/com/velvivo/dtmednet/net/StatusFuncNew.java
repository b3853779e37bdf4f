/*
 * Unwraps a BaseBean like StatusFunc but logs the code and message first. Code "200" returns the
 * content, or a new plain Object when it is null. Every other code throws ServerException, and a
 * null bean throws code 999.
 */
package com.velvivo.dtmednet.net;

import com.velvivo.dtmednet.base.BaseBean;
import com.socks.library.KLog;

import io.reactivex.functions.Function;

/**
 *参考 @see StatusFunc
 * bean防空判断
 */
public class StatusFuncNew<T> implements Function<BaseBean<T>, T> {
    @Override
    public T apply(BaseBean<T> bean) throws Exception {
        if (bean != null) {
            KLog.i("-------", bean.getCode()+"   "+bean.getMessage());
        }
        if (bean != null && bean.getCode().equals("200")) {
            if (bean.getContent() == null) {
                T conten = (T)new Object();
                bean.setContent(conten);
                return bean.getContent();
            } else {
                return bean.getContent();
            }
        }   else if(bean!=null){
            throw new ServerException(bean.getCode(),bean.getMessage());

        }
            throw new ServerException("999","程序未知错误");
    }
}
