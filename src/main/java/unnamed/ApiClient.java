/*
 * Builds GET, JSON POST and multipart upload requests against the base URL and passes them all
 * through send, which adds the token header when one is stored and enqueues the call on one shared
 * OkHttp client. Each reply is parsed as a JSON object whose code field decides success, and the
 * whole object is then mapped to the caller's type with Gson. Every outcome goes through deliver,
 * which posts to the main looper and decrements the pending counter that send incremented, so the
 * counter returns to zero once every callback has run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltavio.client.common.MyApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's network client: JSON over HTTP to the backend at {@link ApiUrls#getBaseUrl()}.
 * Answers are {"code":200,"msg":...,"data":...}; a code other than 200 reaches onError with the
 * message. Callbacks run on the main thread.
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String msg);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Raised in send and lowered in deliver's finally block, so a callback that throws still
     * counts as finished.
     */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final Gson gson = new Gson();

    /** Calls go out one at a time, so answers arrive in the order the screens asked. */
    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    /** Calls still on their way; the start command waits for none. */
    public static int pending() {
        return pending.get();
    }

    public static <T> void get(String path, Map<String, ?> params, Type type, Callback<T> callback) {
        // Params with null values are skipped and the rest turned to text with String.valueOf;
        // {page=1, q=null} gives ?page=1. HttpUrl.get throws on a malformed address before
        // anything is counted as pending.
        HttpUrl.Builder url = HttpUrl.get(ApiUrls.getBaseUrl() + path).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        send(new Request.Builder().url(url.build()), type, callback);
    }

    public static <T> void post(String path, Object body, Type type, Callback<T> callback) {
        // A null body is sent as an empty JSON object.
        String json = body == null ? "{}" : gson.toJson(body);
        send(new Request.Builder().url(ApiUrls.getBaseUrl() + path).post(RequestBody.create(JSON, json)), type, callback);
    }

    public static <T> void upload(String path, File file, Type type, Callback<T> callback) {
        // The file goes in a single form part named "file", sent as raw bytes.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(new Request.Builder().url(ApiUrls.getBaseUrl() + path).post(body), type, callback);
    }

    private static <T> void send(Request.Builder request, final Type type, final Callback<T> callback) {
        if (MyApplication.token != null && !MyApplication.token.isEmpty()) {
            request.header("token", MyApplication.token);
        }
        pending.incrementAndGet();
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection-level failures get a fixed message rather than the exception text.
                deliver(callback, null, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read once as text; an empty body then fails the JSON parsing
                    // below and is reported as a request failure.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(callback, null, "网络连接失败");
                    return;
                }
                try {
                    JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
                    // Without a code field the HTTP status is used instead, so a 200 reply with no
                    // code counts as success.
                    int code = answer.has("code") ? answer.get("code").getAsInt() : response.code();
                    if (code != 200) {
                        JsonElement msg = answer.get("msg");
                        // A missing or null msg falls back to a fixed message.
                        deliver(callback, null, msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
                        return;
                    }
                    // The whole answer, not only data, is mapped to type, so target classes hold
                    // data as a field, as AdInfo does.
                    T data = gson.fromJson(answer, type);
                    deliver(callback, data, null);
                } catch (RuntimeException e) {
                    deliver(callback, null, "请求失败");
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final T data, final String error) {
        // Every callback is posted rather than run on OkHttp's thread, so callers may touch views
        // directly.
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error != null) {
                        callback.onError(error);
                    } else {
                        callback.onSuccess(data);
                    }
                } finally {
                    pending.decrementAndGet();
                }
            }
        });
    }
}
