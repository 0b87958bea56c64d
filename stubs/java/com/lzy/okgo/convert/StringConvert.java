// Stand-in for OkGo's com.lzy.okgo.convert.StringConvert (no registry serves the library): the
// reply body as text, in the charset the reply names (UTF-8 when none).
package com.lzy.okgo.convert;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StringConvert {

    /** The body's text; null when the reply has no body. Reading it consumes the body. */
    public String convertResponse(okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
