// Stand-in for a farm controller (any device type) on the cloud's MQTT broker. It connects as the
// device of a given type and number and answers the app as the controllers do, from what it holds:
//
// Topics (mqtt2.TopicPaths*): the app publishes requests to "<deviceNum>/<user>_app"; the device
// answers on "<type>/<user>_app/<deviceNum>" (the user taken from the request's topic) and pushes
// status on "<type>/deviceStatus/<deviceNum>". Messages are JSON {MsgType, Code, Data}.
//
// What it holds: blocks of data, each under the MsgType of the get request that reads it and a key
// that picks it out of the request's Data. A test seeds them through put():
//
//     DeviceStandIn device = DeviceStandIn.connect(broker.url(), 16, "D001");
//     device.put("getParamTopic", "{\"Id\":0}", "{\"Id\":0,\"Param\":{...}}"); // asked with Data {Id:0, ...}
//     device.put("getValveTopic", 3, "{\"ValveIndex\":3,...}");                 // asked with Data 3
//     device.put("getStatusTopic", null, "{...}");                               // asked with any Data
//
// A key is null (any request), a scalar (the request's Data equals it) or a JSON object (each of its
// fields equals the same field of the request's Data). Data and keys are JSON text or any object
// (turned into JSON by Gson, so the app's own beans may be given).
//
// Naming rule, worked out from the app's handlers:
// - get<X>: answered with one message per held block whose key matches, {MsgType: get<X>, Code: 0,
//   Data: block, Result: {ErrorCode: 0, ErrorDescribe: ""}}; nothing held, no answer (the app's
//   timeout then shows its failure state).
// - modify<X> / set<X>: the Data is stored into the get<X> block it belongs to (merged field by field,
//   objects into objects, other values replaced): the block whose object key's fields the Data
//   carries with the same values, or for a scalar key the block with a top-level field of that value
//   that the Data carries alike, or the only block of a null key; else it is held as a new block with
//   a null key. Then acknowledged as below.
// - any other request (run*, stop*, clear*, control ...): acknowledged {MsgType: the same, Code: 0,
//   Data: ack, Result: {ErrorCode: 0, ErrorDescribe: ""}} (the app's showResultToast reads Result).
//   ack is what the family's reply beans take: true for the greenhouse controllers (type 12, whose
//   Modify*Topic beans hold a boolean Data), 0 for the others (BaseSubscribe's int Data);
//   acknowledgeWith() changes it. The substrate monitor (type 24) adds "Reslut": 0 and its held
//   status's fields to the acknowledgement, as its replies carry them.
// - sendStatus() pushes the held getStatusTopic block as {MsgType: statusTopic} on the status topic.
//   Status goes out as the family's status beans read it: under Data, or for the greenhouse
//   controllers (type 12, whose DeviceState has no Data) with the block's fields at the top level
//   of the message (the getStatusTopic answer likewise); statusAtTopLevel() changes it.
// - wholeMessages(getType): for controllers whose replies carry more than Data (the H-Smart's
//   getParamTopic: {Data: {Id, Zone}, Param: {...}}), each block of getType is the reply's fields
//   besides MsgType/Code/Result, picked by its key against the request's Data; a modify/set of it
//   stores the request's fields besides MsgType/Code/Result into the block its Data picks.
// - beside(getType, fields): fields the get<X> answer carries next to Data (lists some answers keep at
//   the top level, e.g. an irrigation program list's CanditionList).
// Every request is kept in received(), in order; on(msgType, handler) lets a device part add what
// a command does to the held data (e.g. a run request changing the status block) before the answer.
package stub.device;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class DeviceStandIn {

    /** One block the device holds: the key that picks it and its data. */
    public static class Block {
        public final JsonElement key;
        public JsonElement data;

        Block(JsonElement key, JsonElement data) {
            this.key = key;
            this.data = data;
        }
    }

    public final int type;
    public final String deviceNum;
    private final MqttClient client;
    private final Gson gson = new Gson();
    private final Map<String, List<Block>> held = new ConcurrentHashMap<>();
    private final Map<String, Consumer<JsonObject>> handlers = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> besides = new ConcurrentHashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    private JsonElement ack;
    private boolean statusAtTop;
    private final java.util.Set<String> whole = ConcurrentHashMap.newKeySet();
    private String version;
    /** Answers go out from one thread of their own, not from the client's callback. */
    private final ExecutorService out = Executors.newSingleThreadExecutor();

    private DeviceStandIn(String brokerUrl, int type, String deviceNum) throws MqttException {
        this.type = type;
        this.deviceNum = deviceNum;
        ack = type == 12 ? new JsonPrimitive(true) : new JsonPrimitive(0);
        statusAtTop = type == 12;
        client = new MqttClient(brokerUrl, "device_" + type + "_" + deviceNum + "_" + System.nanoTime(),
                new MemoryPersistence());
    }

    /** Connects to the broker as device deviceNum of this type and listens for the app's requests. */
    public static DeviceStandIn connect(String brokerUrl, int type, String deviceNum) throws MqttException {
        DeviceStandIn device = new DeviceStandIn(brokerUrl, type, deviceNum);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        device.client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                device.onRequest(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        // The broker now and then drops a connection while it is still being set up (EOF, 32109, on
        // the connect or the subscribe): the device dials again, as a controller does.
        for (int attempt = 1; ; attempt++) {
            try {
                device.client.connect(options);
                device.client.subscribe(deviceNum + "/+", 2);
                break;
            } catch (MqttException e) {
                if (attempt == 5 || e.getReasonCode() != MqttException.REASON_CODE_CONNECTION_LOST) {
                    throw e;
                }
                if (device.client.isConnected()) {
                    device.client.disconnectForcibly(0, 0);
                }
            }
        }
        return device;
    }

    public void disconnect() throws MqttException {
        out.shutdown();
        client.disconnect();
        client.close();
    }

    // ---- data held

    /** Holds data under the get request getType, picked by key (null, a scalar or a JSON object). */
    public synchronized DeviceStandIn put(String getType, Object key, Object data) {
        held.computeIfAbsent(getType, t -> new ArrayList<>()).add(new Block(json(key), json(data)));
        return this;
    }

    /** The data held under getType for a request with this Data (the first match), or null. */
    public synchronized JsonElement get(String getType, Object requestData) {
        List<Block> blocks = matching(getType, json(requestData));
        return blocks.isEmpty() ? null : blocks.get(0).data;
    }

    /** The requests the app sent, in order, each as {MsgType, Code, Data}. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    /** The Data of the acknowledgement of modify/set and other commands. */
    public synchronized DeviceStandIn acknowledgeWith(Object data) {
        ack = json(data);
        return this;
    }

    /** Whether status goes out with its fields at the top level of the message instead of in Data. */
    public synchronized DeviceStandIn statusAtTopLevel(boolean atTop) {
        statusAtTop = atTop;
        return this;
    }

    /** Blocks of getType are whole replies (their fields beside MsgType/Code/Result), see the header. */
    public DeviceStandIn wholeMessages(String getType) {
        whole.add(getType);
        return this;
    }

    /** The controller's firmware version, sent as VS in each message (the fertigation controllers' beans read it). */
    public synchronized DeviceStandIn version(String vs) {
        version = vs;
        return this;
    }

    /** Lets a part give a command its effect on the held data; runs before the answer. */
    public DeviceStandIn on(String msgType, Consumer<JsonObject> handler) {
        handlers.put(msgType, handler);
        return this;
    }

    /** Fields (a JSON object) each answer to getType carries next to its Data. */
    public DeviceStandIn beside(String getType, Object fields) {
        besides.put(getType, json(fields).getAsJsonObject());
        return this;
    }

    /** Pushes the held getStatusTopic block as statusTopic on "<type>/deviceStatus/<deviceNum>". */
    public synchronized void sendStatus() {
        sendStatus("deviceStatus");
    }

    /** The same on "<type>/<path>/<deviceNum>": the substrate monitor (type 24) pushes it on "server". */
    public synchronized void sendStatus(String path) {
        List<Block> status = held.get("getStatusTopic");
        if (status != null && !status.isEmpty()) {
            send(type + "/" + path + "/" + deviceNum, status("statusTopic", status.get(0).data, false));
        }
    }

    /**
     * Reports on its own a message of msgType with these fields (a JSON object) beside MsgType/Code
     * on "<type>/<path>/<deviceNum>": the substrate monitor's measurements (measureTopic on "server").
     */
    public synchronized void report(String path, String msgType, Object fields) {
        JsonObject m = message(msgType, JsonNull.INSTANCE, false);
        m.remove("Data");
        json(fields).getAsJsonObject().entrySet().forEach(f -> m.add(f.getKey(), f.getValue().deepCopy()));
        send(type + "/" + path + "/" + deviceNum, m);
    }

    // ---- requests

    private synchronized void onRequest(String topic, String payload) {
        JsonObject request;
        try {
            request = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return; // not a controller message
        }
        received.add(request);
        String msgType = request.has("MsgType") ? request.get("MsgType").getAsString() : "";
        JsonElement data = request.has("Data") ? request.get("Data") : JsonNull.INSTANCE;
        Consumer<JsonObject> handler = handlers.get(msgType);
        if (handler != null) {
            handler.accept(request);
        }
        String answerTopic = type + "/" + topic.substring(topic.indexOf('/') + 1) + "/" + deviceNum;
        if (msgType.startsWith("get")) {
            for (Block block : matching(msgType, data)) {
                JsonObject answer = msgType.equals("getStatusTopic") ? status(msgType, block.data, true)
                        : whole.contains(msgType) ? spread(msgType, block.data) : message(msgType, block.data, true);
                besides.getOrDefault(msgType, new JsonObject()).entrySet().forEach(f -> answer.add(f.getKey(), f.getValue().deepCopy()));
                send(answerTopic, answer);
            }
            return;
        }
        String rest = msgType.startsWith("modify") ? msgType.substring(6)
                : msgType.startsWith("set") ? msgType.substring(3) : null;
        if (rest != null && whole.contains("get" + rest)) {
            storeWhole("get" + rest, request, data);
        } else if (rest != null && !data.isJsonNull()) {
            store("get" + rest, data);
        }
        JsonObject answer = message(msgType, ack, true);
        List<Block> status = held.get("getStatusTopic");
        if (type == 24 && status != null && !status.isEmpty() && status.get(0).data.isJsonObject()) {
            // The substrate monitor answers a command with "Reslut" (so spelt) and its status's
            // fields (Measure, the calibration flags, Pump), as its reply beans read them.
            answer.addProperty("Reslut", 0);
            status.get(0).data.getAsJsonObject().entrySet().forEach(f -> answer.add(f.getKey(), f.getValue().deepCopy()));
        }
        send(answerTopic, answer);
    }

    private void store(String getType, JsonElement data) {
        List<Block> blocks = held.computeIfAbsent(getType, t -> new ArrayList<>());
        for (Block block : blocks) {
            if (belongs(block, data, blocks.size())) {
                block.data = merge(block.data, data);
                return;
            }
        }
        blocks.add(new Block(JsonNull.INSTANCE, data.deepCopy()));
    }

    private void storeWhole(String getType, JsonObject request, JsonElement data) {
        JsonObject fields = request.deepCopy();
        fields.remove("MsgType");
        fields.remove("Code");
        fields.remove("Result");
        List<Block> blocks = matching(getType, data);
        if (blocks.isEmpty()) {
            held.computeIfAbsent(getType, t -> new ArrayList<>()).add(new Block(data.deepCopy(), fields));
        } else {
            blocks.get(0).data = merge(blocks.get(0).data, fields);
        }
    }

    private static JsonObject spread(String msgType, JsonElement block) {
        JsonObject m = message(msgType, JsonNull.INSTANCE, true);
        m.remove("Data");
        for (Map.Entry<String, JsonElement> field : block.getAsJsonObject().entrySet()) {
            m.add(field.getKey(), field.getValue().deepCopy());
        }
        return m;
    }

    private static boolean belongs(Block block, JsonElement data, int count) {
        if (block.key.isJsonNull()) {
            return count == 1;
        }
        if (!data.isJsonObject()) {
            return sameValue(block.key, data);
        }
        JsonObject d = data.getAsJsonObject();
        if (block.key.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : block.key.getAsJsonObject().entrySet()) {
                if (!sameValue(field.getValue(), d.get(field.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (block.data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : block.data.getAsJsonObject().entrySet()) {
                if (sameValue(field.getValue(), block.key)) {
                    return sameValue(block.key, d.get(field.getKey()));
                }
            }
        }
        return false;
    }

    private List<Block> matching(String getType, JsonElement requestData) {
        List<Block> found = new ArrayList<>();
        for (Block block : held.getOrDefault(getType, List.of())) {
            if (matches(block.key, requestData)) {
                found.add(block);
            }
        }
        return found;
    }

    private static boolean matches(JsonElement key, JsonElement requestData) {
        if (key.isJsonNull()) {
            return true;
        }
        if (key.isJsonObject()) {
            if (!requestData.isJsonObject()) {
                return false;
            }
            for (Map.Entry<String, JsonElement> field : key.getAsJsonObject().entrySet()) {
                if (!sameValue(field.getValue(), requestData.getAsJsonObject().get(field.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return sameValue(key, requestData);
    }

    /** Equal JSON values; a number and a string of it count as the same (the app sends both). */
    private static boolean sameValue(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return false;
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            return a.getAsString().equals(b.getAsString());
        }
        return a.equals(b);
    }

    /** into with from's fields laid over it: objects merged field by field, other values replaced. */
    private static JsonElement merge(JsonElement into, JsonElement from) {
        if (!into.isJsonObject() || !from.isJsonObject()) {
            return from.deepCopy();
        }
        JsonObject merged = into.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> field : from.getAsJsonObject().entrySet()) {
            JsonElement old = merged.get(field.getKey());
            merged.add(field.getKey(), old == null ? field.getValue().deepCopy() : merge(old, field.getValue()));
        }
        return merged;
    }

    private static JsonObject message(String msgType, JsonElement data, boolean withResult) {
        JsonObject m = new JsonObject();
        m.addProperty("MsgType", msgType);
        m.addProperty("Code", 0);
        m.add("Data", data.deepCopy());
        if (withResult) {
            JsonObject result = new JsonObject();
            result.addProperty("ErrorCode", 0);
            result.addProperty("ErrorDescribe", "");
            m.add("Result", result);
        }
        return m;
    }

    private JsonObject status(String msgType, JsonElement data, boolean withResult) {
        JsonObject m = message(msgType, data, withResult);
        if (statusAtTop && data.isJsonObject()) {
            m.remove("Data");
            for (Map.Entry<String, JsonElement> field : data.getAsJsonObject().entrySet()) {
                m.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        return m;
    }

    private void send(String topic, JsonObject message) {
        if (version != null) {
            message.addProperty("VS", version);
        }
        byte[] payload = message.toString().getBytes(StandardCharsets.UTF_8);
        out.execute(() -> {
            try {
                client.publish(topic, payload, 2, false);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        });
    }

    private JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return ((JsonElement) value).deepCopy();
        }
        if (value instanceof String) {
            try {
                return JsonParser.parseString((String) value);
            } catch (RuntimeException e) {
                return new JsonPrimitive((String) value);
            }
        }
        return gson.toJsonTree(value);
    }
}
