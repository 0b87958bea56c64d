/*
 * Lets ARouter convert objects to JSON and back through one Gson instance. It is registered under
 * the route /service/json so the router can look it up.
 */
package com.dorbevia.device.bean.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private Gson mGson;

    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    /**
     * Each converter calls this first, so a Gson exists even if init never ran. init itself
     * replaces any existing instance.
     */
    public void checkJson(){
        if(mGson == null){
            mGson = new Gson();
        }
    }
}
