/*
 * Builds Retrofit API objects for the configured server and runs their calls, reporting each
 * result to a Handler as a Message. createApi makes a fresh OkHttp client with
 * NetConfiguration.TIMEOUT milliseconds for connecting and for reading. Request enqueues the call
 * asynchronously, and sendResult packs type, state and content into the message's Bundle.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

	public static <T> T createApi(Context ctx, Class<T> service) {
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.build();
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(NetConfiguration.server_api_url)
				.client(client)
				.build();
		return retrofit.create(service);
	}

	/**
	 * Runs the call and hands its answer to the handler: "type" as given, "state" NET_RESULT_OK with
	 * the body text in "content" when the server answered, NET_RESULT_ERROR_SERVER when it did not.
	 */
	public static void Request(Context ctx, final int type, Call<ResponseBody> call, final Handler handler) {
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// A non-2xx answer still counts as NET_RESULT_OK, with the error body's text as
				// content, so the receiver has to judge the content.
				ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
				try {
					sendResult(handler, type, NetConfiguration.NET_RESULT_OK, body == null ? "" : body.string());
				} catch (IOException e) {
					// Reading the body text can fail on I/O, and that is reported the same way as
					// a connection failure.
					sendResult(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				sendResult(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
			}
		});
	}

	private static void sendResult(Handler handler, int type, int state, String content) {
		// obtainMessage ties the message to this handler, so sendMessage delivers it on the
		// handler's own thread.
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("type", type);
		data.putInt("state", state);
		data.putString("content", content);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
