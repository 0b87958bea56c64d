/*
 * Logs OkHttp calls passing through the interceptor chain, with the LogLevel deciding whether the
 * request, the response or both reach HttpLogger. Bodies are logged only when their content type
 * looks textual. Request bodies are written into a separate buffer. Response bodies are fully
 * buffered in their source and read from a clone, so the caller can still consume them. Timing
 * covers only chain.proceed.
 */
package logging2;

import androidx.annotation.Nullable;

import timber.log.Timber;
import httplog.Decompressor;
import httplog.HttpLogger;
import httplog.TextCodec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    /**
     * NONE logs nothing, REQUEST and RESPONSE log one side each, and ALL logs both. Any level
     * other than NONE also logs the request line first.
     */
    public LogLevel level;

    public HttpLogger logger = new HttpLogger();

    public LoggingInterceptor(LogLevel requestLevel) {
        level = requestLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (level != LogLevel.NONE) {
            Timber.e("请求拦截======" + request.toString());
        }

        // Reduces to ALL or REQUEST; the matching expression below reduces to ALL or RESPONSE.
        boolean logRequest = level == LogLevel.ALL || (level != LogLevel.NONE && level == LogLevel.REQUEST);
        if (logRequest) {
            if (request.body() != null && isTextual(request.body().contentType())) {
                logger.logRequestBody(request, readRequestBody(request));
            } else {
                logger.logRequest(request);
            }
        }

        boolean logResponse = level == LogLevel.ALL || (level != LogLevel.NONE && level == LogLevel.RESPONSE);
        // Both timestamps stay 0 when responses aren't logged, so no time is measured then.
        long t1 = logResponse ? System.nanoTime() : 0;
        Response originalResponse = null;
        try {
            originalResponse = chain.proceed(request);
        } catch (Exception e) {
            Timber.e("Http Error: " + e);
            throw e;
        }
        long t2 = logResponse ? System.nanoTime() : 0;
        ResponseBody responseBody = originalResponse.body();
        // A textual response body is buffered and decoded here at every level, so bodyString
        // exists before the log check.
        String bodyString = responseBody != null && isTextual(responseBody.contentType())
                ? readResponseBody(request, originalResponse, logResponse)
                : null;

        if (logResponse) {
            List<String> segmentList = request.url().encodedPathSegments();
            String header = originalResponse.headers().toString();
            int code = originalResponse.code();
            boolean isSuccessful = originalResponse.isSuccessful();
            String message = originalResponse.message();
            String url = originalResponse.request().url().toString();
            if (responseBody != null && isTextual(responseBody.contentType())) {
                logger.logResponseBody(TimeUnit.NANOSECONDS.toMillis(t2 - t1), isSuccessful,
                        code, header, responseBody.contentType(),
                        bodyString, segmentList, message, url);
            } else {
                logger.logResponse(TimeUnit.NANOSECONDS.toMillis(t2 - t1), isSuccessful,
                        code, header, segmentList, message, url);
            }
        }
        // The returned response keeps a readable body, because readResponseBody only read a clone
        // of the buffered bytes.
        return originalResponse;
    }

    public static boolean isText(MediaType mediaType) {
        if (mediaType != null && mediaType.type() != null) {
            return mediaType.type().equals("text");
        }
        return false;
    }

    /**
     * The subtype checks match substrings of the lower-cased subtype, so application/vnd.api+json
     * counts as JSON and application/xhtml+xml matches both HTML and XML.
     */
    public static boolean isPlain(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("plain");
        }
        return false;
    }

    public static boolean isJson(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("json");
        }
        return false;
    }

    public static boolean isXml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("xml");
        }
        return false;
    }

    public static boolean isHtml(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("html");
        }
        return false;
    }

    public static boolean isFormUrlEncoded(MediaType mediaType) {
        if (mediaType != null && mediaType.subtype() != null) {
            String subtype = mediaType.subtype();
            subtype = subtype.toLowerCase();
            return subtype.contains("x-www-form-urlencoded");
        }
        return false;
    }


    /**
     * A null media type fails every check, so bodies with no content type are not read here.
     */
    public static boolean isTextual(MediaType mediaType) {
        return isText(mediaType)
                || isPlain(mediaType)
                || isJson(mediaType)
                || isFormUrlEncoded(mediaType)
                || isHtml(mediaType)
                || isXml(mediaType);
    }

    // Strips a bracketed form such as "Charset[UTF-8]" down to the bare name
    public static String charsetName(Charset charset) {
        String charsetString = charset.toString();
        int left = charsetString.indexOf("[");
        // A name without a bracket, such as "UTF-8", is returned unchanged.
        if (left == -1) {
            return charsetString;
        }
        return charsetString.substring(left + 1, charsetString.length() - 1);
    }

    /**
     * Writes the body into a fresh buffer and decodes it with the content type's charset,
     * defaulting to UTF-8. It then URL-decodes the text and passes it to TextCodec.decode, so
     * "a+b%3D1" becomes "a b=1". A malformed escape such as a trailing "%" throws
     * IllegalArgumentException and comes back as a JSON-shaped error string instead of failing the
     * call.
     */
    public static String readRequestBody(Request request) throws UnsupportedEncodingException {
        try {
            Request copy = request.newBuilder().build();
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return "";
            }

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            return TextCodec.decode(URLDecoder.decode(buffer.readString(charset), charsetName(charset)));
        } catch (IOException | IllegalArgumentException err) {
            err.printStackTrace();
            return "{\"error\": \"" + err.getMessage() + "\"}";
        }
    }

    /**
     * Reads only from the given clone. The decoder is picked by Content-Encoding, ignoring case:
     * gzip and zlib go through Decompressor with the charset name, and anything else, including
     * null, is read as text.
     */
    public final String decodeBody(ResponseBody responseBody, String encoding, Buffer clone) {
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String res;
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
            res = Decompressor.decompressGzip(clone.readByteArray(), charsetName(charset));
        } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {
            res = Decompressor.decompressZlib(clone.readByteArray(), charsetName(charset));
        } else {
            res = clone.readString(charset);
        }
        return res;
    }

    @Nullable
    public final String readResponseBody(Request request, Response response, boolean requestAccepted) throws IOException {
        try {
            Response copy = response.newBuilder().build();
            ResponseBody responseBody = copy.body();

            // Buffer the whole body and read a clone so the response can still be consumed
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            // The header comes from the original response, and a missing header yields null, which
            // selects plain text decoding.
            String encoding = response.headers().get("Content-Encoding");
            return decodeBody(responseBody, encoding, buffer.clone());
        } catch (IOException err) {
            err.printStackTrace();
            return "{\"error\": \"" + err.getMessage() + "\"}";
        }
    }

    public enum LogLevel {
        NONE,
        REQUEST,
        RESPONSE,
        ALL,
    }
}
