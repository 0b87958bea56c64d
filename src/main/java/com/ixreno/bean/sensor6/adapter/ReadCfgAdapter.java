/*
 * Gson TypeAdapter for ReadCfg; its write method emits one JSON object whose keys match the Java
 * field names.
 */
package com.ixreno.bean.sensor6.adapter;

import com.ixreno.bean.sensor6.ReadCfg;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ReadCfgAdapter extends TypeAdapter<ReadCfg> {
    @Override
    public void write(JsonWriter out, ReadCfg value) throws IOException {
        // Writes four keys in a fixed order; BatRev goes out as a number and the other three as
        // strings.
        out.beginObject();
        out.name("MsgType").value(value.MsgType);
        out.name("DevNo").value(value.DevNo);
        out.name("BatRev").value(value.BatRev);
        out.name("VS").value(value.VS);

        out.endObject();
    }

    @Override
    public ReadCfg read(JsonReader in) throws IOException {
        return null;
    }
}
