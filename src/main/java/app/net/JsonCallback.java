/*
 * Base for JSON requests. onStart adds the language, app name and auth-code headers.
 * convertResponse reads the body and checks its success, msg and code fields. The body is then
 * either parsed into the subclass's type argument or turned into an error. handleResultCode is
 * shared by the success path and onError: it can show msg as a toast and catches code 1017. The
 * last parsed result is kept in the data field.
 */
package app.net;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import com.lzy.okgo.convert.StringConvert;
import app.json.ValueHolder;
import handler.ErrorHandler;
import gson.GsonHolder;
import language.LanguageUtils;
import timber.log.Timber;
import user.UserManager;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public abstract class JsonCallback<T> extends AbsCallback<T> {


    public Context context;
    public StringConvert converter;
    public ErrorHandler errorHandler;
    /**
     * Holds the last successful result. A handled 1017 response returns this value, which is null
     * unless an earlier success set it.
     */
    public T data;
    /**
     * Fallback header value that is kept when LanguageUtils throws.
     */
    public   String language = "zh";
    public JsonCallback(Context context) {
        this.context=context;
        this.converter = new StringConvert();
        errorHandler = new ErrorHandler();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        try {
            language = LanguageUtils.getLanguage(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.headers("Lang", language);
        request.headers("AppName", "FarmNet");
        // The auth code is read from UserManager on every start, so a newly saved code applies to
        // the next request.
        request.headers("authCode", UserManager.getInstance(context).getSettings().getAuthCode());
        Timber.e("JsonCallBack=");
    }


    // Type argument given by the concrete subclass of this callback.
    public static Class<?> getGenericClass(Object obj) {
        // This only works when the runtime class extends a parameterized JsonCallback subclass
        // directly with a concrete class. For example, new PlainJsonCallback<User>(ctx){} yields
        // User. An argument that is itself generic, such as List<User>, is not a Class, so the
        // cast throws.
        ParameterizedType type = (ParameterizedType) obj.getClass().getGenericSuperclass();
        return (Class<?>) type.getActualTypeArguments()[0];
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        String body = this.converter.convertResponse(response);
        // The body is already read into a string, so the response is closed before parsing.
        response.close();
        Timber.e(body);
        JSONObject jsonObj = new JSONObject(body);

        // A missing success field counts as success. getString and getInt throw when msg or code
        // is absent, and that error reaches OkGo as a conversion failure.
        boolean success = jsonObj.optBoolean("success", true);
        String msg = jsonObj.getString("msg");
        int code = jsonObj.getInt("code");


        if (success) {
            Gson gson = GsonHolder.getGson();
            // When the type argument is String, the raw body is returned unparsed. Otherwise Gson
            // maps the whole body, not only a data field, onto that class.
            data = (T) (getGenericClass(this) == String.class ? body : gson.fromJson(body, getGenericClass(this)));
            return data;
        } else {
            // On failure, msg is always shown as a toast. Code 1017 then returns the stored data
            // instead of throwing.
            if (handleResultCode(code, msg, true)) {
                return data;
            }

            // Any other failing code becomes an exception carrying the server's msg.
            throw new IllegalStateException(msg);
        }

    }

    // Returns true when the code has been handled here (1017: auth code expired).
    public final boolean handleResultCode(final int code, final String msg, boolean showToast) {
        if (showToast) {
            // The toast is posted to the UI thread, so this method can be called from any thread.
            // Errors while showing the toast are swallowed.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            });
        }

        if (code == 1017) {
            EventBus.getDefault().post(new ValueHolder(1017, "AuthCode过期跳转到登录页面"), "JsonCallback");
            return true;
        }
        return false;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        try {
            Response okhttpResponse = response.getRawResponse();
            String body = this.converter.convertResponse(okhttpResponse);
            okhttpResponse.close();
            Timber.e(body);
            JSONObject jsonObj = new JSONObject(body);

            jsonObj.optBoolean("success", true);
            String msg = jsonObj.getString("msg");
            int code = jsonObj.getInt("code");

            // No toast is shown here, unlike convertResponse, which passes true.
            if (handleResultCode(code, msg, false)) {
                return;
            }
            errorHandler.handle(context, response.getException());
        } catch (Throwable e) {
            e.printStackTrace();
            Timber.e(response.getException());
            errorHandler.handle(context, response.getException());

        }
    }

}
