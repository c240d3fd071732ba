/*
 * Sends the app's HTTP calls to the backend through one shared OkHttp client: query-string GETs,
 * form POSTs, and multipart uploads of one file, a list of files, or two lists of files. Each
 * method builds a request against BASE_URL plus a model path, enqueues it, and reports back
 * through ResultCallback from OkHttp's background thread. A 2xx status other than 200 goes to
 * onError, never onResponse. In PostRequest, Upload and UploadList, a JSON body whose "code" is
 * "-3" is treated as a lost login: stored preferences are cleared, the chat client logs out, and
 * the login screen is opened in place of calling the callback.
 */
package rendador.leo.internationalsourcedoctor.model;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.base.BaseApplication;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;

public class RequestManager {
    /**
     * Created lazily by getInstance; the constructor is public, so other code can still build
     * separate managers with their own clients.
     */
    private static RequestManager instance;
    /**
     * 设置请求参数类型
     */
    private final static MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * The wildcard image type used for the index-named image parts in UploadFiles.
     */
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");


    // doctor.base_url points the app at another server (the backend stand-in on this machine)
    private static String BASE_URL = System.getProperty("doctor.base_url", "http://www.doctor-service.example/api");

    /**
     * One client per manager, so requests from the same manager share its connection pool and
     * timeouts.
     */
    private OkHttpClient mOkHttpClient;

