/*
 * Adapts Retrofit's two outcomes to the pair of abstract methods that subclasses implement.
 * onResponse handles any HTTP reply, and onFailure handles a call that got no reply; it reports
 * code -1, which no HTTP status uses. Callers still need to check the body's own code on success.
 */
package com.valrira.cartstudy.callback;

import com.google.gson.Gson;
import com.valrira.cartstudy.baseclass.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A 2xx body goes to onSuccess whatever its code; any other status, or no answer at all, goes to
 * onError with the server's message when it sent one.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx with no body, such as a 204, falls through to the error path with its status code.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call, response.body());
            return;
        }
        // Default message, used when the error body gives none. Example: a 404 with an HTML body
        // leaves msg as 请求失败（404）.
        String msg = "请求失败（" + response.code() + "）";
        try {
            // Decoded as a raw BaseResponse because only msg is needed. Any exception while
            // reading or parsing the error body keeps the default.
            BaseResponse error = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
            if (error != null && error.getMsg() != null) {
                msg = error.getMsg();
            }
        } catch (Exception ignored) {
            // no readable body: the status stays the message
        }
        onError(response.code(), msg);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The throwable's message is appended; when it is null the text ends in "null".
        onError(-1, "网络连接失败：" + t.getMessage());
    }
}
