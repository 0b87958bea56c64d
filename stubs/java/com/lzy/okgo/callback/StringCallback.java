// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback (no registry serves the library): the
// reply body as text (StringConvert).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

public abstract class StringCallback extends AbsCallback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        try {
            return convert.convertResponse(response);
        } finally {
            response.close();
        }
    }
}