    public RequestManager() {
        // Gives up on connecting after 1 second and on a silent read after 10 seconds; write
        // timeout is left at OkHttp's default.
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from creating two managers.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /*
     * 调接口get  的方法
     */
    public void GetRequest(HashMap<String, String> mapParam, String model, final ResultCallback callback) throws UnsupportedEncodingException {
        // The FormBody is only used as an ordered list of name/value pairs; its entries are copied
        // into the query string below and the body itself is never sent.
        FormBody.Builder builder = new FormBody.Builder();
        // Iteration follows HashMap order, so parameter order in the URL is not the insertion
        // order.
        for (String key : mapParam.keySet()) {
            builder.add(key, mapParam.get(key));
        }
        FormBody param = builder.build();
        // HttpUrl.parse returns null when BASE_URL plus model is not a valid http or https URL,
        // and newBuilder then throws on the calling thread before anything is enqueued.
        HttpUrl.Builder url = HttpUrl.parse(String.format("%s/%s", BASE_URL, model)).newBuilder();
        for (int i = 0; i < param.size(); i++) {
            // addQueryParameter percent-encodes each name and value, e.g. {"q":"a b"} yields
            // "?q=a%20b".
            url.addQueryParameter(param.name(i), param.value(i));
        }
        Request request = new Request.Builder()
                .url(url.build())
                .get()
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Timeouts, refused connections and cancellations all reach the caller as the same
                // fixed message; the exception is dropped.
                callback.onError("网络请求失败，请稍后重试");

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // isSuccessful covers 200–299, so a 204 passes here but fails the next check and
                // goes to onError with the server's reason phrase.
                if (response.isSuccessful()) {
                    int code = response.code();
                    if (code == 200) {
                        // string() reads the whole body into memory and can be called only once
                        // per response.
                        String resultString = response.body().string();
                        // statusCode is always "200" at this point, since every other code was
                        // routed to onError.
                        callback.onResponse(String.valueOf(code), resultString);

                    } else {
                        callback.onError(response.message());
                    }

                } else {
                    callback.onError("网络请求失败，请稍后重试");
                }
            }
        });
    }

    /*
     * 调接口post
     * */
    public void PostRequest(HashMap<String, String> mapParam, String model, final ResultCallback callback) throws UnsupportedEncodingException {
        // Unlike GetRequest, the pairs are sent as an application/x-www-form-urlencoded body.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : mapParam.keySet()) {
            builder.add(key, mapParam.get(key));
        }
        FormBody param = builder.build();
        String url = String.format("%s/%s", BASE_URL, model);

        Request request = new Request.Builder()
                .url(url)
                .post(param)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The message has the Call's toString appended, so the text differs from the other
                // failure messages.
                callback.onError("网络请求失败，请稍后重试" + call.toString());

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    int code = response.code();
                    if (code == 200) {
                        String resultString = response.body().string();
                        Log.i("", "出参:" + resultString);
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            // optString returns "" for a missing key and turns a number into text,
                            // so both {"code":-3} and {"code":"-3"} match the check below.
                            String errcode = jsonObject.optString("code");
                            Log.e("222222", "onResponse: " + errcode);
                            if (errcode.equals("-3")) {
                                // Both the "all" and "login" stores are cleared before the login
                                // screen opens, so it starts without saved session data.
                                SPHelper.clear("all");
                                SPHelper.clear("login");

                                try {
                                    // Logout errors are swallowed so the redirect to login still
                                    // happens.
                                    EMClient.getInstance().logout(true);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                                ColorToast.showWarningShortToast("系统检测你的账号未登录，请重新登录！", null);
                                Intent intent = new Intent();
                                intent.setAction("view_login");
                                // NEW_TASK lets the activity start from a context that is not an
                                // Activity; CLEAR_TASK removes the existing back stack so Back
                                // does not return to screens of the expired session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                BaseApplication.getAllContext().startActivity(intent);
                                // The caller's callback is never invoked for a "-3" reply, so code
                                // waiting on it gets neither onResponse nor onError.
                                return;

                            }


                        } catch (JSONException e) {
                            // A body that is not JSON only logs here and still falls through to
                            // onResponse with the raw text.
                            e.printStackTrace();

                        }
                        callback.onResponse(String.valueOf(code), resultString);

                    } else {
                        callback.onError(response.message());
                    }

                } else {
                    callback.onError("网络请求失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Both methods run on OkHttp's worker thread, so implementations must post to the main thread
     * before touching views.
     */
    public static interface ResultCallback {
        void onError(String msg);

        void onResponse(String statusCode, String responseString);

    }

    // 上传图片
    public void Upload(HashMap<String, String> mapParam, String model, File file, final ResultCallback callback) {

        // FORM sets the multipart/form-data content type expected for browser-style file uploads.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // With a null file only the text fields below are sent.
        if (file != null) {
            String filename = file.getName();
            BitmapFactory.decodeFile(filename);
            // MediaType.parse() 里面是上传的文件类型。
            if (filename.contains("mp4")) {//视频
                RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), file);
                requestBody.addFormDataPart("video", filename, body);


            } else {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                requestBody.addFormDataPart("file", filename, body);

            }


        }

        // Text fields are appended after the file part, so the server receives the file first.
        if (mapParam != null) {
            for (String key : mapParam.keySet()) {
                requestBody.addFormDataPart(key, mapParam.get(key));
            }
        }

        String url = String.format("%s/%s", BASE_URL, model);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every failure path in this method reports the same fixed upload-failure message,
                // without the server's status text.
                callback.onError("上传失败");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    int code = response.code();
                    if (code == 200) {
                        String resultString = response.body().string();
                        // Same "-3" handling as PostRequest: clear stores, log out, open the login
                        // screen and skip the callback.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(resultString);
                            String errcode = jsonObject.optString("code");
                            Log.e("222222", "onResponse: " + errcode);
                            if (errcode.equals("-3")) {
                                SPHelper.clear("all");
                                SPHelper.clear("login");

                                try {
                                    EMClient.getInstance().logout(true);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                                ColorToast.showWarningShortToast("系统检测你的账号未登录，请重新登录！", null);
                                Intent intent = new Intent();
                                intent.setAction("view_login");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                BaseApplication.getAllContext().startActivity(intent);
                                return;

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResponse(String.valueOf(code), resultString);
                    } else {
                        callback.onError("上传失败");
                    }
                } else {
                    callback.onError("上传失败");
                }
            }
        });
    }
    public void UploadList(HashMap<String, String> mapParam, String model, List<File> fileList, final ResultCallback callback) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A null or empty list sends a request carrying only the text fields.
        if (fileList != null && fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                Log.e("111",fileList.get(i).getName());
                // Each file gets its own part; several files of one kind share the part name
                // "video" or "file" and reach the server in list order.
                if (fileList.get(i).getName().contains("mp4")) {//视频
                    RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), fileList.get(i));
                    // The file name is read again for each use, so the logged, checked and sent
                    // names are the same.
                    requestBody.addFormDataPart("video", fileList.get(i).getName(), body);
                } else {
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), fileList.get(i));
                    requestBody.addFormDataPart("file", fileList.get(i).getName(), body);
                }
            }
        }

        if (mapParam != null) {
            for (String key : mapParam.keySet()) {
                requestBody.addFormDataPart(key, mapParam.get(key));
            }
        }

        String url = String.format("%s/%s", BASE_URL, model);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("网络请求失败，请稍后重试");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    int code = response.code();
                    if (code == 200) {
                        String resultString = response.body().string();
                        Log.i("", "出参:" + resultString);
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            String errcode = jsonObject.optString("code");
                            Log.e("222222", "onResponse: " + errcode);
                            // Same lost-login handling as PostRequest, with the callback skipped
                            // when it fires.
                            if (errcode.equals("-3")) {
                                SPHelper.clear("all");
                                SPHelper.clear("login");

                                try {
                                    EMClient.getInstance().logout(true);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }

                                ColorToast.showWarningShortToast("系统检测你的账号未登录，请重新登录！", null);
                                Intent intent = new Intent();
                                intent.setAction("view_login");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                BaseApplication.getAllContext().startActivity(intent);
                                return;

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResponse(String.valueOf(code), resultString);
                    } else {
                        // A 2xx status other than 200 ends here with the fixed message rather than
                        // the server's reason phrase.
                        callback.onError("网络请求失败，请稍后重试");
                    }
                } else {
                    callback.onError("网络请求失败，请稍后重试");

                }
            }
        });
    }

    /**
     * 上传两组文件：图片文件和媒体文件
     * 图片文件用循环下标作为key来上传
     * 媒体文件中mp4用参数"video"上传，其余按图片用参数"pic"上传
     */
    public void UploadFiles(HashMap<String, String> mapParam, String model, List<File> imageList,List<File> mediaFiles,final ResultCallback callback) {
        // Images are added first, then media files, then text fields, and parts keep that order in
        // the body.
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (imageList != null && imageList.size() > 0) {

            for (int i = 0, size = imageList.size(); i < size; i++) {
                requestBody.addFormDataPart("" + i, imageList.get(i).getName(), RequestBody.create(MEDIA_TYPE_PNG, imageList.get(i)));
            }
        }
        if (mediaFiles != null && mediaFiles.size() > 0) {

            for (int i = 0, size = mediaFiles.size(); i < size; i++) {
                String filename = mediaFiles.get(i).getName();

                // Same substring rule as Upload: a name containing "mp4" is sent as "video", any
                // other file as "pic".
                if (filename.contains("mp4")) {//视频
                    RequestBody body = RequestBody.create(MediaType.parse("video/mp4"), mediaFiles.get(i));
                    requestBody.addFormDataPart("video", filename, body);

                } else {//图片
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), mediaFiles.get(i));
                    requestBody.addFormDataPart("pic", filename, body);
                }
            }
        }
        // A null map is allowed and simply adds no text fields.
        if (mapParam != null) {
            for (String key : mapParam.keySet()) {
                requestBody.addFormDataPart(key, mapParam.get(key));
            }
        }

        String url = String.format("%s/%s", BASE_URL, model);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody.build()).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("网络请求失败，请稍后重试");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    int code = response.code();
                    if (code == 200) {
                        // This method does not check the body for a "-3" code, so such a reply
                        // reaches the callback's onResponse like any other 200.
                        String resultString = response.body().string();
                        Log.i("", "出参:" + resultString);
                        callback.onResponse(String.valueOf(code), resultString);
                    } else {
                        callback.onError("网络请求失败，请稍后重试");
                    }
                } else {
                    callback.onError("网络请求失败，请稍后重试");

                }
            }
        });
    }

}
